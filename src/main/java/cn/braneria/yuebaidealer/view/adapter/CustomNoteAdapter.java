package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a customer's service notes: who wrote it, when, and the text.
 */
public class CustomNoteAdapter extends RecyclerView.Adapter<CustomNoteAdapter.ViewHolder> {
    private List<CustomCommentBean.DataBean> list;
    public Context context;

    public CustomNoteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_note, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomCommentBean.DataBean listBean = list.get(position);
        holder.tvName.setText(listBean.getName());
        holder.tvTime.setText(listBean.getTime());
        holder.tvContent.setText(listBean.getContent());
    }

    /**
     * Copies the page, because the caller empties the list it passes to addData afterwards.
     */
    public void setItems(List<CustomCommentBean.DataBean> bean) {
        this.list = new ArrayList<>(bean);
        notifyDataSetChanged();
    }

    /**
     * Appends a copy of the page; before any list is set it behaves like setItems.
     */
    public void addData(List<CustomCommentBean.DataBean> bean) {
        if (list == null) {
            setItems(bean);
        } else {
            list.addAll(bean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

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
