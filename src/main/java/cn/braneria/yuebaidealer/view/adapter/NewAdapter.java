/*
 * Shows notice entries in a RecyclerView as item_announce rows with title, time, content and an
 * optional image that Glide loads. Rows are filled from the list given to setItems or addData.
 * Each row view carries its bean as a tag, so the adapter's single click handler can pass that
 * bean to the registered item listener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.NewsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Stays null until setItems or addData runs; getItemCount reports zero meanwhile, so no row is
     * bound against it.
     */
    private List<NewsBean.NoticeListBean> list;
    public Context context;

    public NewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_announce, parent, false);
        // The adapter itself handles clicks on every row, so no per-row listener objects are
        // needed.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NewsBean.NoticeListBean listBean = list.get(position);
        holder.tvAnnounceTitle.setText(listBean.getTitle());
        holder.tvAnnounceTime.setText(listBean.getCreatetime());
        holder.tvAnnounceForeword.setText(listBean.getContent());
        String url = listBean.getNoticeimg();
        // A null or empty url hides the image. The else branch sets VISIBLE again because a
        // recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(url)) {
            holder.ivAnnounceImage.setVisibility(View.GONE);
        } else {
            holder.ivAnnounceImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(url)
                    .placeholder(R.drawable.img_picture)
                    .error(R.drawable.img_picture)
                    .centerCrop()
                    .crossFade()
                    .into(holder.ivAnnounceImage);
        }
        // onClick reads this tag back; it is set on every bind, so a recycled row reports the bean
        // it currently shows.
        holder.itemView.setTag(listBean);
    }


    @Override
    public void onClick(View v) {

        // Clicks that arrive before setOnItemClickListener is called are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (NewsBean.NoticeListBean) v.getTag());
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_announce_time)
        TextView tvAnnounceTime;
        @Bind(R.id.tv_announce_title)
        TextView tvAnnounceTitle;
        @Bind(R.id.iv_announce_image)
        ImageView ivAnnounceImage;
        @Bind(R.id.tv_announce_foreword)
        TextView tvAnnounceForeword;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, NewsBean.NoticeListBean data);
    }

    public void setItems(List<NewsBean.NoticeListBean> orderListDbBeen) {
        // Stores the given list itself rather than a copy, so a later addData also extends the
        // caller's list.
        this.list = orderListDbBeen;
        notifyDataSetChanged();

    }

    public void addData(List<NewsBean.NoticeListBean> orderListDbBeen) {
        // With no list yet, the first batch becomes the list; otherwise the batch is appended and
        // every row is redrawn.
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            this.list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }


}
