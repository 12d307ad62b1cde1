package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Shared part of the read-only part lists of the repair screens: part name and quantity, each row
 * tagged with its item; each subclass reads its own part type.
 */
abstract class PartShowAdapter<T> extends ItemsAdapter<T, PartShowAdapter.ViewHolder> {

    PartShowAdapter(Context context) {
        super(context);
    }

    abstract String partName(T item);

    abstract String partNum(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No click listener is set: these rows only display.
        return new ViewHolder(inflateRow(parent, R.layout.item_part_show));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T listBean = list.get(position);
        holder.tvPartName.setText(partName(listBean));
        // A quantity of "3" shows as "x3"; a null quantity shows as "xnull".
        holder.tvPartNum.setText("x" + partNum(listBean));
        // The item is tagged to the row, but nothing in this adapter reads the tag.
        holder.itemView.setTag(listBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPartName;
        TextView tvPartNum;

        ViewHolder(View view) {
            super(view);
            tvPartName = (TextView) view.findViewById(R.id.tv_part_name);
            tvPartNum = (TextView) view.findViewById(R.id.tv_part_num);
        }
    }
}
