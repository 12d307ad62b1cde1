package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Shared part of the lists whose rows are marked as selected by the flag at the same index and
 * whose click hands back the row position (onBindViewHolder tags each row with it). Both lists
 * are kept by reference: the callers reset and set the flags, then refresh. The flags may be null
 * (OrderScreenAdapter's two-argument constructor).
 */
abstract class SelectListAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemsAdapter<T, VH> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Read at the same index as list. May be null, and subclasses must check for that before
     * reading.
     */
    List<Boolean> flags;

    SelectListAdapter(Context context, List<T> list, List<Boolean> flags) {
        super(context);
        this.list = list;
        this.flags = flags;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag; a row with no tag or with a tag of another type
            // throws on click.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
