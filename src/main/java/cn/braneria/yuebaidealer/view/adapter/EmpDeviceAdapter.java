/*
 * Lists employees with their street and an avatar, highlights the rows marked in a parallel list
 * of booleans, and reports taps by row index. The constructor takes both the row data and that
 * flag list. onBindViewHolder reads the same index from each, loads a round avatar with Glide or
 * shows a default icon, and tags the row with its index for onClick.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class EmpDeviceAdapter extends RecyclerView.Adapter<EmpDeviceAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public Context context;
    private List<StreetBean.DataBean> list;
    /**
     * Indexed in step with list: flag.get(position) runs for every bound row, so it must hold at
     * least as many entries as list or binding throws IndexOutOfBoundsException; setItems replaces
     * only list, so callers must keep the two the same length.
     */
    private ArrayList<Boolean> flag;

    public EmpDeviceAdapter(Context context, List<StreetBean.DataBean> listBeen, ArrayList<Boolean> flag) {
        this.context = context;
        this.list = listBeen;
        this.flag = flag;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_emp_image)
        ImageView ivEmpImage;
        @Bind(R.id.tv_emp_name)
        TextView tvEmpName;
        @Bind(R.id.tv_select)
        TextView tvSelect;
        @Bind(R.id.tv_street)
        TextView tvStreet;
        @Bind(R.id.recyclerView)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_emp, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmpDeviceAdapter.ViewHolder holder, int position) {
        StreetBean.DataBean listBean = list.get(position);
        holder.tvEmpName.setText(listBean.getEmpName());
        holder.tvStreet.setText(listBean.getStreetName());
        // Only a non-empty URL goes to Glide; the loading placeholder and the error image are the
        // same default icon.
        if (listBean.getEmpImg() != null && !listBean.getEmpImg().isEmpty()) {
            Glide.with(context).load(listBean.getEmpImg()).asBitmap()
                    .placeholder(R.drawable.icon_position_photo)//加载中显示的图片
                    .error(R.drawable.icon_position_photo)//加载失败显示的图片
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.ivEmpImage) {
                        // Overriding setResource wraps the loaded bitmap in a circular
                        // RoundedBitmapDrawable before it reaches the ImageView, instead of the
                        // square bitmap the target would set.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so an earlier
            // row's avatar cannot arrive later and replace the default icon.
            Glide.clear(holder.ivEmpImage);
            holder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        }
        // Example: with flag [false, true], row 1 shows tvSelect on the tv_selected_bg background
        // and row 0 hides it on white; both branches set both properties because holders are
        // reused.
        if (flag.get(position)) {
            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.relativeLayout.setBackgroundResource(R.color.tv_selected_bg);
        } else {
            holder.tvSelect.setVisibility(View.GONE);
            holder.relativeLayout.setBackgroundResource(R.color.white);
        }

        // Stored as a boxed Integer, which onClick unboxes with its (int) cast.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setItems(List<StreetBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int positon);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
