/*
 * Shows coupons in a RecyclerView with one item_coupon row per entry, and passes row taps to a
 * listener the caller supplies. The list arrives through setItems or addData, and each is followed
 * by a full notifyDataSetChanged refresh. onBindViewHolder copies the entry's text fields into the
 * holder and stores the entry as the row's tag. The adapter is every row's click listener, and
 * onClick reads that tag back. Until a list is set the item count is zero, so no row is bound.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Kept by reference from setItems, so addData appends into the caller's own list object.
     */
    private List<CouponBean.DataBean> list;
    public Context context;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        view.setOnClickListener(this);
        return new CouponAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponAdapter.ViewHolder holder, int position) {
        CouponBean.DataBean listBean = list.get(position);
        holder.tvCouponSaleNum.setText(listBean.getValue());
        holder.tvCouponSaleText.setText(listBean.getUnit());
        holder.tvCouponName.setText(listBean.getTitle());
        holder.tvCouponNum.setText(listBean.getCountDesc());
        holder.tvCouponScope.setText(listBean.getUsageDesc());
        holder.tvCouponDate.setText(listBean.getExpDateDesc());


        // The font is loaded from the assets on every bind and applied only to the amount text.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "DIN Alternate Bold.ttf");
        holder.tvCouponSaleNum.setTypeface(myTypeface);


        // Draws the dash line view in software rather than with hardware acceleration.
        holder.lineDash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The unusable marker shows only for status "2", and a null or any other status hides it.
        // Every branch sets the visibility because a recycled row may still show the marker from
        // an earlier coupon.
        if (listBean.getStatus() != null) {
            if ("2".equals(listBean.getStatus())) {
                holder.ivCouponUnusable.setVisibility(View.VISIBLE);
            } else {
                holder.ivCouponUnusable.setVisibility(View.GONE);
            }
        } else {
            holder.ivCouponUnusable.setVisibility(View.GONE);
        }


        holder.tvCouponDate.setText(listBean.getExpDateDesc());

        // The tag is rewritten on each bind, so after recycling a tap still yields the coupon
        // currently shown.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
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
        @Bind(R.id.iv_coupon_unusable)
        ImageView ivCouponUnusable;
        @Bind(R.id.line_dash)
        View lineDash;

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


    public void setItems(List<CouponBean.DataBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        notifyDataSetChanged();
    }

    /**
     * With no list held, the argument becomes the list by reference. Otherwise the argument must
     * be non-null, because its entries are appended: for example, 10 held plus 10 new gives 20
     * rows after the refresh.
     */
    public void addData(List<CouponBean.DataBean> address) {
        if (list == null) {
            setItems(address);
        } else {
            list.addAll(address);
            notifyDataSetChanged();
        }
    }
}
