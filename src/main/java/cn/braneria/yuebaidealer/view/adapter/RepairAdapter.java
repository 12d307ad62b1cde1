/*
 * Shows repair orders in a RecyclerView, one item_repair row per order, in one of two modes chosen
 * by the mark string given to the constructor. setItems or addData fill the list, and
 * onBindViewHolder reads each order's status to pick the right-hand button's label, icon, color
 * and click action. Clicks go outward through four callback interfaces set by their setters,
 * except two actions handled here: cancelling an order through RepairApi behind a confirm dialog,
 * and opening the completion screen. A confirm dialog offering to dial the order's employee phone
 * is wired on every row. Each row's itemView tag carries the order id, which the row click
 * listener hands to OnRecyclerViewItemClickListener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.api.impl.RepairApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.RepairCmpletedAcitivity;
import cn.braneria.yuebaidealer.view.fragment.RepairItemFragment;
import cn.braneria.yuebaidealer.view.wight.MyDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Also implements View.OnClickListener; its onClick forwards the same way as the listener attached
 * in onCreateViewHolder.
 */
public class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.ViewHolder>  implements View.OnClickListener {
    /**
     * Holds the caller's list object itself when set through setItems, not a copy, so addData
     * appends into that same list.
     */
    private List<FixOrderListBean.DataBean> list = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Each listener is supplied through its setter; the handlers built in onBindViewHolder call
     * them directly when clicked.
     */
    private CancelListener cancelListener;

    private TakeOrderListener2 takeOrderListener;

