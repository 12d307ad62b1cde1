package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;

/**
 * Read-only grid of the recipients on the coupon history detail screen, in the phone-number cell
 * of CouponPhoneAdapter. The screen is fed from the leave-request list, so each cell shows that
 * bean's name.
 */
public class CouponPhoneDetailAdapter extends ItemsAdapter<LeaveBean.DataBean, CouponPhoneAdapter.ViewHolder> {

    public CouponPhoneDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public CouponPhoneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No click listener is set, so the cells stay read-only.
        return new CouponPhoneAdapter.ViewHolder(inflateRow(parent, R.layout.item_coupon_phone));
    }

    @Override
    public void onBindViewHolder(CouponPhoneAdapter.ViewHolder holder, int position) {
        // The name goes into the phone-number field of the shared cell.
        holder.tvPhone.setText(list.get(position).getEmpName());
    }
}
