/*
 * Renders a RecyclerView of management functions from user profile data. Each row's function code
 * selects its icon through a fixed switch, and its function name becomes the label. The code, not
 * the position, is stored as the item view's tag, so the single click handler passes it to the
 * registered listener. The prompt flag affects only the red circle on the approval row, and
 * refreshData changes it and rebinds every row.
 */
package cn.braneria.yuebaidealer.view.adapter;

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
import cn.braneria.yuebaidealer.bean.UserProfileBean;

import java.util.List;

public class ManageAdapter extends RecyclerView.Adapter<ManageAdapter.ViewHolder>  implements
		View.OnClickListener{

	List<UserProfileBean.DataBean> list = null;
	public Context context; //上下文
	/**
	 * When true the approval row's red circle is hidden; when false it is shown.
	 */
	public boolean prompt; //提示

	public ManageAdapter(Context context, List<UserProfileBean.DataBean> data, boolean prompt) {
		this.context = context;
		this.list = data;
		this.prompt = prompt;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage, parent, false);
		itemView.setOnClickListener(this);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// A String switch compares with equals, so a null function code throws
		// NullPointerException here. A code not listed falls to default and leaves the icon as the
		// inflated layout or a recycled row left it.
		switch (list.get(position).getFuncCode()) {
			case "0201": //订单接待
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_orderintake));
				break;
			case "0202": //合单
				holder.ivManageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_merge));
				break;
			case "0203": //在线时长
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_servertime));
				break;
			case "0204": //转单
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_transfer));
				break;
			case "0205": //员工维护
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_staffmaintenance));
				break;
			case "0206": //员工定位
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_stafflocation));
				break;
			case "0207": //考勤
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_attendance));
				break;
			case "0208": //假期
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_holidays));
				break;
			case "0209": //审批
				// Only the "0209" case sets tvCircle's visibility. Every other row keeps whatever
				// visibility the inflated layout or a recycled row gave it.
				if (prompt) {
					holder.tvCircle.setVisibility(View.GONE);
				} else {
					holder.tvCircle.setVisibility(View.VISIBLE);
				}
				holder.ivManageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_approval));
				break;
			case "0210": //驿站调拨
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_siteexchange));
				break;
			case "0211": //驿站临时工
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_temporarily));
				break;
			case "0212": //我的订单
				holder.ivManageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_order));
				break;
			case "0213": //服务管理
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_servicemanagement));
				break;
			// Case order has no effect on matching, so "0215" listed before "0214" behaves the
			// same as numeric order.
			case "0215": //发优惠券
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_sendcoupon));
				break;
			case "0214": //客户管理
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_customer));
				break;
			case "0216": //白金钻卡管理
				holder.ivManageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_vipcard));
				break;
			case "0217": //收费会员
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_payingmembers));
				break;
			case "0218": //三轮车管理
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_tricycle));
				break;
			case "0219": //设备解绑
				holder.ivManageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_device));
				break;
			case "0220": //账单查询
				holder.ivManageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_bill));
				break;
			case "0221": //我的实时订单
				holder.ivManageIcon
						.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_admin_realtimeorder));
				break;
			default:
				break;
		}
		holder.tvManageText.setText(list.get(position).getFuncName());
		// The tag holds the function code String, which onClick casts back to String for the
		// listener.
		holder.itemView.setTag(list.get(position).getFuncCode());
	}

	@Override
	public void onClick(View v) {
		// Without a listener set, clicks are ignored.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(v, (String) v.getTag());
		}
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	//define interface
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, String data);
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * notifyDataSetChanged rebinds every row even though only the approval row reads prompt.
	 */
	public void refreshData(boolean prompt) {
		this.prompt = prompt;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return (list == null) ? 0 : list.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.iv_manage_icon)
		ImageView ivManageIcon;

		@Bind(R.id.tv_manage_text)
		TextView tvManageText;

		@Bind(R.id.tv_red_circle)
		TextView tvCircle;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