    private PopListener listener;
    /**
     * "1" selects the first layout in onBindViewHolder; any other value, null included, selects
     * the layout with the employee row and transfer button.
     */
    private String mark;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_left)
        RelativeLayout rlLeft;
        @Bind(R.id.rl_right)
        RelativeLayout rlRight;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_repair_tag)
        TextView tvRepairTag;
        @Bind(R.id.tv_report_info)
        TextView tvReportInfo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.btn_left)
        TextView btnLeft;
        @Bind(R.id.btn_center)
        TextView btnCenter;
        @Bind(R.id.rl_center)
        RelativeLayout rlCenter;
        @Bind(R.id.btn_right)
        TextView btnRight;
        @Bind(R.id.ll_func)
        LinearLayout llFunc;
        @Bind(R.id.ll_emp)
        LinearLayout llEmp;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row, so they are ready before
            // onBindViewHolder runs.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for resources, dialogs, toasts and starting activities, so it must stay valid while
     * rows are bound and clicked.
     */
    public Context context;
    public RepairItemFragment acivity;

    public RepairAdapter(Context context, RepairItemFragment acivity, String mark){
        this.context = context;
        this.acivity = acivity;
        this.mark = mark;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_repair, parent, false);

        // The tag read here is the fix order id set at the end of onBindViewHolder, so the cast to
        // String holds for any bound row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (String)v.getTag());
                }
            }
        });

        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RepairAdapter.ViewHolder holder, final int position) {

        // Order fields are read once per bind; the final ones are captured by the click handlers
        // created below.
        final String time = list.get(position).getReportTime();
        String repairTag = list.get(position).getRepairTag();
        final String reportInfo = list.get(position).getReportInfo();
        final String empName = list.get(position).getEmpName();
        final String empTel = list.get(position).getEmpTel();
        final String status = list.get(position).getStepStatus();
        final String id = list.get(position).getFixOrderId();

        holder.tvTime.setText(time);
        holder.btnLeft.setText(empName);
        holder.tvRepairTag.setText(repairTag);
        holder.tvReportInfo.setText(reportInfo);

        // Rows are recycled, so each status case below replaces rlRight's listener, either with a
        // new one or with null. A status matching no case leaves the previous row's label and
        // listener in place.
        if ("1".equals(mark)) {
            holder.llEmp.setVisibility(View.GONE);
            switch (status) {
                case "1":
                    holder.btnRight.setText("取消报修");
                    holder.btnRight.setTextColor(context.getResources().getColor(R.color.mine_punch));
                    holder.rlRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is created per click and stays referenced by the Rx
                            // callbacks so it can be dismissed on success.
                            final MyDialog dialog = new MyDialog(context);
                            dialog.setTitle("提示");
                            dialog.setMessage("是否取消报修?");
                            dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // Sends the "cancel" status for this order id together with
                                    // the saved user phone, which defaults to "" when none is
                                    // stored. The request runs on the io scheduler and its result
                                    // is delivered on the main thread, so the toasts and the
                                    // dismiss below touch the UI safely from the main thread.
                                    RepairApi.changeFixOrderStatus((String)SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""), id, "cancel")
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .filter(new Func1() {
                                                @Override
                                                public Object call(Object response) {
                                                    // The first filter drops a null response so the next
                                                    // filter can read it without a null check.
                                                    BaseBean response1 = (BaseBean) response;
                                                    return response1 != null;
                                                }
                                            })
                                            .filter(new Func1() {
                                                @Override
                                                public Object call(Object baseBean) {
                                                    BaseBean baseBean1 = (BaseBean)baseBean;
                                                    // A "false" result shows the server's message and is
                                                    // filtered out, leaving the dialog open. Only "true"
                                                    // reaches the subscriber; any other value is dropped
                                                    // silently.
                                                    if (baseBean1.getResult().equals("false")) {
                                                        Toast.makeText(context, baseBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                                    }
                                                    return baseBean1.getResult().equals("true");
                                                }
                                            })
                                            .subscribe(new Action1() {
                                                @Override
                                                public void call(Object baseBean) {
                                                    // On success the owner is told to refresh before the
                                                    // dialog closes.
                                                    cancelListener.onCancelClick();
                                                    Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            }, new Action1() {
                                                @Override
                                                public void call(Object throwable) {
                                                    ((Throwable)throwable).printStackTrace();
                                                }
                                            });

                                }
                            });
                            dialog.setNoOnclickListener("取消", dialog::dismiss);
                            dialog.show();
                        }
                    });
                    break;
                case "2":
                    holder.btnRight.setText("设备维修中...");
                    holder.rlRight.setOnClickListener(null);
                    holder.btnRight.setTextColor(context.getResources().getColor(R.color.common_text_gray));
                    break;
                case "3":
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.icon_repair_acceptance);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first; without this the icon would draw with empty bounds.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    holder.btnRight.setCompoundDrawables(drawable1, null, null, null);
                    holder.btnRight.setText("验证");
                    holder.rlRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The verify action leaves the adapter: only the order id goes to the
                            // PopListener.
                            listener.onVerifyClick(id);
                        }
                    });
                    break;
                case "5":
                    holder.btnRight.setText("已取消");
                    holder.rlRight.setOnClickListener(null);
                    break;
                case "4":
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_repair_complete);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.btnRight.setCompoundDrawables(drawable, null, null, null);
                    holder.btnRight.setText("已完成");
                    holder.rlRight.setOnClickListener(null);
                    break;
            }
        } else {
            holder.llEmp.setVisibility(View.VISIBLE);
            // In this mode tvName shows the order's street info rather than a person's name.
            holder.tvName.setText(list.get(position).getStreetInfo());
            // The transfer button is shown only for open statuses 1–3 and hidden for any other
            // status. It calls the same onVerifyClick callback as reporter-mode verify.
            if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
                holder.rlCenter.setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_repair_turn);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.btnCenter.setCompoundDrawables(drawable, null, null, null);
                holder.btnCenter.setText("转单");
                holder.rlCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onVerifyClick(id);
                    }
                });
            } else {
                holder.rlCenter.setVisibility(View.GONE);
            }
            switch (status) {
                case "1":
                    holder.btnRight.setText("接单");
                    holder.btnRight.setTextColor(context.getResources().getColor(R.color.common_red));
                    holder.rlRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The phone is read again from the list at click time using the bound
                            // position, not from the captured empTel.
                            takeOrderListener.onTakeOrderClick2(id, list.get(position).getEmpTel());
                        }
                    });
                    break;
                case "2":
                    holder.btnRight.setText("维修完成");
                    holder.btnRight.setTextColor(context.getResources().getColor(R.color.mine_punch));
                    holder.rlRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The completion screen receives the order id under the "id" extra and
                            // is started from the stored context.
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.setClass(context, RepairCmpletedAcitivity.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "3":
                    holder.btnRight.setText("待确认...");
                    holder.btnRight.setTextColor(context.getResources().getColor(R.color.common_text_gray));
                    // A no-op listener replaces any earlier one, so the row area takes the tap but
                    // nothing happens.
                    holder.rlRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    break;
                case "5":
                    holder.btnRight.setText("已取消");
                    holder.rlRight.setOnClickListener(null);
                    break;
                case "4":
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.icon_repair_complete);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    holder.btnRight.setCompoundDrawables(drawable1, null, null, null);
                    holder.btnRight.setText("已完成");
                    holder.rlRight.setOnClickListener(null);

                    break;
            }
        }

        // Wired for every row in both modes; the dialog shows the raw phone string as its message.
        holder.rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MyDialog myDialog = new MyDialog(context);
                myDialog.setTitle("提示");
                myDialog.setMessage(empTel);
                myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call. FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is
                        // not an Activity.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"+ empTel));
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(phoneIntent);
                    }
                });
                myDialog.setNoOnclickListener("取消", myDialog::dismiss);
                myDialog.show();
            }
        });

        // Set on every bind so a recycled row reports the current order id, not the one it last
        // showed.
        holder.itemView.setTag(list.get(position).getFixOrderId());
    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0 and later addData calls
     * have a list to append to.
     */
    public void setItems(List<FixOrderListBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        if (orderListDbBeen == null){
            list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Only redraws; use it after changing the list object that was passed to setItems.
     */
    public void setItems() {
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws all rows. For example, 10 rows plus a page of 5
     * gives 15 rows.
     */
    public void addData(List<FixOrderListBean.DataBean> orderListDbBeen){
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than throwing when no list is held.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (null!=mOnItemClickListener) {
            mOnItemClickListener.onItemClick(v, (String)v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Supplies the PopListener that both the verify button and the transfer button call.
     */
    public void setOnXXClickListener(PopListener listener) {
        this.listener = listener;
    }

    public void setOnTakeOrderClickListener(TakeOrderListener2 listener){
        this.takeOrderListener = listener;
    }

    public void setOnCancelClickListener(CancelListener listener){
        this.cancelListener = listener;
    }


    //item点击监听接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * data is the row's fix order id, taken from the itemView tag.
         */
        void onItemClick(View view , String data);
    }

    public interface PopListener {
        /**
         * Receives the order id from the verify button in the first mode and from the transfer
         * button in the other.
         */
        void onVerifyClick(String id);
    }

    public interface TakeOrderListener2 {
        /**
         * tel is the order's employee phone, read from the list when the take-order button is
         * clicked.
         */
        void onTakeOrderClick2(String id, String tel);
    }

    public interface CancelListener {
        /**
         * Called with no arguments after the server accepts a cancel, so the owner must reload the
         * orders itself.
         */
        void onCancelClick();
    }
}
