/*
 * Lists time zones in a RecyclerView as item_order_status rows, each showing a description, an
 * order count and an on/off switch for accepting orders. The switch and the edit icon send changes
 * to the hosting OrderNumActivity, so the context passed in must be that activity or the casts in
 * the click handlers fail. Row clicks go through the adapter's own onClick, which reads the bean
 * stored as the row's tag.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.annotation.SuppressLint;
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
import cn.braneria.yuebaidealer.bean.TimeBean;
import cn.braneria.yuebaidealer.view.activity.OrderNumActivity;
import cn.braneria.yuebaidealer.view.wight.MyDialogInput;

import java.util.List;

public class OrderNumAdapter extends RecyclerView.Adapter<OrderNumAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Null until setItems is called; getItemCount returns zero while it is null.
     */
    private List<TimeBean.DataBean.TzBean> list;
    public Context context;

    public OrderNumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_status, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TimeBean.DataBean.TzBean listBean = list.get(position);
        // The row layout also holds an image and an edit icon; this list hides the image and shows
        // the edit icon on every bind.
        holder.ivEmpImage.setVisibility(View.GONE);
        holder.ivEdit.setVisibility(View.VISIBLE);
        holder.tvEmpName.setText(listBean.getDesc());
        holder.tvEmpStatus.setText("接单数：" + listBean.getOrderNum());
        // Only "1" counts as accepting orders, which gives black text and the dark switch icon.
        // Any other value gets the hint colour and the light icon.
        if (listBean.getAcceptOrder().equals("1")){//可以接单
            holder.tvEmpStatus.setTextColor(context.getResources().getColor(R.color.black));
            holder.ivOrderStatus.setImageResource(R.drawable.icon_swith_button_dark);
        }else{
            holder.tvEmpStatus.setTextColor(context.getResources().getColor(R.color.common_text_hint));
            holder.ivOrderStatus.setImageResource(R.drawable.icon_swith_button_light);
        }
        holder.itemView.setTag(listBean);
        // These listeners are set again on each bind, so a recycled row's lambdas use the bean it
        // now shows rather than an earlier one.
        holder.ivOrderStatus.setOnClickListener(v -> {
            // A click flips the state. With "1", the row shows the light icon, reports "2" for
            // this timezone id through the activity and stores "2" in the bean, so the next click
            // goes the other way.
            if (listBean.getAcceptOrder().equals("1")){//可以接单  点击后接单不可用
                holder.ivOrderStatus.setImageResource(R.drawable.icon_swith_button_light);
                ((OrderNumActivity)context).setOrderStatues(listBean.getTimezoneId(), "2");
                listBean.setAcceptOrder("2");
            }else{
                holder.ivOrderStatus.setImageResource(R.drawable.icon_swith_button_dark);
                ((OrderNumActivity)context).setOrderStatues(listBean.getTimezoneId(), "1");
                listBean.setAcceptOrder("1");
            }
        });
        holder.ivEdit.setOnClickListener(v -> {
            // Confirm passes the typed text unchanged to setOrderNum for this row's timezone id
            // and closes the dialog; cancel only closes it.
            MyDialogInput dialog = new MyDialogInput(context,"请输入接单数");
            dialog.setTitle(listBean.getDesc()+" 接单数");
            dialog.setYesOnclickListener("确定", () -> {
                ((OrderNumActivity)context).setOrderNum(listBean.getTimezoneId(), dialog.getEdittext());
                dialog.dismiss();
            });
            dialog.setNoOnclickListener("取消", dialog::dismiss);
            dialog.show();
        });
    }


    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder is the row's TzBean.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (TimeBean.DataBean.TzBean) v.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_emp_image)
        ImageView ivEmpImage;
        @Bind(R.id.tv_emp_name)
        TextView tvEmpName;
        @Bind(R.id.tv_emp_status)
        TextView tvEmpStatus;
        @Bind(R.id.iv_edit)
        ImageView ivEdit;
        @Bind(R.id.iv_order_status)
        ImageView ivOrderStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TimeBean.DataBean.TzBean data);
    }

    public void setItems(List<TimeBean.DataBean.TzBean> orderListDbBeen) {
        // Replaces the whole list with the given one, not a copy, and redraws every row.
        this.list = orderListDbBeen;
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }


}
