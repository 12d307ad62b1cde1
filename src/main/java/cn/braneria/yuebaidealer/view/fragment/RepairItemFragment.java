/*
 * Shows a pull-to-refresh list of repair orders of one kind, chosen by mark, loaded through
 * RepairPresenter, which calls back the IRepairView methods below. onResume and pull-to-refresh
 * request from position 0 in ORDER_DATA_INIT mode, and scrolling to the last item requests from
 * the current item count in ORDER_DATA_LOADMORE mode. setFixOrderList reads the mode that the
 * latest loadData stored, to replace or append rows. Taking an order stores its phone number, and
 * the setDate callback offers to dial it; a number saved under "tel_call" in shared preferences is
 * offered once on resume and then removed.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.RepairPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.RepairActivity;
import cn.braneria.yuebaidealer.view.activity.RepairDetailActivity;
import cn.braneria.yuebaidealer.view.activity.RepairFinishAcitivity;
import cn.braneria.yuebaidealer.view.activity.RepairTurnListActivity;
import cn.braneria.yuebaidealer.view.adapter.RepairAdapter;
import cn.braneria.yuebaidealer.view.wight.MyDialog;
import cn.braneria.yuebaidealer.view.wight.RechargeTypePopupWindow;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("OrderItemFragment")
public class RepairItemFragment extends BaseFragment implements RepairPresenter.IRepairView {
    @Bind(R.id.progress_coupon)
    ProgressBar progress;
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;



    private LinearLayoutManager mLayoutManager;
    private RepairAdapter mAdapter;
    /**
     * Passed through the host activity's startActivityForResult, so the detail screen's result
     * reaches that activity's onActivityResult, not this fragment.
     */
    private static final int REQUESTCODE_REOPEN = 1003;
    private String act;
    /**
     * Read from the arguments in onCreate; mark picks the adapter's row actions, the empty text,
     * and is sent as the listType of every list request.
     */
    private String mark;


    /**
     * Storing both values as arguments rather than fields lets them come back when the system
     * recreates the fragment.
     */
    public static final RepairItemFragment newInstance(String act, String mark) {
        RepairItemFragment positionFragment = new RepairItemFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("act", act);
        bundle.putString("mark", mark);
        positionFragment.setArguments(bundle);
        return positionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not made by newInstance, so this line then
        // throws.
        act = getArguments().getString("act");
        mark = getArguments().getString("mark");
        SDKInitializer.initialize(getActivity());
    }

    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_list_swipe_common, container, false);
        // Must run before initView and initListener, which use the bound fields straight away.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private RepairPresenter presenter;
    private String tel;
    @SuppressLint("ResourceAsColor")
    private void initView() {
        // The shared list layout carries a toolbar that this fragment does not show.
        toolbar.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);
        mAdapter = new RepairAdapter(getActivity(),this,mark);
        presenter = new RepairPresenter(getActivity(),this);
        recyclerView.setAdapter(mAdapter);

        // isFastDoubleClick drops a second quick tap, so one tap opens only one detail screen.
        mAdapter.setOnItemClickListener((itemView, fixOrderId) -> {
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                intent.putExtra("fixOrderId",fixOrderId);
                intent.putExtra("mark",mark);
                intent.setClass(getContext(),RepairDetailActivity.class);
                getActivity().startActivityForResult(intent,REQUESTCODE_REOPEN);
            }
        });
        // Mark "1" gets the acceptance popup and a cancel hook on the host; every other mark opens
        // the transfer list for the row's id.
        if ("1".equals(mark)){
            mAdapter.setOnXXClickListener(id -> pop(id,getActivity(),swipe));
            mAdapter.setOnCancelClickListener(() -> {
                // The host must be a RepairActivity, or this cast throws ClassCastException.
                RepairActivity parentActivity = (RepairActivity) getActivity();
                parentActivity.setCurrent3();
            });

        }else{
            mAdapter.setOnXXClickListener(id1 -> {
                Intent intent = new Intent();
                intent.setClass(getActivity(), RepairTurnListActivity.class);
                intent.putExtra("id",id1);
                startActivity(intent);
            });
        }
        mAdapter.setOnTakeOrderClickListener((id, tel) -> {
            // The number is kept in a field because setDate, the presenter's success callback, has
            // no argument to carry it.
            presenter.changeFixOrderStatus(id, "start");
            this.tel = tel;

        });
    }
    /**
     * Mode of the latest request: 1001 replaces the rows and 1002 appends them. It stays 0 until
     * the first loadData, and setFixOrderList ignores any other value.
     */
    private int ORDER_DATA;
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * startPos is a row offset as a string, such as "0" or "20". The inherited unsubscribe() drops
     * the previous request before a new one starts. Parameters reach the presenter in the order
     * act, listType, startPos, status.
     */
    public void loadData(String act, String startPos, int ORDER_DATA,String status,String listType){
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        presenter.getFixOrderList(act,listType,startPos,status);
    }

    @Override
    public void showLoading() {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progress != null)
            progress.setVisibility(View.GONE);
        if (swipe != null)
            swipe.setRefreshing(false);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {
        hideLoading();
        if (rlNoMessage == null || tvNoTip == null) return;
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("1".equals(mark)?"暂无报修":"暂无维修");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why the callbacks check views for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
    }
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    @Override
    protected void lazyLoad()
    {
        if (!mHasLoadedOnce && isPrepared)
        {

            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from position 0 in init mode, so returning from a detail screen
        // replaces the whole list.
        loadData(act, "0", ORDER_DATA_INIT,"init",mark);
        // The default "" means a missing key skips the dialog.
        String tel = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), "tel_call", "");
        if (!tel.isEmpty()) {
            // The parent fragment must be a RepairFragment, or this cast throws.
            RepairFragment parentActivity = (RepairFragment) getParentFragment();
            parentActivity.setCurrentTakeOrder();
            MyDialog myDialog = new MyDialog(getActivity());
            myDialog.setTitle("提示");
            myDialog.setMessage(tel);
            myDialog.setYesOnclickListener("呼叫", () -> {
                myDialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            });
            myDialog.setNoOnclickListener("取消", () -> {
                myDialog.dismiss();
            });
            myDialog.show();
        }
        // Removed whether or not a number was found, so each saved number is offered at most once.
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getActivity(), "tel_call");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The empty block is hidden on pause; the reload on the next resume shows it again through
        // isEmpty if the list is still empty.
        rlNoMessage.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription is the inherited field that loadData's unsubscribe() also cancels.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    private void initListener() {
        // Same request as onResume apart from the "refresh" status, so the list is replaced rather
        // than extended.
        swipe.setOnRefreshListener(() -> {

            swipe.setRefreshing(true);
            loadData(act, "0", ORDER_DATA_INIT,"refresh",mark);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem = 0;
            int firstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 最后一个可见的ItemPosition是否为末项
                    if (lastVisibleItem == (mAdapter.getItemCount() - 1)) {
                        // 判断是否在刷新
                        boolean isRefreshing = swipe.isRefreshing();
                        if (isRefreshing) {
                            // While a refresh is running, no further page is requested.
                            mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                        } else {// here is your actual lazy-loading
                            loadData(act, mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE,"refresh",mark);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }

        });
    }

    /**
     * Short-lived buffer that only carries a load-more page into addData and is cleared straight
     * after.
     */
    private List<FixOrderListBean.DataBean> orderBean = new ArrayList<>();

    @Override
    public void setDate() {
        Toast.makeText(getActivity(), "接单成功", Toast.LENGTH_SHORT).show();
        RepairFragment parentActivity = (RepairFragment) getParentFragment();
        parentActivity.setCurrentTakeOrder();
        MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setTitle("提示");
        myDialog.setMessage(tel);
        myDialog.setYesOnclickListener("呼叫", () -> {
            myDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + tel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        });
        myDialog.setNoOnclickListener("取消", () -> {
            myDialog.dismiss();
        });
        myDialog.show();
    }

    @Override
    public void setDate(String msg) {

    }


    @Override
    public void setFixOrderList(List<FixOrderListBean.DataBean> bean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                mAdapter.setItems(bean);
                if (rlNoMessage != null && !bean.isEmpty()) {
                    rlNoMessage.setVisibility(View.GONE);
                }
                break;
            case ORDER_DATA_LOADMORE:
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多信息", Toast.LENGTH_SHORT).show();
                } else {
                    orderBean.addAll(bean);
                    mAdapter.addData(orderBean);
                    orderBean.clear();
                }
                bean.clear();
                break;
        }
    }

    @Override
    public void setPartsList(List<PartsListBean.DataBean> data) {

    }

    @Override
    public void setFixOrderDetail(FixOrderDetailBean data) {

    }

    @Override
    public void setRepairApplyInfo(RepairApplyInfoBean data) {

    }

    @Override
    public void setDevListForRepair(DevListForRepairBean data) {

    }

    /**
     * Static helper that needs only the row id, an activity and an anchor view. It opens a bottom
     * popup with two outcomes and dims the window until the popup closes. Position 0 sends the
     * first label as the title to RepairFinishAcitivity, and any other position sends the second.
     */
    public static void pop(String id,Activity context,View view) {
        List<String> list = new ArrayList<>();
        list.add("维修成功");
        list.add("拒绝,问题存在");

        RechargeTypePopupWindow stationPopupWindow = new RechargeTypePopupWindow(context,
                list,"选择验收结果");

        // The window has just been made, so this check passes on every call.
        if (!stationPopupWindow.isShowing()) {
            stationPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        stationPopupWindow.setWindowAlpa(context, true);
        // Restores the window dimming that setWindowAlpa applied when the popup opened.
        stationPopupWindow.setOnDismissListener(() -> {
            // popMenu消失的时候的事件
            stationPopupWindow.dismiss();
            stationPopupWindow.setWindowAlpa(context, false);
        });
        stationPopupWindow.setOnPopupWindowClickListener(position -> {
            //状态
            String status = position == 0?"维修成功":"拒绝,问题存在";
            Intent intent = new Intent();
            intent.putExtra("title",status);
            intent.putExtra("id",id);
            intent.setClass(context,RepairFinishAcitivity.class);
            context.startActivity(intent);
        });
    }


}
