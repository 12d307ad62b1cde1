/*
 * Shows leave requests as RecyclerView rows and, for pending requests, lets the user approve or
 * refuse each one. Callers supply data through setItems or addData; onCreateViewHolder inflates
 * item_leave, and onBindViewHolder fills each row from the list and wires its buttons. The status
 * given at construction sets the mode for all rows: if it equals AppConfig.NO_APPROVE the rows
 * show agree and refuse buttons, otherwise they show the recorded result. A decision is sent
 * through a new LeavePresenter, after which that entry is removed from the list and the rows are
 * redrawn. Row clicks reach onClick, which passes the row's tagged bean to any listener set with
 * setOnItemClickListener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.view.fragment.LeaveNoFragment;
import cn.braneria.yuebaidealer.view.wight.MyDialog;
import cn.braneria.yuebaidealer.view.wight.StationPopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;
import java.util.TimerTask;

public class LeaveApproveAdapter extends RecyclerView.Adapter<LeaveApproveAdapter.ViewHolder>
        implements View.OnClickListener {
    /**
     * The fragment is the Glide lifecycle owner and the source of Resources, and setItems calls
     * its isEmpty() when it receives a list with no entries.
     */
    public LeaveNoFragment context;
    /**
     * Activity used to build the refuse popup, the confirm dialog and each LeavePresenter, and
     * passed to setWindowAlpa.
     */
    public Activity mActivity;
    /**
     * Read only by scroll, which compares a row's bottom edge with this view's height.
     */
    RecyclerView recyclerView;
    /**
     * Fixed for the adapter's lifetime and compared with AppConfig.NO_APPROVE on every bind.
     */
    private final String status;
    /**
     * Null until setItems or addData runs. setItems keeps the caller's list object itself, so
     * removals and appends made here also change the caller's list.
     */
    private List<LeaveBean.DataBean> list;

    /****
     * 点击监听回调接口的初始化定义
     ****/
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /****
     * 点击监听回调接口
     ****/
    interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, LeaveBean.DataBean entity);
    }

    public LeaveApproveAdapter(Activity mActivity, LeaveNoFragment context, String status, RecyclerView recyclerView) {
        this.mActivity = mActivity;
        this.context = context;
        this.status = status;
        this.recyclerView = recyclerView;
    }

    @Override
    public LeaveApproveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params. Setting the adapter as the row's click listener means onClick receives the root
        // view whose tag is set in onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final LeaveApproveAdapter.ViewHolder holder, final int position) {
        final LeaveBean.DataBean listBean = list.get(position);
        // Only a non-null, non-empty avatar URL starts a load; otherwise the row falls back to the
        // placeholder drawable.
        if ((listBean.getEmpAvatar() != null) && !listBean.getEmpAvatar().isEmpty()) {
            Glide.with(context).load(listBean.getEmpAvatar()).asBitmap().placeholder(R.drawable.icon_position_photo)
                    .error(R.drawable.icon_position_photo).centerCrop().into(new BitmapImageViewTarget(holder.ivEmpImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            // Rows are recycled, so clearing cancels any load still pending for this ImageView
            // from an earlier row, which could otherwise overwrite the placeholder.
            Glide.clear(holder.ivEmpImage);
            holder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        }
        holder.tvEmpName.setText(listBean.getEmpName());
        holder.tvEmpStreet.setText(listBean.getEmpStation());
        holder.tvLeaveDate.setText(listBean.getOnLeaveDate());
        holder.tvLeaveReason.setText(listBean.getReason());
        // Pending mode shows the button bar and wires both decisions. Any other status shows the
        // result area instead.
        if (status.equals(AppConfig.NO_APPROVE)) {
            holder.llBtnLeave.setVisibility(View.VISIBLE);
            holder.btnLeaveRefuse.setOnClickListener(view1 -> {
                // A new popup is built on each tap, listing this entry's refuse reasons under the
                // given title.
                final StationPopupWindow stationPopupWindow =
                        new StationPopupWindow(mActivity, listBean.getRefuseList(), "拒绝原因");
                if (!stationPopupWindow.isShowing()) {
                    stationPopupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
                }
                stationPopupWindow.setWindowAlpa(mActivity, true);
                //添加pop窗口关闭事件
                stationPopupWindow.setOnDismissListener(() -> {
                    stationPopupWindow.dismiss();
                    stationPopupWindow.setWindowAlpa(mActivity, false);
                });
                // position1 indexes getRefuseList(); for example, picking the second listed reason
                // sends getRefuseList().get(1) together with "2".
                stationPopupWindow.setOnPopupWindowClickListener(position1 -> {
                    LeavePresenter leavePresenter = new LeavePresenter(mActivity);
                    leavePresenter.approveOnLeaveRequest(listBean.getRequestId(), "2",
                            listBean.getRefuseList().get(position1));
                    // Removes the entry at the position this row was bound with and redraws every
                    // row, so the handled request disappears from the pending list at once.
                    list.remove(position);
                    notifyDataSetChanged();
                });
            });
            // Agreeing asks for confirmation first; only the 确定 button sends the request, with "1"
            // and an empty reason.
            holder.btnLeaveAgree.setOnClickListener(view -> {
                final MyDialog dialog = new MyDialog(mActivity);
                dialog.setTitle("提示");
                dialog.setMessage("确定同意请假?");
                dialog.setYesOnclickListener("确定", () -> {
                    LeavePresenter leavePresenter = new LeavePresenter(mActivity);
                    leavePresenter.approveOnLeaveRequest(listBean.getRequestId(), "1", "");
                    dialog.dismiss();
                    list.remove(position);
                    notifyDataSetChanged();
                });
                dialog.setNoOnclickListener("取消", dialog::dismiss);
                dialog.show();
            });
        } else {
            holder.llLeaveResult.setVisibility(View.VISIBLE);
            holder.ivLeaveStatus.setVisibility(View.VISIBLE);
            // Only the exact status text 已拒绝 selects the refuse icon and the stored refusal
            // reason; any other status shows the agree icon and the fixed text 同意.
            if (listBean.getStatusDesc().equals("已拒绝")) {
                holder.ivLeaveStatus.setImageResource(R.drawable.icon_leave_refuse);
                holder.tvLeaveResultDescribe.setText(listBean.getRefusereasondesc());
            } else {
                holder.ivLeaveStatus.setImageResource(R.drawable.icon_leave_agree);
                holder.tvLeaveResultDescribe.setText("同意");
            }
        }
        // Tapping the info area toggles the detail section between GONE and VISIBLE and swaps the
        // arrow icon to match.
        holder.rlEmpInfo.setOnClickListener(v -> {
            if (holder.rlEmpLeave.getVisibility() == View.GONE) {
                holder.rlEmpLeave.setVisibility(View.VISIBLE);
                holder.ivLeaveArrow.setImageResource(R.drawable.menu_dropdown_turn);
            } else {
                holder.rlEmpLeave.setVisibility(View.GONE);
                holder.ivLeaveArrow.setImageResource(R.drawable.menu_dropdown);
            }
        });
        // The tag holds the row's LeaveBean.DataBean, which onClick hands to the listener.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View view) {
        /****
         * 这里是最重要的，因为显示Item数据的时候已经onCreateViewHolder和onBindViewHolder接管了
         * 这里使用的是回调机制，故这里的实现将控制权全部交付给View来实现，
         * 所该adapter对象如果要监听该方法，则一定要调用setOnItemClickListener方法来实现接口
         ****/
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (LeaveBean.DataBean) view.getTag());
        }
    }

    /**
     * 设置RecyclerView监听的方法
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The list must be non-null, since size() is read right away. An empty list both notifies the
     * fragment and clears the rows.
     */
    public void setItems(List<LeaveBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        Log.i("leaveAdapter-", list.size() + "---list.size()-------");
        Log.i("leaveAdapter-", list.size() + "-----orderListDbBeen。size-----");
        if (list.size() == 0) {
            context.isEmpty();
        }
        this.notifyDataSetChanged();
    }

    /**
     * The first call goes through setItems, so the empty check applies. Later calls append in
     * place to the list already held.
     */
    public void addData(List<LeaveBean.DataBean> orderListDbBeen) {
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until data has been supplied.
        return list == null ? 0 : list.size();
    }

    /**
     * Posting to the item view's queue delays the measurement until after pending layout. If the
     * row's bottom is at 1200 and the RecyclerView is 1000 tall, offs is 200 and the list scrolls
     * up by 200; a row that already fits gives offs of zero or less and causes no scroll.
     */
    private void scroll(View itemView) {
        itemView.post(new TimerTask() {

            @Override
            public void run() {
                int offs = itemView.getBottom() - recyclerView.getHeight();
                if (offs > 0) {
                    recyclerView.smoothScrollBy(0, offs);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_leave_agree)
        Button btnLeaveAgree;

        @Bind(R.id.btn_leave_refuse)
        Button btnLeaveRefuse;

        @Bind(R.id.iv_emp_image)
        ImageView ivEmpImage;

        @Bind(R.id.line)
        TextView line;

        @Bind(R.id.ll_btn_leave)
        LinearLayout llBtnLeave;

        @Bind(R.id.ll_leave_result)
        RelativeLayout llLeaveResult;

        @Bind(R.id.tv_emp_name)
        TextView tvEmpName;

        @Bind(R.id.tv_emp_street)
        TextView tvEmpStreet;

        @Bind(R.id.tv_leave_date)
        TextView tvLeaveDate;

        @Bind(R.id.tv_leave_result)
        TextView tvLeaveResult;

        @Bind(R.id.tv_leave_result_describe)
        TextView tvLeaveResultDescribe;

        @Bind(R.id.tv_leave_text)
        TextView tvLeaveText;

        @Bind(R.id.tv_line)
        TextView tvLine;

        @Bind(R.id.tv_line2)
        TextView tvLine2;

        @Bind(R.id.rl_emp_info)
        RelativeLayout rlEmpInfo;

        @Bind(R.id.rl_emp_leave)
        RelativeLayout rlEmpLeave;

        @Bind(R.id.iv_leave_arrow)
        ImageView ivLeaveArrow;

        @Bind(R.id.iv_leave_status)
        ImageView ivLeaveStatus;

        @Bind(R.id.tv_leave_reason)
        TextView tvLeaveReason;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from the row view, so each of these ids must exist in
            // item_leave before any bind runs.
            ButterKnife.bind(this, view);
        }
    }
}
