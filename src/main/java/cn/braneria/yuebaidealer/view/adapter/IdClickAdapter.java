package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shared part of the list adapters whose row click hands back the id string that
 * onBindViewHolder tagged the row with.
 */
abstract class IdClickAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemsAdapter<T, VH> implements View.OnClickListener {
    /**
     * Null until set; clicks before then do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    IdClickAdapter(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // onBindViewHolder must tag each row with a String, otherwise this cast throws
            // ClassCastException; a null tag is passed on as a null id.
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String id);
    }
}
