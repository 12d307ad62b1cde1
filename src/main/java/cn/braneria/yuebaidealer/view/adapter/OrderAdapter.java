/*
 * Shows a list of orders in a RecyclerView and, for each row, chooses which action buttons appear
 * from the adapter's mark and the order's flags. onBindViewHolder fills the text, wires buttons
 * that open other screens or call setOrderStep, and tags the row view with its bean and a status
 * code. setOrderStep sends the step to OrderApi and, on a "true" result, acts on whichever button
 * last set clickBtnInfo, driving the owning fragment through setCurrent2, setCurrentStartService
 * or bindBle. clickBtnInfo and status_detail are shared by all rows, so their values come from the
 * most recent click or bind.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.api.impl.OrderApi;
import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.bean.OrderDetailBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.OrderImageUploadActivity;
import cn.braneria.yuebaidealer.view.activity.OrderParkActivity;
import cn.braneria.yuebaidealer.view.activity.OrderScoreActivity;
import cn.braneria.yuebaidealer.view.activity.OrderTurnActivity;
import cn.braneria.yuebaidealer.view.fragment.OrderItemFragment;
import cn.braneria.yuebaidealer.view.wight.MyDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Starts as an empty list, but setItems replaces it with the caller's own list reference, so
     * removeEmp, clear and addData then change that list too; getItemCount and addData also cope
     * with it being null.
     */
    private List<OrderBean.DataBean> list = new ArrayList<>();
    public Context context;
    /**
     * Compared with AppConfig.PARAM_UNTAKING and PARAM_FINISHED in onBindViewHolder; any other
     * value takes the in-service branch. It must not be null, since equals is called on it.
     */
    private String mark;
    public OrderItemFragment acivity;
    /**
     * Set by a button's click handler just before setOrderStep is called, and read only when the
     * response arrives, so the last button pressed decides what the result does.
     */
    private String clickBtnInfo;
    private String tel;


    public OrderAdapter(Context context, OrderItemFragment fragment, String mark) {
        super();
        this.context = context;
        this.acivity = fragment;
        this.mark = mark;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row gets the parent's layout params, while
        // RecyclerView itself does the attaching.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        // 将创建的View注册点击事件
        v.setOnClickListener(v1 -> {
            if (mOnItemClickListener != null) {

                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v1, (OrderBean.DataBean) v1.getTag(R.id.dateBean), (String) v1.getTag(R.id.position));
            }
        });

        return new ViewHolder(v);
    }

    /**
     * One field for the whole adapter: each branch of onBindViewHolder writes a code ("1"
     * awaiting, "2" start, "3" complete, "4" rated, "5" unrated), which is then copied into the
     * row's position tag. A bind where no branch writes it tags the row with the value left by an
     * earlier bind.
     */
    private String status_detail;

    /**
     * Views are recycled, so a button that a branch shows or wires in one case is hidden, or its
     * listener cleared, in the other.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value is read again from the list by position; the getters are called on the bean
        // without null checks.
        String wait = list.get(position).getOrderStatusDesc();
        String rush = list.get(position).getUrgentStatus();
        String empTag = list.get(position).getEmpName();
        String product = list.get(position).getProduct();
        String car = list.get(position).getCarInfo();
        String address = list.get(position).getPosition();
        String time = list.get(position).getTime();
        tel = list.get(position).getCustomerTel();
        String orderSn = list.get(position).getOrderSn();
        holder.tvWait.setText(wait);
        holder.tvEmp.setText(empTag);
        holder.tvProduct.setText(product);
        holder.tvCar.setText(car);
        holder.tvAddress.setText(address);
        holder.tvTime.setText(time);

        String btMac = list.get(position).getBtMac();

        // Only the exact string "1" marks an urgent order; any other value, null included, shows
        // the time icon instead, so exactly one of the two icons is visible.
        if ("1".equals(rush)) {
            holder.ivRush.setVisibility(View.VISIBLE);
            holder.ivTime.setVisibility(View.GONE);
        } else {
            holder.ivRush.setVisibility(View.GONE);
            holder.ivTime.setVisibility(View.VISIBLE);
        }

        if (mark.equals(AppConfig.PARAM_UNTAKING)) {//待接单
            status_detail = "1";
            String supportTransfer = list.get(position).getSupportTransfer();
            String parkingPhotoUrl = list.get(position).getParkingPhotoUrl();
            String acceptOrder = list.get(position).getAcceptOrder();
            String stepStatus = list.get(position).getStepStatus();
            // The extra badge appears only when stepStatus is "6".
            if ("6".equals(stepStatus)) {
                holder.ivQiang.setVisibility(View.VISIBLE);
            } else {
                holder.ivQiang.setVisibility(View.GONE);
            }

            // The whole button bar is hidden only when all three hold. For example,
            // supportTransfer "2", an empty photo URL and acceptOrder "1" keep the bar visible
            // with just the take button. parkingPhotoUrl must be non-null, since isEmpty is called
            // on it.
            if ("2".equals(supportTransfer) && parkingPhotoUrl.isEmpty() && "2".equals(acceptOrder)) {
                holder.llFunc.setVisibility(View.GONE);
            } else {
                holder.llFunc.setVisibility(View.VISIBLE);
            }

            if ("1".equals(supportTransfer)) {
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("订单转出");
                // The lambda captures the position from bind time, and it is passed along so the
                // result can refer back to this row. Starting through the fragment with request
                // code 0 sends the result to the fragment rather than to the activity.
                holder.btnLeft.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("orderSn", list.get(position).getOrderSn());
                    intent.putExtra("position", position);
                    intent.setClass(context, OrderTurnActivity.class);
                    acivity.startActivityForResult(intent, 0 );
                });
            } else {
                holder.btnLeft.setVisibility(View.GONE);
            }

            if (!parkingPhotoUrl.isEmpty()) {
                holder.llCenter.setVisibility(View.VISIBLE);
                holder.btnCenter.setText("停车照片");
                holder.llCenter.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("url", parkingPhotoUrl);
                    intent.setClass(context, OrderParkActivity.class);
                    acivity.startActivity(intent);
                });
            } else {
                holder.llCenter.setVisibility(View.GONE);
            }
            if ("1".equals(acceptOrder)) {
                holder.rlRight.setVisibility(View.VISIBLE);
                holder.btnRight.setText("接单");
                // setCompoundDrawables draws with the drawable's own bounds, so those bounds are
                // set to its minimum size first; without them the icon would have zero size.
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_order_calling);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.btnRight.setCompoundDrawables(drawable, null, null, null);
                // Records "take" both in clickBtnInfo and under ORDER_EMPTY_STATUE in shared
                // preferences, then asks the server to take the order with an empty btMac.
                holder.rlRight.setOnClickListener(v -> {
                    clickBtnInfo = "take";
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.ORDER_EMPTY_STATUE, "take");
                    setOrderStep("take", orderSn, "", position);//点击按钮,告知网络更改订单状态
                });
            } else {
                holder.rlRight.setVisibility(View.GONE);
            }

        } else if (mark.equals(AppConfig.PARAM_FINISHED)) {
            // A scoreStatus of "2" means the order has been rated; the score screen is then opened
            // through the context rather than through the fragment.
            if ("2".equals(list.get(position).getScoreStatus())) {//已评价
                status_detail = "4";
                holder.btnLeft.setText("查看评价");
                holder.btnLeft.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("orderSn", list.get(position).getOrderSn());
                    intent.setClass(context, OrderScoreActivity.class);
                    context.startActivity(intent);
                });
            } else {
                status_detail = "5";
                holder.btnLeft.setText("未评价");
                // Clearing the listener stops a recycled row from still opening another order's
                // score page.
                holder.btnLeft.setOnClickListener(null);

            }

        } else {
            // The right button is always shown in this branch, with its text and listener reset
            // first. The two checks below may then overwrite them, and since completeOrder is
            // checked after startWash, an order with both set to "1" ends up with the complete
            // action.
            holder.rlRight.setVisibility(View.VISIBLE);
            holder.btnRight.setText("");
            holder.rlRight.setOnClickListener(null);
            if ("1".equals(list.get(position).getSupportTransfer())) {
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("订单转出");
                holder.btnLeft.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("orderSn", list.get(position).getOrderSn());
                    intent.putExtra("position",position);
                    intent.setClass(context, OrderTurnActivity.class);
                    acivity.startActivityForResult(intent, 0);
                });
            } else {
                holder.btnLeft.setVisibility(View.GONE);
            }
            if (!(list.get(position).getParkingPhotoUrl()).isEmpty()) {
                String photo = list.get(position).getParkingPhotoUrl();
                holder.llCenter.setVisibility(View.VISIBLE);
                holder.btnCenter.setText("停车照片");
                holder.llCenter.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("url", photo);
                    intent.setClass(context, OrderParkActivity.class);
                    acivity.startActivity(intent);
                });
            } else {
                holder.llCenter.setVisibility(View.GONE);
            }


            // Starting service asks for confirmation in a dialog before calling setOrderStep.
            if ("1".equals(list.get(position).getStartWash())) {
                status_detail = "2";//开始服务
                holder.btnRight.setText("开始服务");

                holder.rlRight.setBackgroundColor(context.getResources().getColor(R.color.order_start));
                holder.rlRight.setOnClickListener(v -> {
                    MyDialog myDialog = new MyDialog(context);
                    myDialog.setTitle("提示");
                    myDialog.setMessage("确认开始服务?");
                    myDialog.setYesOnclickListener("确定", () -> {
                        clickBtnInfo = "start";

                        // The check reads the list at click time, but the value passed is btMac
                        // captured at bind time. setOrderStep never sends btMac to the server; it
                        // only uses it to decide whether to start a Bluetooth link after success.
                        if (list.get(position).getBtMac().isEmpty()) {
                            setOrderStep("startwash", orderSn, "", position);//点击按钮,告知网络更改订单状态
                        } else {
                            setOrderStep("startwash", orderSn, btMac, position);//点击按钮,告知网络更改订单状态
                        }
                        myDialog.dismiss();

                    });
                    myDialog.setNoOnclickListener("取消", () -> {
                        myDialog.dismiss();
                    });
                    myDialog.show();
                });


            }


            if ("1".equals(list.get(position).getCompleteOrder())) {

                status_detail = "3";//完成订单
                holder.btnRight.setText("完成服务");
                // Assigned on click, not at bind time, so only pressing the button changes the
                // branch the next setOrderStep result takes.
                holder.rlRight.setBackgroundColor(context.getResources().getColor(R.color.common_red));
                // Without a btMac, this goes straight to image upload with the four photo titles
                // as extras. With a btMac, it stores the order number and titles under
                // SHARED_PATH_ORDER and asks the fragment to bind the device for "complete".
                // Either way getEmpPicTitle needs at least four entries, or get(3) throws. No
                // server call is made here.
                holder.rlRight.setOnClickListener(v -> {
                    clickBtnInfo = "complete";
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.ORDER_EMPTY_STATUE, "complete");
                    if (list.get(position).getBtMac().isEmpty()) {

                        Toast.makeText(context, "完成服务", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("orderSn", list.get(position).getOrderSn());
                        intent.putExtra("title1", list.get(position).getEmpPicTitle().get(0));
                        intent.putExtra("title2", list.get(position).getEmpPicTitle().get(1));
                        intent.putExtra("title3", list.get(position).getEmpPicTitle().get(2));
                        intent.putExtra("title4", list.get(position).getEmpPicTitle().get(3));
                        intent.setClass(context, OrderImageUploadActivity.class);
                        context.startActivity(intent);
                    } else {
                        SharedPreferencesUtil.put(AppConfig.SHARED_PATH_ORDER, context, "orderSn", list.get(position).getOrderSn());
                        SharedPreferencesUtil.put(AppConfig.SHARED_PATH_ORDER, context, "title1", list.get(position).getEmpPicTitle().get(0));
                        SharedPreferencesUtil.put(AppConfig.SHARED_PATH_ORDER, context, "title2", list.get(position).getEmpPicTitle().get(1));
                        SharedPreferencesUtil.put(AppConfig.SHARED_PATH_ORDER, context, "title3", list.get(position).getEmpPicTitle().get(2));
                        SharedPreferencesUtil.put(AppConfig.SHARED_PATH_ORDER, context, "title4", list.get(position).getEmpPicTitle().get(3));
                        acivity.bindBle(list.get(position).getBtMac(), "", "complete");
                    }



                });


            }

        }

        // These tags are what both click paths read, so they must be refreshed on every bind,
        // including recycled views.
        holder.itemView.setTag(R.id.dateBean, list.get(position));
        holder.itemView.setTag(R.id.position, status_detail);


    }

    //订单操作步骤
    private void setOrderStep(String type, String orderSn, String btMac, int position) {
        // The employee id sent to the server is the value stored under AUTO_LOGIN_USER_TEL_COOKIE
        // in the login preferences, or "" if none is stored.
        String employId = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
        // subscribeOn puts the request on the io scheduler wherever it appears in the chain.
        // Because observeOn comes first, both filters and the subscriber run on the main thread,
        // which is why they can show Toasts.
        OrderApi.setOrderStep(employId, orderSn, type, "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(response -> {

                    if (response != null) {
                        return true;
                    } else {
                        return false;
                    }

                })
                .filter(baseBean -> {
                    if (baseBean.getResult().equals("false")) {
                        Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return baseBean.getResult().equals("true");
                })
                .subscribe(BaseBean -> {
                    // Switches on the field's value when the response arrives, not when the
                    // request was made.
                    switch (clickBtnInfo) {
                        case "take":

                            Toast.makeText(context, "接单成功", Toast.LENGTH_SHORT).show();
                            // 使用被接订单的客户电话,而非最后绑定的条目 (a local: the reload below rebinds rows into the field)
                            String tel = list.get(position).getCustomerTel();
                            // The fragment is told to switch views before the dial prompt appears.
                            acivity.setCurrent2();


                            MyDialog myDialog = new MyDialog(context);
                            myDialog.setTitle("提示");
                            myDialog.setMessage(tel);
                            myDialog.setYesOnclickListener("呼叫", () -> {
                                myDialog.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in.
                                // NEW_TASK is set because the context need not be an Activity.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            });
                            myDialog.setNoOnclickListener("取消", () -> {
                                myDialog.dismiss();
                            });
                            myDialog.show();

                            break;
                        case "start":


                            // The fragment is told service has started. A Bluetooth bind with the
                            // order's delay-close time follows only when the caller passed a
                            // non-empty btMac; otherwise a Toast confirms the start.
                            acivity.setCurrentStartService();

                            if (!btMac.isEmpty()) {//等待校验连接是否成功
                                acivity.bindBle(list.get(position).getBtMac(), list.get(position).getBtDelayCloseTime(), "start");

                            } else {
                                Toast.makeText(context, "开始服务", Toast.LENGTH_SHORT).show();

                            }


                            break;
                        // A "complete" result needs no further action here.
                        case "complete":

                            break;
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setItems(List<OrderBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        notifyDataSetChanged();
    }

    /**
     * Removes by index from the current list; the caller must pass a valid position, such as the
     * one sent to the transfer screen.
     */
    public void removeEmp(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row without changing the list, for callers that changed the shared list in
     * place.
     */
    public void setItems() {
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list, unlike addData and getItemCount.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list makes the new list become the adapter's list; otherwise the new items are
     * appended to the end.
     */
    public void addData(List<OrderBean.DataBean> orderListDbBeen) {
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated binder
     * for this class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_qiang)
        ImageView ivQiang;
        @Bind(R.id.iv_rush)
        ImageView ivRush;
        @Bind(R.id.iv_time)
        ImageView ivTime;
        @Bind(R.id.tv_repair_tag)
        TextView tvEmp;
        @Bind(R.id.textView1)
        TextView textView1;
        @Bind(R.id.tv_wait)
        TextView tvWait;
        @Bind(R.id.tv_product)
        TextView tvProduct;
        @Bind(R.id.tv_car)
        TextView tvCar;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.LinearLayout)
        LinearLayout LinearLayout;
        @Bind(R.id.btn_left)
        TextView btnLeft;
        @Bind(R.id.ll_center)
        RelativeLayout llCenter;
        @Bind(R.id.btn_center)
        TextView btnCenter;
        @Bind(R.id.btn_right)
        TextView btnRight;
        @Bind(R.id.rl_right)
        RelativeLayout rlRight;
        @Bind(R.id.ll_func)
        LinearLayout llFunc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads the same two tags as the listener set in onCreateViewHolder, so both paths pass the
     * same bean and status code.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (OrderBean.DataBean) v.getTag(R.id.dateBean), (String) v.getTag(R.id.position));
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * statusDetail is the status_detail code that was tagged on the row at its last bind.
         */
        void onItemClick(View view, OrderBean.DataBean dateBean, String statusDetail);
    }

    /**
     * While this is null, row clicks do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
