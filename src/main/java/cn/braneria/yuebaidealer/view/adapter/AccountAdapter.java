/*
 * Shows accounts in a RecyclerView, one MineBean.DataBean per row, with a round avatar, a name and
 * phone line, a company line, and a check mark on the row whose user name equals the one saved in
 * shared preferences. onCreateViewHolder inflates item_account, and the holder's constructor
 * installs the click and long-click handlers. onBindViewHolder fills the row and stores its bean
 * as the row view's tag; those handlers read the tag back and hand the bean to the listeners.
 * setItems replaces the whole list and redraws it.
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
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    /**
     * Both listener fields are static, so the listener set through any AccountAdapter instance
     * serves the rows of every instance. Until a listener is set, clicks do nothing.
     */
    private static OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private static OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    private List<MineBean.DataBean> list;
    public Context context;

    public AccountAdapter(Context context, List<MineBean.DataBean> customerListBeen) {
        this.context = context;
        this.list = customerListBeen;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView ivImage;

        @Bind(R.id.tv_street)
        TextView tvStreet;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.iv_check)
        ImageView ivCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The tag is read when the click happens, so the listener gets the bean that
            // onBindViewHolder last attached to this reused row.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (MineBean.DataBean) v.getTag());
                }
            });

            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, (MineBean.DataBean) v.getTag());
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MineBean.DataBean listBean = list.get(position);
        // Example: name "Li" and phone "138" show as "[ Li ] 138".
        holder.tvName.setText("[ " + listBean.getName() + " ] " + listBean.getPhone());
        holder.tvStreet.setText(listBean.getCompanyType() + listBean.getCompanyName());

        // A null or empty picture URL goes to the else branch. There, Glide.clear cancels any load
        // still pending for this reused row, so a late image cannot replace the placeholder.
        if (listBean.getHeadPic() != null && !listBean.getHeadPic().isEmpty()) {
            Glide.with(context).load(listBean.getHeadPic()).asBitmap()
                    .placeholder(R.drawable.icon_position_photo)// 占位图片
                    .error(R.drawable.icon_position_photo)// 加载出错的图片
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.ivImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.ivImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            Glide.clear(holder.ivImage);
            holder.ivImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        }
        // The saved user name is read again on every bind, so a changed login shows on the next
        // redraw.
        String username = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, "");
        assert username != null;
        // Both branches set the visibility because holders are reused; without GONE, a recycled
        // row would keep the previous row's check mark.
        if (username.equals(listBean.getUserName())) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        holder.itemView.setTag(listBean);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, MineBean.DataBean customerListBeen);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, MineBean.DataBean customerListBeen);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setItems(List<MineBean.DataBean> bean) {
        list = bean;
        notifyDataSetChanged();
    }
}
