/*
 * Shows StreetBean.DataBean items in a RecyclerView, with the constructor's mark choosing which
 * getters fill each row's name and address lines. onCreateViewHolder inflates a row and gives it a
 * click handler. onBindViewHolder fills the texts, loads a round photo in the employee mode and
 * stores the item as the row view's tag, which the handler later passes to the registered
 * listener. setItems and addData replace or extend the list and redraw every row.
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
import cn.braneria.yuebaidealer.config.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Starts empty, and setItems swaps a null argument for a new empty list, so this is not null
     * after construction or setItems; it is the caller's own list object, which addData later
     * appends into.
     */
    private List<StreetBean.DataBean> list = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Fixed at construction and compared with the AppConfig PARAM constants on every bind; a value
     * matching none of them leaves the row's texts as they were and only updates the tag.
     */
    private String mark;

    public PositionAdapter(Context context, String mark) {
        this.context = context;
        this.mark = mark;
    }

    @Override
    public PositionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position, parent, false);
        // The listener field is read at click time, so setOnItemClickListener also takes effect
        // for rows created earlier; the item comes from the tag set in onBindViewHolder.
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (StreetBean.DataBean) v.getTag());
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PositionAdapter.ViewHolder holder, int position) {
        if (mark.equals(AppConfig.PARAM_EMP)) {
            holder.ivPositionImage.setVisibility(View.VISIBLE);
            holder.tvPositionStreet.setVisibility(View.VISIBLE);
            holder.tvPositionName.setText(list.get(position).getEmp_name());
            holder.tvPositionStreet.setText(list.get(position).getStreet_name());
            holder.tvPositionAddress.setText(list.get(position).getAddress_addr());
            // A null or empty image URL shows the default icon; clearing first cancels any load
            // still pending on this recycled ImageView so it cannot overwrite the icon later.
            if (list.get(position).getEmp_img() == null || list.get(position).getEmp_img().isEmpty()) {
                Glide.clear(holder.ivPositionImage);
                holder.ivPositionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
            } else {
                Glide.with(context).load(list.get(position).getEmp_img())
                        .asBitmap()
                        .placeholder(R.drawable.icon_position_photo)
                        .error(R.drawable.icon_position_photo)
                        .centerCrop()
                        .into(new BitmapImageViewTarget(holder.ivPositionImage) {
                            // Wraps the loaded, center-cropped bitmap in a circular drawable
                            // before it reaches the ImageView, instead of showing it square.
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                holder.ivPositionImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }


        } else if (mark.equals(AppConfig.PARAM_STREET)) {
            // In street mode the title is the street name and the second line the station name;
            // station mode shows the station name over its description.
            holder.tvPositionName.setText(list.get(position).getStreet_name());
            holder.tvPositionAddress.setText(list.get(position).getStation_name());
        } else if (mark.equals(AppConfig.PARAM_STATION)) {
            holder.tvPositionName.setText(list.get(position).getStation_name());
            holder.tvPositionAddress.setText(list.get(position).getDescription());
        }

        // Set in every mode, so a click on a reused row reports the item bound now, not the one it
        // showed before.
        holder.itemView.setTag(list.get(position));
    }


    /**
     * The given list is kept by reference, and passing null shows zero rows.
     */
    public void setItems(List<StreetBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        if (orderListDbBeen == null) {
            list = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the list and only redraws all rows, so edits made in place to the held items become
     * visible.
     */
    public void setItems() {
        this.notifyDataSetChanged();
    }

    /**
     * Redraws every row rather than just the inserted range; for example 10 rows plus 5 gives
     * getItemCount 15.
     */
    public void addData(List<StreetBean.DataBean> orderListDbBeen) {
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (StreetBean.DataBean) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, StreetBean.DataBean item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_position_image)
        ImageView ivPositionImage;
        @Bind(R.id.tv_position_name)
        TextView tvPositionName;
        @Bind(R.id.tv_position_address)
        TextView tvPositionAddress;
        @Bind(R.id.tv_position_street)
        TextView tvPositionStreet;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
