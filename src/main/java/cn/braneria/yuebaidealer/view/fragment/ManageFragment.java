/*
 * Shows a four-column grid of management functions and opens a screen for the function tapped.
 * onCreateView binds the views and calls initView, which sets up the grid and pull-to-refresh,
 * creates both presenters and requests the menu for code 0200. When a menu list reaches
 * setDataMenu, an empty list shows the no-function panel. A non-empty list hides that panel and
 * requests the leave list, and setData with that leave list records whether it is empty and then
 * builds or refreshes the adapter. Pulling to refresh repeats the menu request after half a
 * second.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.view.ILeaveView;
import cn.braneria.yuebaidealer.view.activity.BillActivity;
import cn.braneria.yuebaidealer.view.activity.CouponActListActivity;
import cn.braneria.yuebaidealer.view.activity.CustomSearchActivity;
import cn.braneria.yuebaidealer.view.activity.DeviceListActivity;
import cn.braneria.yuebaidealer.view.activity.EmpStationActivity;
import cn.braneria.yuebaidealer.view.activity.EquipmentActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveActivity;
import cn.braneria.yuebaidealer.view.activity.OrderRealTimeActivity;
import cn.braneria.yuebaidealer.view.activity.OrderReceiveActivity;
import cn.braneria.yuebaidealer.view.activity.OrderStatusActivity;
import cn.braneria.yuebaidealer.view.activity.PositionActivity;
import cn.braneria.yuebaidealer.view.activity.RechargeActivity;
import cn.braneria.yuebaidealer.view.activity.VipActivity;
import cn.braneria.yuebaidealer.view.adapter.ManageAdapter;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Create a new instance of this fragment using the factory method {@link
 * ManageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class ManageFragment extends BaseFragment implements ILeaveView, LoginPresenter.ILoginView {
    /**
     * Created on the first leave-list result and reused afterwards; its click listener maps
     * function codes to activities.
     */
    public ManageAdapter mAdapter;
    @Bind(R.id.rv_manage)
    RecyclerView rvManage;
    @Bind(R.id.sw_manage)
    SwipeRefreshLayout swManage;
    @Bind(R.id.tv_manage_text)
    TextView tvManageText;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    private LeavePresenter leavePresenter;
    private LoginPresenter loginPresenter;
    private String[] funcIcons;
    private String[] funcNames;
    /**
     * These two flags gate lazyLoad: the views must exist, and the load step runs only once per
     * view lifetime, with onDestroyView clearing both.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    /**
     * True when the latest leave list had no entries; passed to the adapter when it is created and
     * on each refresh.
     */
    private boolean prompt;

    /**
     * Keeps the inflated layout across onCreateView calls, so the hierarchy is inflated once per
     * fragment instance.
     */
    private View view;
    /**
     * Menu entries from the latest setDataMenu call; they reach the adapter only when it is first
     * created.
     */
    List<UserProfileBean.DataBean> userProfileBean;

    public static ManageFragment newInstance() {
        return new ManageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_manage, container, false);
        }
        // Binding runs on every onCreateView, including when the cached view is reused, because
        // onDestroyView unbinds the fields.
        ButterKnife.bind(this, view);
        // isPrepared must be set before lazyLoad, otherwise its check fails and mHasLoadedOnce
        // stays false.
        isPrepared = true;
        lazyLoad();
        initView();

        return view;
    }

    private void initView() {
        idToolbar.setTitle(R.string.nav_manager);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rvManage.setLayoutManager(layoutManager);
        rvManage.setHasFixedSize(true);
        // The refresh listener uses loginPresenter, which is assigned two lines later; this works
        // because the listener only runs once the user pulls, after initView has finished.
        refreshData();
        // leavePresenter must exist before the menu request below, since setDataMenu uses it when
        // the menu is not empty.
        leavePresenter = new LeavePresenter(getActivity(), this);
        loginPresenter = new LoginPresenter(getActivity(), this);
        loginPresenter.getMenuList("0200");
    }

    @SuppressLint("ResourceAsColor")
    public void refreshData() {
        swManage.setColorScheme(R.color.toolbar_bg);
        // On a pull, the spinner is shown, then hidden after 500 ms, and the menu is requested
        // again, which restarts the setDataMenu and setData chain.
        swManage.setOnRefreshListener(() -> {
            swManage.setRefreshing(true);
            new Handler().postDelayed(() -> {
                if (swManage == null) {
                    return;
                }
                swManage.setRefreshing(false);
                loginPresenter.getMenuList("0200");
            }, 500);
        });
    }

    private void initAdapter() {
        if (mAdapter == null) {
            // The first adapter receives both the menu list and the empty-leave flag; later calls
            // pass only the new flag to the existing adapter.
            mAdapter = new ManageAdapter(getActivity(), userProfileBean, prompt);
        } else {

            mAdapter.refreshData(prompt);
        }
        // The adapter, the animator and the click listener are set again on every call, not only
        // when the adapter is first created.
        rvManage.setAdapter(mAdapter);
        rvManage.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener((view, data) -> {
            // Codes with an empty case, such as 0202, do nothing, and so does any code not listed
            // here.
            switch (data) {
                case "0201":
                    startActivity(new Intent().setClass(getActivity(), OrderReceiveActivity.class));
                    break;
                case "0202":
                    break;
                case "0203":
                    break;
                case "0204":
                    break;
                case "0205":
                    break;
                case "0206":
                    startActivity(new Intent().setClass(getActivity(), PositionActivity.class));
                    break;
                case "0207":
                    break;
                case "0208":
                    break;
                case "0209":
                    startActivity(new Intent().setClass(getActivity(), LeaveActivity.class));
                    break;
                case "0210":
                    startActivity(new Intent().setClass(getActivity(), EmpStationActivity.class));
                    break;
                case "0211":
                    startActivity(new Intent().setClass(getActivity(), OrderStatusActivity.class));
                    break;
                case "0212":
                    break;
                case "0213":
                    break;
                case "0214":
                    startActivity(new Intent().setClass(getActivity(), CustomSearchActivity.class));
                    break;
                case "0215":
                    startActivity(new Intent().setClass(getActivity(), CouponActListActivity.class));
                    break;
                case "0216":
                    startActivity(new Intent().setClass(getActivity(), VipActivity.class));
                    break;
                case "0217":
                    startActivity(new Intent().setClass(getActivity(), RechargeActivity.class));
                    break;
                case "0218":
                    startActivity(new Intent().setClass(getActivity(), DeviceListActivity.class));
                    break;
                case "0219":
                    startActivity(new Intent().setClass(getActivity(), EquipmentActivity.class));
                    break;
                case "0220":
                    startActivity(new Intent().setClass(getActivity(), BillActivity.class));
                    break;
                case "0221":
                    startActivity(new Intent().setClass(getActivity(), OrderRealTimeActivity.class));
                    break;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a refresh callback still pending from the Handler
        // after this point finds them null and does nothing.
        ButterKnife.unbind(this);
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        // Only sets mHasLoadedOnce on the first call after the views are prepared; no data is
        // fetched here, because initView makes the menu request.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(List<LeaveBean.DataBean> balanceBean) {
        // For example, zero leave requests gives prompt true and three gives false; the adapter is
        // then built or refreshed with that flag.
        prompt = balanceBean.size() == 0;
        initAdapter();
    }

    @Override
    public String getTel() {
        // This fragment supplies no phone number or password; the shown code uses the login
        // presenter only for the menu request.
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void setData() {

    }

    @Override
    public void setData(MineBean.DataBean userProfileBean) {


    }

    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
        this.userProfileBean = userProfileBean;
        // An empty menu swaps the grid and its heading for the no-message panel, whose tip text is
        // read from shared preferences.
        if (userProfileBean.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
            String tip = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.FUNCTION_MSG, "");
            tvNoTip.setText(tip);
            rvManage.setVisibility(View.GONE);
            tvManageText.setVisibility(View.GONE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
            rvManage.setVisibility(View.VISIBLE);
            tvManageText.setVisibility(View.VISIBLE);
            // The leave request is made only in this branch, so the adapter setup in setData
            // follows a non-empty menu.
            leavePresenter.getOnLeaveRequestList("1", null, "init");
        }
    }

    @Override
    public void errorTip(String errorTip) {

    }
}
