/*
 * Renders the feedback entries of a repair order: an avatar, the employee name, the creation time,
 * the comments and an icon for the feedback type. A blank avatar URL shows a fixed default
 * drawable. A non-blank one is loaded with Glide as a centre-cropped bitmap and drawn as a circle.
 * The list is handled the same way as in the other adapters: setItems replaces it, addData appends
 * or adopts it, and both notify a full redraw.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class RepairFeedbackAdapter extends RecyclerView.Adapter<RepairFeedbackAdapter.ViewHolder> {

    /**
     * Used during binding for Glide requests and resource lookups, so it must be set before rows
     * bind.
     */
    public Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.iv_status)
        ImageView ivStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until items are set, which keeps getItemCount at 0 and prevents any binding.
     */
    private List<FixOrderDetailBean.DataBean.FeedbackBean> list;

    public RepairFeedbackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RepairFeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_repair_feedback, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RepairFeedbackAdapter.ViewHolder holder, int position) {
        final FixOrderDetailBean.DataBean.FeedbackBean listBean = list.get(position);

        // A null URL is checked before isEmpty, so both null and "" take the default branch.
        if (listBean.getAvatar() == null || listBean.getAvatar().isEmpty()) {
            //没有头像的显示
            Glide.clear(holder.ivPhoto);
            holder.ivPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_repair_fb_user));
        } else {
            // The placeholder shows while the image loads and the error drawable shows if loading
            // fails, so the same user icon appears in both cases.
            Glide.with(context)
                    .load(listBean.getAvatar())
                    .asBitmap()
                    .placeholder(R.drawable.icon_repair_fb_user)//占位图
                    .error(R.drawable.icon_repair_fb_user)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.ivPhoto) {
                        // Overriding setResource wraps the loaded bitmap in a
                        // RoundedBitmapDrawable marked circular, giving a round avatar instead of
                        // the plain square bitmap.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.ivPhoto.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        holder.tvName.setText(listBean.getEmpName());
        holder.tvDate.setText(listBean.getCreateTime());
        holder.tvInfo.setText(listBean.getComments());
        // ivStatus is made visible first and type "1" hides it again. Unknown types leave the
        // previous icon in place.
        holder.ivStatus.setVisibility(View.VISIBLE);
        // Codes "2" to "5" choose the turn, finish, pass and fail icons.
        switch (listBean.getFbType()) {
            case "1":
                //备注
                holder.ivStatus.setVisibility(View.GONE);
                break;
            case "2":
                //转单
                holder.ivStatus.setImageResource(R.drawable.icon_repair_fb_turn);
                break;
            case "3":
                //完工
                holder.ivStatus.setImageResource(R.drawable.icon_repair_fb_finish);
                break;
            case "4":
                //通过
                holder.ivStatus.setImageResource(R.drawable.icon_repair_fb_pass);
                break;
            case "5":
                //不通过
                holder.ivStatus.setImageResource(R.drawable.icon_repair_fb_fail);
                break;
        }
        // Stored under R.id.dateBean so the row view can later yield its FeedbackBean.
        holder.itemView.setTag(R.id.dateBean, listBean);
    }

    public void setItems(List<FixOrderDetailBean.DataBean.FeedbackBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adopts datas when no list exists yet. Otherwise it appends to the current list and redraws
     * all rows.
     */
    public void addData(List<FixOrderDetailBean.DataBean.FeedbackBean> datas) {
        if (list == null) {
            setItems(datas);
        } else {
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list is set, so the RecyclerView draws nothing instead of binding.
        return null == list ? 0 : list.size();
    }
}
