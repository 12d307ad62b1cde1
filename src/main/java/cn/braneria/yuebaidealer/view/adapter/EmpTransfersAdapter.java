/*
 * Binds each station name to an item_street_select row and shows its selection from the flag at
 * the same index; the adapter itself is every row's click listener, so SelectListAdapter.onClick
 * reads back the position stored as the row's tag.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

import java.util.ArrayList;

/**
 * Stations an employee can be moved to; the selected one (flag at the same index) is marked and
 * highlighted, and a click reports the row position.
 */
public class EmpTransfersAdapter extends SelectListAdapter<String, EmpTransfersAdapter.ViewHolder> {

    public EmpTransfersAdapter(Context context, ArrayList<String> streetList, ArrayList<Boolean> flag) {
        super(context, streetList, flag);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateRow(parent, R.layout.item_street_select, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvStreet.setText(list.get(position));
        // The flag list must be non-null and hold an entry for each station, since every bound
        // position is read from it directly.
        if (flags.get(position)) {
            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.color.tv_selected_bg);
        } else {
            // Both branches set the marker and the background because a recycled row may still
            // show the other state.
            holder.tvSelect.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.color.white);
        }
        holder.itemView.setTag(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStreet;
        TextView tvSelect;

        ViewHolder(View view) {
            super(view);
            tvStreet = (TextView) view.findViewById(R.id.tv_street_select_name);
            tvSelect = (TextView) view.findViewById(R.id.tv_select);
        }
    }
}
