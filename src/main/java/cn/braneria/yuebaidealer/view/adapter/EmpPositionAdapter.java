/*
 * Shows employees with a round avatar and a line joining street name and address, with no click
 * handling. setItems, notifyData, addData and cleanList replace, copy, extend or empty the held
 * list, each followed by notifyDataSetChanged. onBindViewHolder reads a row from that list and
 * loads the avatar with Glide, falling back to a default icon.
 */
package cn.braneria.yuebaidealer.view.adapter;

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
import cn.braneria.yuebaidealer.bean.StreetBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class EmpPositionAdapter extends RecyclerView.Adapter<EmpPositionAdapter.ViewHolder> {
    /**
     * Starts empty and not null, so cleanList can call clear() before any data arrives.
     */
    private List<StreetBean.DataBean> list = new ArrayList<>();
    /**
     * No constructor assigns this, so callers must set it before any row binds, because Glide.with
     * and getResources in onBindViewHolder use it.
     */
    public Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_position_emp_name)
        TextView tvPositionEmpName;
        @Bind(R.id.iv_position_emp_image)
        ImageView ivPositionEmpImage;
        @Bind(R.id.tv_position_emp_address)
        TextView tvPositionEmpAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position_emp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final StreetBean.DataBean listBean = list.get(position);
        holder.tvPositionEmpName.setText(listBean.getEmp_name());
        // Example: street "A" and address "B" give "A — B"; a null part shows as the text null,
        // because of string concatenation.
        holder.tvPositionEmpAddress.setText(listBean.getStreet_name() + " — " + listBean.getAddress_addr());
        if (listBean.getEmp_img() != null && !listBean.getEmp_img().isEmpty()) {
            Glide.with(context).load(listBean.getEmp_img()).asBitmap()
                    .placeholder(R.drawable.icon_position_photo)//加载中显示的图片
                    .error(R.drawable.icon_position_photo)//加载失败显示的图片
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.ivPositionEmpImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.ivPositionEmpImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        } else {
            // Clearing cancels a pending load on this recycled ImageView, so a previous row's
            // avatar cannot overwrite the default icon.
            Glide.clear(holder.ivPositionEmpImage);
            holder.ivPositionEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        }

    }

    /**
     * Keeps the caller's list object, so later addData and cleanList change that same list; null
     * becomes a new empty list so that both still work.
     */
    public void setItems(List<StreetBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        if (orderListDbBeen == null) {
            list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setItems, copies the items into a new ArrayList, so later changes here leave the
     * caller's list untouched; null yields an empty list.
     */
    public void notifyData(List<StreetBean.DataBean> orderListDbBeen) {
        list = new ArrayList<>();
        if (orderListDbBeen != null) {
            list.addAll(orderListDbBeen);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is held; the argument must not be null, because addAll would throw.
     */
    public void addData(List<StreetBean.DataBean> orderListDbBeen) {
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the held list in place, which after setItems is the caller's own list.
     */
    public void cleanList() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
