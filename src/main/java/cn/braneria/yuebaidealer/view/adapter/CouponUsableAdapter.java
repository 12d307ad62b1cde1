/*
 * Shows coupons in a RecyclerView from the item_coupon layout and passes each row tap, with the
 * tapped coupon, to a listener. setItems replaces the list by reference and triggers a full
 * refresh. onBindViewHolder writes six text fields, sets the image visibility from the status and
 * tags the row with its coupon. onClick is installed on every row in onCreateViewHolder and passes
 * that tag on. Unlike CouponAdapter, it has no append method and sets no custom font.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponBean;

import java.util.List;

public class CouponUsableAdapter extends RecyclerView.Adapter<CouponUsableAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Null until setItems is called; getItemCount then reports zero, so no bind reads the list.
     */
    private List<CouponBean.DataBean> list;
    public Context context;

    public CouponUsableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CouponUsableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        view.setOnClickListener(this);
        return new CouponUsableAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponUsableAdapter.ViewHolder holder, int position) {
        CouponBean.DataBean listBean = list.get(position);
        holder.tvCouponSaleNum.setText(listBean.getValue());
        holder.tvCouponSaleText.setText(listBean.getUnit());
        holder.tvCouponName.setText(listBean.getTitle());
        holder.tvCouponNum.setText(listBean.getCountDesc());
        holder.tvCouponScope.setText(listBean.getUsageDesc());
        holder.tvCouponDate.setText(listBean.getExpDateDesc());

        // Status may be null here; a null status shows the image. Status "2" hides the
        // image, every other value shows it.
        if("2".equals(listBean.getStatus())){
            holder.ivUnusable.setVisibility(View.GONE);
        }else{
            holder.ivUnusable.setVisibility(View.VISIBLE);
        }
        // Rewritten on each bind so that a recycled row's tag matches the coupon it currently
        // shows, which is what onClick hands to the listener.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // With no listener set, taps do nothing; otherwise the tag written in onBindViewHolder
            // is cast back to the coupon.
            mOnItemClickListener.onItemClick(v, (CouponBean.DataBean) v.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon_sale_num)
        TextView tvCouponSaleNum;
        @Bind(R.id.tv_coupon_sale_text)
        TextView tvCouponSaleText;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_num)
        TextView tvCouponNum;
        @Bind(R.id.tv_coupon_scope)
        TextView tvCouponScope;
        @Bind(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @Bind(R.id.iv_announce_image)
        ImageView ivUnusable;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CouponBean.DataBean data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear only after
     * another notify. Passing null empties the view.
     */
    public void setItems(List<CouponBean.DataBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        notifyDataSetChanged();
    }
}
