/*
 * Fills EmpOrderTurnAdapter's row holder with each employee's name, photo and selection marker,
 * using SelectListAdapter's item and flag lists and its click handling, which hands the position
 * stored as the row tag to the registered listener. Photos load through Glide and are shown as
 * circles; an employee without a photo URL gets the default icon.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Employee grid for the order filter, in EmpOrderTurnAdapter's row; the selection marker follows
 * the flag list at the same index, and a tap hands back the row position.
 */
public class OrderScreenAdapter extends SelectListAdapter<StreetBean.DataBean, EmpOrderTurnAdapter.ViewHolder> {

    public OrderScreenAdapter(Context context, List<StreetBean.DataBean> list) {
        super(context, list, null);
    }

    public OrderScreenAdapter(Context context, List<StreetBean.DataBean> list, ArrayList<Boolean> selectList) {
        super(context, list, selectList);
    }

    @Override
    public EmpOrderTurnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmpOrderTurnAdapter.ViewHolder(inflateRow(parent, R.layout.item_station_emp, this));
    }

    @Override
    public void onBindViewHolder(final EmpOrderTurnAdapter.ViewHolder holder, int position) {
        StreetBean.DataBean listBean = list.get(position);
        holder.tvEmpName.setText(listBean.getEmp_name());
        // Clearing cancels any Glide load still pending on this recycled view, so a late photo of
        // an earlier employee cannot replace the default icon.
        if (listBean.getEmp_img() == null || listBean.getEmp_img().isEmpty()) {
            Glide.clear(holder.ivEmpImage);
            holder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        } else {
            // The placeholder shows while loading and the same icon on failure; the cropped bitmap
            // reaches setResource below instead of being set directly.
            Glide.with(context).load(listBean.getEmp_img()).asBitmap().placeholder(R.drawable.icon_position_photo).error(R.drawable.icon_position_photo).centerCrop().into(new BitmapImageViewTarget(holder.ivEmpImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        // The two-argument constructor has no flag list, so no row shows as selected.
        if (flags != null && position < flags.size() && flags.get(position)) {
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            // Also taken when the position lies past the end of a shorter flag list, and it hides
            // the marker a recycled row may have shown before.
            holder.tvSelect.setVisibility(View.GONE);
        }
        // SelectListAdapter.onClick casts this tag back to int.
        holder.itemView.setTag(position);
    }
}
