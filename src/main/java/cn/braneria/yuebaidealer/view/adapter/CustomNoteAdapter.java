/*
 * Binds each CustomCommentBean.DataBean from the inherited list into an item_custom_note row: the
 * author's name, the time and the note text. The base PagedItemsAdapter holds the list, and rows
 * have no click handling.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;

/**
 * Paged list of a customer's service notes: who wrote it, when, and the text.
 */
public class CustomNoteAdapter extends PagedItemsAdapter<CustomCommentBean.DataBean, CustomNoteAdapter.ViewHolder> {

    public CustomNoteAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No listener is passed to inflateRow, so note rows cannot be clicked.
        return new ViewHolder(inflateRow(parent, R.layout.item_custom_note));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each position reads from the inherited list, so position must be below the list's
        // current size.
        CustomCommentBean.DataBean listBean = list.get(position);
        holder.tvName.setText(listBean.getName());
        holder.tvTime.setText(listBean.getTime());
        holder.tvContent.setText(listBean.getContent());
    }

    /**
     * The views are looked up once per holder, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_custom_note_name);
            tvTime = (TextView) view.findViewById(R.id.tv_custom_note_time);
            tvContent = (TextView) view.findViewById(R.id.tv_custom_note_content);
        }
    }
}
