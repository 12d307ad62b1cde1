/*
 * Shows recommended employees in a RecyclerView, each row with a name, an avatar and a selection
 * marker. Row data comes from list, and the parallel flag list, indexed the same way, decides
 * whether a row's marker is visible. During binding each row's position is stored as its item
 * view's tag. The shared click handler reads that tag back to tell the registered listener which
 * row was tapped.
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
import cn.braneria.yuebaidealer.bean.RecommendBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class EmpRecommendAdapter extends RecyclerView.Adapter<EmpRecommendAdapter.ViewHolder> implements
		View.OnClickListener {

	public Context context; //上下文
	private List<RecommendBean.DataBean> list;
	/**
	 * Read by position in onBindViewHolder, so it needs at least as many entries as list, or
	 * binding throws IndexOutOfBoundsException.
	 */
	private ArrayList<Boolean> flag;

	public EmpRecommendAdapter(Context context, List<RecommendBean.DataBean> list,
	                           ArrayList<Boolean> flag) {
		this.context = context;
		this.list = list;
		this.flag = flag;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_emp, parent, false);
		// The adapter itself handles clicks for every row; the row is identified later from the
		// tag set in onBindViewHolder.
		itemView.setOnClickListener(this);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		RecommendBean.DataBean listBean = list.get(position);
		holder.tvEmpName.setText(listBean.getEmpName());
		// A null or empty avatar URL shows the default photo directly, without starting a Glide
		// load.
		if (listBean.getAvatar() == null || listBean.getAvatar().isEmpty()) {
			holder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
		} else {
			// Loads the avatar as a centre-cropped bitmap, with the default photo while loading
			// and on failure. The overridden setResource wraps the bitmap in a circular drawable
			// so the avatar is drawn as a circle.
			Glide.with(context)
					.load(listBean.getAvatar())
					.asBitmap()
					.placeholder(R.drawable.icon_position_photo)
					.error(R.drawable.icon_position_photo)
					.centerCrop()
					.into(new BitmapImageViewTarget(holder.ivEmpImage) {
						@Override
						protected void setResource(Bitmap resource) {
							RoundedBitmapDrawable circularBitmapDrawable =
									RoundedBitmapDrawableFactory.create(context.getResources(), resource);
							circularBitmapDrawable.setCircular(true);
							holder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
						}
					});
		}
		// Both branches set visibility because holders are recycled; with only one branch, a
		// reused row could keep the marker state of an earlier row.
		if (flag.get(position)) {
			holder.tvSelect.setVisibility(View.VISIBLE);
		} else {
			holder.tvSelect.setVisibility(View.GONE);
		}
		// The position is boxed to an Integer here; onClick unboxes it with the (int) cast.
		holder.itemView.setTag(position);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.iv_emp_image)
		ImageView ivEmpImage; //员工头像
		@Bind(R.id.tv_emp_name)
		TextView tvEmpName; //员工名字
		@Bind(R.id.tv_select)
		TextView tvSelect;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks that happen before a listener is set are ignored.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(view, (int) view.getTag());
		}
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	//define interface
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * Swaps in a new list and redraws every row. The flag list is not replaced here, so it must
	 * still cover the new list's size.
	 */
	public void setItems(List<RecommendBean.DataBean> bean) {
		this.list = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no rows are bound.
		return (list == null) ? 0 : list.size();
	}
}
