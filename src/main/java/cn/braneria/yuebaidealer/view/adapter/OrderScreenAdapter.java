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

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Employee grid for the order filter; the selection marker follows the flag list at the same
 * index, and a tap hands back the row position.
 */
public class OrderScreenAdapter extends RecyclerView.Adapter<OrderScreenAdapter.ViewHolder> implements View.OnClickListener {

    public Context context;
    private List<StreetBean.DataBean> list;
    private ArrayList<Boolean> selectList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OrderScreenAdapter(Context context, List<StreetBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public OrderScreenAdapter(Context context, List<StreetBean.DataBean> list, ArrayList<Boolean> selectList) {
        this.context = context;
        this.list = list;
        this.selectList = selectList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_emp, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        StreetBean.DataBean listBean = list.get(position);
        holder.tvEmpName.setText(listBean.getEmp_name());
        if (listBean.getEmp_img() == null || listBean.getEmp_img().isEmpty()) {
            holder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        } else {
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
        if (selectList != null && position < selectList.size() && selectList.get(position)) {
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelect.setVisibility(View.GONE);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<StreetBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivEmpImage;
        TextView tvEmpName;
        TextView tvSelect;

        ViewHolder(View view) {
            super(view);
            ivEmpImage = (ImageView) view.findViewById(R.id.iv_emp_image);
            tvEmpName = (TextView) view.findViewById(R.id.tv_emp_name);
            tvSelect = (TextView) view.findViewById(R.id.tv_select);
        }
    }
}
