/*
 * Shows approved leave requests (type "2") in a pull-to-refresh list that fetches another page
 * when it is scrolled to the bottom. loadData records in ORDER_DATA whether the request is a first
 * load or a page to append, then asks the LeavePresenter for data. The presenter answers through
 * the ILeaveView callbacks setData, isEmpty, showLoading and hideLoading. setData replaces the
 * adapter's rows for ORDER_DATA_INIT and appends them for ORDER_DATA_LOADMORE. A LEAVE_PAGE
 * preference equal to "leave" reloads the list when the tab becomes visible, and onPause removes
 * that preference.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.ILeaveView;
import cn.braneria.yuebaidealer.view.adapter.LeaveAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import com.baidu.mapapi.SDKInitializer;

import java.util.List;

public class LeaveApproveFragment extends BaseFragment implements ILeaveView {

    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * Static, so every instance calls the presenter made by the latest onCreateView.
     */
    private static LeavePresenter leavePresenter;
    /**
     * Kind of the latest request, which setData reads to choose replace or append; it is 0 until
     * loadData first runs.
     */
    private int ORDER_DATA;
    private LinearLayoutManager mLayoutManager;
    private LeaveAdapter mAdapter;
    @Bind(R.id.rv_news)
    RecyclerView rvNews;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.swipe_news)
    SwipeRefreshLayout swipeNews;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    /**
     * Kept across view recreation so the same inflated tree is reused.
     */
    private View view;


    public static LeaveApproveFragment newInstance() {
        LeaveApproveFragment fragment = new LeaveApproveFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate only once; later calls reuse the cached view, which is detached from its old
        // parent further down before it is returned.
        if (view == null) {
            view = inflater.inflate(R.layout.news_list, container, false);
        }
        ButterKnife.bind(this, view);
        // Must exist before the loadData call on the next line, which uses it.
        leavePresenter = new LeavePresenter(getActivity(), this);

        loadData("0", ORDER_DATA_INIT, "init");
        // A reused view can still sit in the previous container, and Android refuses to add a view
        // that already has a parent, so it is removed first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        swipeNews.setColorScheme(R.color.toolbar_bg);
        //创建默认的线性LayoutManager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvNews.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        rvNews.setLayoutManager(mLayoutManager);


        //配置适配器
        mAdapter = new LeaveAdapter(getActivity(), this, AppConfig.APPROVE,rvNews);
        rvNews.setAdapter(mAdapter);


        initListener();
        rvNews.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The preference defaults to "", so nothing reloads unless it holds "leave". swipeNews
            // is null when the hint arrives before binding or after unbind, and the check skips
            // the load then.
            String page = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.LEAVE_PAGE, "");
            Log.i("leaver-----", page + "----------------page");
            Log.i("leaver-----", "resume+''''''''''''''''''");
            if ("leave".equals(page) && swipeNews != null) {
                loadData("0", ORDER_DATA_INIT, "init");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible) {
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The visibility reload in setUserVisibleHint therefore applies only until the next pause,
        // unless the preference is written again.
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getActivity(), AppConfig.LEAVE_PAGE);
    }


    /***
     * 加载数据(已审批,类型 "2")
     * <p/>
     * status: 请求方式, init 或 refresh
     * startPos: 开始的位置
     * ORDER_DATA: 加载的类型
     */

    void loadData(String stratPos, int ORDER_DATA, String status) {
        // The swipe spinner shows for every request here; hideLoading turns it off when the
        // presenter answers.
        swipeNews.setRefreshing(true);
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        // Type "2" selects approved requests. A startPos of "0" restarts the list, and load-more
        // passes the current item count.
        leavePresenter.getOnLeaveRequestList("2", stratPos, status);


    }

    private void initListener() {
        swipeNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                refreshFromSwipe();
            }
        });
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Written in onScrolled and read once scrolling stops.
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (lastVisibleItem == mAdapter.getItemCount() - 1) {
                        boolean refreshing = swipeNews.isRefreshing();
                        // While a refresh is running, no page is requested; only the adapter is
                        // notified.
                        if (refreshing) {
                            mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                        } else {
                            //加载更多功能的代码
                            loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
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
     * Called by the swipe listener; it reloads from position 0 and replaces the rows.
     */
    final void refreshFromSwipe() {
        swipeNews.setRefreshing(true);// 加载进度条
        // 刷新的功能
        loadData("0", ORDER_DATA_INIT, "refresh");
    }

    @Override
    public void isEmpty() {
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        // Shown when the presenter reports no rows; setData hides the panel again.
        tvNoTip.setText("暂时没有请假审批");

    }

    @Override
    public void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Besides hiding the indicators, this stops the current RequestTask and HTTP connection
        // and asks for garbage collection. Because setData and isEmpty call it first, this runs at
        // the end of every answered request.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
        if (swipeNews != null) {
            swipeNews.setRefreshing(false);
        }
    }

    @Override
    public void setData(List<LeaveBean.DataBean> leaveBean) {
        hideLoading();
        // Any data, even an empty load-more page, hides the empty-state panel.
        rlNoMessage.setVisibility(View.GONE);
        // If ORDER_DATA matches neither constant, no rows change, though the loading state is
        // already cleared.
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                mAdapter.setItems(leaveBean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty page means there is nothing further to load; addData still runs with
                // the empty list.
                if (leaveBean.size() == 0) {
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(leaveBean);
                // The passed list is emptied after addData returns.
                leaveBean.clear();
                break;
        }
    }


}
