/*
 * Looks up a customer by phone number or plate and opens that customer's detail screen. The
 * entered text goes to CustomPresenter, which answers through the IcustomView callbacks.
 * setCustomCarData fills the result list. A tapped row or an 11-character entry leads to
 * getUserDetails, whose answer arrives in setCustomData and is packed into an Intent for
 * CustomDetailActivity. Typing hides the list under a shade until new results arrive. The views
 * must be bound in onCreate before initView, initToolbar and initAdapter use them.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.presenter.impl.CustomPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.CustomCarAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class CustomSearchActivity extends BaseActivity implements CustomPresenter.IcustomView {
	@Bind(R.id.toolbar_custom_search)    Toolbar toolbarCustomSearch;
	@Bind(R.id.et_custom_search) EditText etCustomSearch;
	@Bind(R.id.iv_custom_search) ImageView ivCustomSearch;
	@Bind(R.id.ll_custom_search) RelativeLayout llCustomSearch;
	@Bind(R.id.rv_custom_search) RecyclerView rvCustomSearch;
	@Bind(R.id.tv_shade)         View          tvShade;
	@Bind(R.id.progress_custom) ProgressBar   progressCustom;

	@Bind(R.id.activity_custom_search) RelativeLayout activityCustomSearch;
	private CustomCarAdapter mAdapter;
	private CustomPresenter  customPresenter;
	/**
	 * customerTel holds the text last searched or the phone number of the tapped row.
	 * setCustomData forwards it, so it must be set before getUserDetails is called.
	 */
	private String           customerTel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_search);
		// Binding must come before the init calls below, which use the bound fields. The presenter
		// is created first because the adapter's click listener calls it.
		ButterKnife.bind(this);
		customPresenter = new CustomPresenter(getActivity(), this);
		initView();
		initToolbar();
		initAdapter();
	}

	private void initToolbar() {
		toolbarCustomSearch.setNavigationOnClickListener(view -> getActivity().finish());
		toolbarCustomSearch.setTitle(R.string.nav_custom_search);
	}

	private void initView() {
		// The shade is made partly see-through, so the screen behind it stays faintly visible
		// while the list is hidden.
		tvShade.setAlpha(0.7f);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvCustomSearch.setHasFixedSize(true);
		rvCustomSearch.setLayoutManager(mLayoutManager);
		rvCustomSearch.addItemDecoration(new RecycleViewDivider(
				getActivity(), LinearLayoutManager.HORIZONTAL, 1,
				getResources().getColor(R.color.common_line)));

		etCustomSearch.setHint("手机号/车牌号");
		etCustomSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				rvCustomSearch.setVisibility(View.GONE);
				tvShade.setVisibility(View.VISIBLE);
				tvShade.setOnClickListener(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initAdapter() {
		mAdapter = new CustomCarAdapter(getActivity());
		rvCustomSearch.setAdapter(mAdapter);
		// Until setCustomCarData replaces this listener, a row tap stores the row's phone number
		// and asks the presenter for that customer's details.
		mAdapter.setOnItemClickListener((view, data) -> {
			customerTel = data.getCustomerTel();
			customPresenter.getUserDetails(customerTel);
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After unbind the view fields are null, which is why showLoading and hideLoading check
		// progressCustom before using it.
		ButterKnife.unbind(this);
		unsubscribe();
	}

	@OnClick(R.id.iv_custom_search)
	public void onClick() {
		// The keyboard is hidden before the input is read, so it does not cover the results or the
		// loader.
		InputMethodManager imm =
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etCustomSearch.getWindowToken(), 0);
		customerTel = etCustomSearch.getText().toString().trim();
		// The text is trimmed first, so an entry of only spaces counts as empty and shows a toast.
		// Any entry of exactly 11 characters, digits or not, is queried directly as a phone
		// number. Any other length, for example a 7-character plate, goes to getTelByCar instead.
		if (TextUtils.isEmpty(customerTel)) {
			Toast.makeText(getApplicationContext(), "请输入手机号或车牌号",
					Toast.LENGTH_SHORT).show();
		} else if (customerTel.length() == 11) {
			customPresenter.getUserDetails(customerTel);
		} else {
			customPresenter.getTelByCar(customerTel);
		}
	}

	@Override
	public void setCustomCarData(List<CustomCarBean.DataBean> bean) {
		// Undoes what typing did: the shade goes and the new results show.
		tvShade.setVisibility(View.GONE);
		rvCustomSearch.setVisibility(View.VISIBLE);
		mAdapter.setItems(bean);
		// This replaces the listener from initAdapter; it too keeps the tapped customer's phone for
		// setCustomData.
		mAdapter.setOnItemClickListener((view, data) -> {
			customerTel = data.getCustomerTel();
			customPresenter.getUserDetails(data.getCustomerTel());
		});

	}

	@Override
	public void setCustomOrderData(List<CustomOrderBean.DataBean> bean) {
		//Nothing
	}

	@Override
	public void setCustomCouponData(List<CouponBean.DataBean> bean) {
		//Nothing
	}

	@Override
	public void setCustomCommonsData(List<CustomCommentBean.DataBean> bean) {
		//Nothing
	}

	@Override
	public void setCustomData(CustomdeatailBean bean) {
		// Info needs 4 entries, or get throws IndexOutOfBoundsException; comment, lastEvent and
		// details entries are passed only when present. The order is fixed: info
		// is balance, wash, nurse, coupon, and lastEvent is balance, wash, nurse.
		Intent intent = new Intent();
		// customerTel comes from the last search or row tap, not from bean.
		intent.putExtra("customerTel", customerTel);
		intent.putExtra("avatar", bean.getData().getAvatar());
		intent.putExtra("infoBalance", bean.getData().getInfo().get(0).getValue());
		intent.putExtra("infoWash", bean.getData().getInfo().get(1).getValue());
		intent.putExtra("infoNurse", bean.getData().getInfo().get(2).getValue());
		intent.putExtra("infoCoupon", bean.getData().getInfo().get(3).getValue());
		if (bean.getData().getComment().size() > 0) {
			intent.putExtra("commentContent", bean.getData().getComment().get(0).getContent());
			intent.putExtra("commentTime", bean.getData().getComment().get(0).getTime());
		}
		if (bean.getData().getLastEvent().size() > 0) {
			intent.putExtra("lastBalanceTime", bean.getData().getLastEvent().get(0).getTime());
			intent.putExtra("lastBalanceContent", bean.getData().getLastEvent().get(0).getContentL());
		}
		if (bean.getData().getLastEvent().size() > 1) {
			intent.putExtra("lastWashTime", bean.getData().getLastEvent().get(1).getTime());
			intent.putExtra("lastWashContent", bean.getData().getLastEvent().get(1).getContentL());
			intent.putExtra("lastWashAddress", bean.getData().getLastEvent().get(1).getContentR());
		}
		if (bean.getData().getLastEvent().size() > 2) {
			intent.putExtra("lastNurseTime", bean.getData().getLastEvent().get(2).getTime());
			intent.putExtra("lastNurseContent", bean.getData().getLastEvent().get(2).getContentL());
			intent.putExtra("lastNurseAddress", bean.getData().getLastEvent().get(2).getContentR());
		}
		if (bean.getData().getDetails().size() > 0) {
			intent.putExtra("detailContent", bean.getData().getDetails().get(0).getContent());
			intent.putExtra("detailTitle", bean.getData().getDetails().get(0).getTitle());
		}
		// The search screen finishes right after starting the detail screen, so going back from
		// the details skips the search.
		intent.setClass(getActivity(), CustomDetailActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void setCustomPost(CustomCommentResultBean bean) {
		//Nothing
	}

	@Override
	public void setCustomBalance(String totalBalance, String money) {
		//Nothing
	}

	@Override
	public void setCustomRechargeType(RechargeTypeBean bean) {
		//Nothing
	}

	@Override
	public void showLoading() {
		// progressCustom is null once the views are unbound, so a callback that arrives after
		// onDestroy does nothing here.
		if (progressCustom != null) {
			progressCustom.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideLoading() {
		if (progressCustom != null) {
			progressCustom.setVisibility(View.GONE);
		}
		// Each time loading is hidden, this also calls killTask and killConnection on the
		// instances from getInstance and then asks the VM to collect garbage.
		RequestTask.getInstance().killTask();
		HttpUtil.getInstance(getActivity()).killConnection();
		System.gc();
	}

	@Override
	public void isEmpty() {
		// Called through IcustomView. It only shows a toast and leaves the list and the shade as
		// they are.
		Toast.makeText(getApplicationContext(), "没有车辆客户信息，请重新查询", Toast.LENGTH_SHORT).show();
	}
}
