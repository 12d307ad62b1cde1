/*
 * Shows one expandable card per leave request in a RecyclerView, and for the pending list lets the
 * user refuse or agree to each request. The host fragment supplies rows through setItems or
 * addData. Both store the list and refresh it, and when the list is empty setItems reports this to
 * the fragment chosen by status. onBindViewHolder fills in the name, station, date and reason,
 * then shows either the refuse/agree buttons or the result panel, depending on whether status
 * equals AppConfig.NO_APPROVE. A refusal or an agreement is sent through LeavePresenter, the row
 * is removed locally and a flag is written to shared preferences. Each bean's visible flag keeps a
 * card's expanded state when views are recycled.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.view.fragment.LeaveApproveFragment;
import cn.braneria.yuebaidealer.view.fragment.LeaveNoFragment;
import cn.braneria.yuebaidealer.view.wight.MyDialog;
import cn.braneria.yuebaidealer.view.wight.StationPopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;
import java.util.TimerTask;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.ViewHolder> {
    /**
     * Used only by scroll, to bring a newly expanded card into view.
     */
    RecyclerView recyclerView;
    /**
     * Null until setItems or addData first runs. The caller's list is stored, not copied, so
     * remove and addAll here also change the caller's list.
     */
    private List<LeaveBean.DataBean> list;
    public Activity mActivity;
    /**
     * Set only by the second constructor, and the fragment told about an empty list when status is
     * not NO_APPROVE.
     */
    public LeaveApproveFragment contextLeaveApprove;
    /**
     * Set only by the first constructor; it is used for empty-list reports and for the preference
     * writes after a decision.
     */
    public LeaveNoFragment contextLeaveWait;
    /**
     * Chooses both the bound layout branch and which fragment setItems reports to, so it must
     * match the constructor used.
     */
    private final String status;

    public LeaveAdapter(Activity mActivity, LeaveNoFragment context, String status, RecyclerView recyclerView) {
        this.mActivity = mActivity;
        this.contextLeaveWait = context;
        this.status = status;
        this.recyclerView = recyclerView;
    }

    public LeaveAdapter(Activity mActivity, LeaveApproveFragment context, String status, RecyclerView recyclerView) {
        this.mActivity = mActivity;
        this.contextLeaveApprove = context;
        this.status = status;
        this.recyclerView = recyclerView;
    }

    @Override
    public LeaveAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing parent with false gives the row its parent's layout params without attaching it;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LeaveAdapter.ViewHolder holder, final int position) {
        final LeaveBean.DataBean listBean = list.get(position);
        // A non-empty avatar URL is loaded as a bitmap, centre-cropped and wrapped in a circular
        // drawable. The same icon serves as placeholder and error image.
        if (listBean.getEmpAvatar() != null && !listBean.getEmpAvatar().isEmpty()) {
            Glide.with(mActivity).load(listBean.getEmpAvatar()).asBitmap().placeholder(R.drawable.icon_position_photo).error(R.drawable.icon_position_photo).centerCrop().into(new BitmapImageViewTarget(holder.ivEmpImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so an earlier
            // row's avatar cannot later replace the default icon.
            Glide.clear(holder.ivEmpImage);
            holder.ivEmpImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_position_photo));
        }
        //设置员工名字
        holder.tvEmpName.setText(listBean.getEmpName());

        //员工所在街道
        holder.tvEmpStreet.setText(listBean.getEmpStation());

        //设置请假日期
        holder.tvLeaveDate.setText(listBean.getOnLeaveDate());

        //设置请假事由
        holder.tvLeaveReason.setText(listBean.getReason());

        //设置请假状态

        if (status.equals(AppConfig.NO_APPROVE)) {
            // Pending requests show the action buttons and hide both the result panel and the
            // status icon.
            holder.llBtnLeave.setVisibility(View.VISIBLE);
            holder.llLeaveResult.setVisibility(View.GONE);
            holder.ivLeaveStatus.setVisibility(View.GONE);
            holder.btnLeaveRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new popup is built on each click from this bean's refuse list, and the
                    // chosen index is later read back from that same list.
                    final StationPopupWindow stationPopupWindow = new StationPopupWindow(mActivity, listBean.getRefuseList(), "拒绝原因");
                    if (!stationPopupWindow.isShowing()) {
                        stationPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                    // Called with true when the popup opens and with false in the dismiss
                    // listener, so the two calls stay paired.
                    stationPopupWindow.setWindowAlpa(mActivity, true);
                    stationPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            stationPopupWindow.dismiss();
                            stationPopupWindow.setWindowAlpa(mActivity, false);
                        }
                    });
                    stationPopupWindow.setOnPopupWindowClickListener(new StationPopupWindow.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int i) {
                            // A refusal sends the request id, "2" and the chosen reason text.
                            LeavePresenter leavePresenter = new LeavePresenter(mActivity);
                            leavePresenter.approveOnLeaveRequest(listBean.getRequestId(), "2", listBean.getRefuseList().get(i));
                            // Removes the row at the position this holder was bound with.
                            // notifyDataSetChanged then rebinds every row, so each listener
                            // captures its new position.
                            list.remove(position);
                            // Writes "leave" under LEAVE_PAGE through the pending fragment's
                            // activity. This is reached only in the NO_APPROVE branch, which
                            // relies on contextLeaveWait having been set.
                            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, contextLeaveWait.getActivity(), AppConfig.LEAVE_PAGE, "leave");
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            holder.btnLeaveAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent until the yes button is pressed; "取消" only closes the
                    // dialog.
                    final MyDialog dialog = new MyDialog(mActivity);
                    dialog.setTitle("提示");
                    dialog.setMessage("确定同意请假?");
                    dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            LeavePresenter leavePresenter=new LeavePresenter(mActivity);
                            // An agreement sends the request id, "1" and an empty reason.
                            leavePresenter.approveOnLeaveRequest(listBean.getRequestId(),"1","");
                            dialog.dismiss();
                            list.remove(position);
                            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, contextLeaveWait.getActivity(), AppConfig.LEAVE_PAGE, "leave");
                            notifyDataSetChanged();
                        }
                    });
                    dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            // Decided requests hide the buttons and show the result panel with a status icon.
            holder.llLeaveResult.setVisibility(View.VISIBLE);
            holder.ivLeaveStatus.setVisibility(View.VISIBLE);
            holder.llBtnLeave.setVisibility(View.GONE);

            // Only a status description exactly equal to "已拒绝" shows the refuse icon and the
            // stored refusal reason. Any other value shows the agree icon and the fixed text "同意".
            if (listBean.getStatusDesc().equals("已拒绝")) {
                holder.ivLeaveStatus.setImageResource(R.drawable.icon_leave_refuse);
                holder.tvLeaveResultDescribe.setText(listBean.getRefusereasondesc());
            } else {
                holder.ivLeaveStatus.setImageResource(R.drawable.icon_leave_agree);
                holder.tvLeaveResultDescribe.setText("同意");
            }
        }
        // Toggles the details section by its current visibility and mirrors the new state into the
        // bean. Expanding also scrolls the card fully into view.
        holder.rlEmpInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.rlEmpLeave.getVisibility() == View.GONE) {
                    holder.rlEmpLeave.setVisibility(View.VISIBLE);
                    holder.ivLeaveArrow.setImageResource(R.drawable.menu_dropdown_turn);
                    listBean.setVisible(true);
                    scroll(holder.itemView);

                } else {
                    holder.rlEmpLeave.setVisibility(View.GONE);
                    holder.ivLeaveArrow.setImageResource(R.drawable.menu_dropdown);
                    listBean.setVisible(false);
                }
            }
        });
        // Holders are reused, so the expansion state must be restored from the bean on every bind.
        // Without this, a recycled card would keep the previous row's state.
        if (listBean.isVisible()) {
            holder.rlEmpLeave.setVisibility(View.VISIBLE);
            holder.ivLeaveArrow.setImageResource(R.drawable.menu_dropdown_turn);
        } else {
            holder.rlEmpLeave.setVisibility(View.GONE);
            holder.ivLeaveArrow.setImageResource(R.drawable.menu_dropdown);
        }
        // Lets any code holding the item view get back the bean it shows.
        holder.itemView.setTag(listBean);
    }

    /**
     * Replaces the stored reference. An empty list notifies the pending or approved fragment
     * according to status before the refresh.
     */
    public void setItems(List<LeaveBean.DataBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        if (list.size() == 0) {
            if(status.equals(AppConfig.NO_APPROVE)){
                contextLeaveWait.isEmpty();
            }else{
                contextLeaveApprove.isEmpty();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With no list yet, this goes through setItems so the empty-list check still runs. Otherwise
     * it appends to the existing list, which is also the caller's original list.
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
     * The fields are filled by ButterKnife.bind in the constructor, which is why each annotated
     * field has a matching id in item_leave.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.line)
        TextView line;
        @Bind(R.id.iv_emp_image)
        ImageView ivEmpImage;
        @Bind(R.id.tv_emp_name)
        TextView tvEmpName;
        @Bind(R.id.tv_leave_date)
        TextView tvLeaveDate;
        @Bind(R.id.iv_leave_arrow)
        ImageView ivLeaveArrow;
        @Bind(R.id.tv_emp_street)
        TextView tvEmpStreet;
        @Bind(R.id.rl_emp_info)
        RelativeLayout rlEmpInfo;
        @Bind(R.id.tv_line)
        TextView tvLine;
        @Bind(R.id.tv_leave_text)
        TextView tvLeaveText;
        @Bind(R.id.tv_leave_reason)
        TextView tvLeaveReason;
        @Bind(R.id.tv_line2)
        TextView tvLine2;
        @Bind(R.id.btn_leave_refuse)
        Button btnLeaveRefuse;
        @Bind(R.id.btn_leave_agree)
        Button btnLeaveAgree;
        @Bind(R.id.ll_btn_leave)
        LinearLayout llBtnLeave;
        @Bind(R.id.tv_leave_result)
        TextView tvLeaveResult;
        @Bind(R.id.tv_leave_result_describe)
        TextView tvLeaveResultDescribe;
        @Bind(R.id.ll_leave_result)
        RelativeLayout llLeaveResult;
        @Bind(R.id.rl_emp_leave)
        RelativeLayout rlEmpLeave;
        @Bind(R.id.iv_leave_status)
        ImageView ivLeaveStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The work is posted so that it runs after the expanded section has been laid out and
     * getBottom reflects the new height.
     */
    private void scroll(final View itemView) {
        // The TimerTask is used only as a Runnable for View.post and is never scheduled on a
        // Timer.
        itemView.post(new TimerTask() {
            public void run() {
                // For example, a bottom of 1500 in a list 1200 tall gives 300, and the list
                // scrolls up by that much. A card that already fits gives zero or less, and
                // nothing moves.
                int offs = itemView.getBottom() - recyclerView.getHeight();
                if (offs > 0) {
                    recyclerView.smoothScrollBy(0, offs);
                }
            }
        });
    }
}
