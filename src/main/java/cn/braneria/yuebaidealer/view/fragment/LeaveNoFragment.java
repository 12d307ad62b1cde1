/*
 * Lists leave requests still awaiting approval (type "1") with pull-to-refresh and paging at the
 * bottom of the list, and builds its adapter in NO_APPROVE mode. onCreateView binds the views,
 * sets the layout manager and divider through initView, and creates the presenter. It then starts
 * the first load and installs the adapter and listeners. Answers come back through setData,
 * isEmpty and hideLoading, where ORDER_DATA chooses between replacing and appending rows.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.ILeaveView;
import cn.braneria.yuebaidealer.view.adapter.LeaveAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import com.baidu.mapapi.SDKInitializer;

import java.util.List;

public class LeaveNoFragment extends BaseFragment implements ILeaveView {

    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * Static, so all instances share the presenter made by the latest onCreateView.
     */
    private static LeavePresenter leavePresenter;
    /**
     * Set by loadData before each request and read by setData; it is 0 before the first load.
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
     * Cached so that later onCreateView calls reuse one inflated tree.
     */
    private View view;


    public static LeaveNoFragment newInstance() {
        LeaveNoFragment fragment = new LeaveNoFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated on the first call only; a reused view is detached from its old parent before it
        // is returned.
        if (view == null) {
            view = inflater.inflate(R.layout.news_list, container, false);
        }
        ButterKnife.bind(this, view);
        // Uses the bound swipeNews and rvNews, so it has to follow ButterKnife.bind.
        initView();
        // Must be created before loadData, which calls it on the next line.
        leavePresenter = new LeavePresenter(getActivity(), this);

        loadData("0", ORDER_DATA_INIT, "init");
        // Android will not add a view that still has a parent, so a view left in the previous
        // container is removed.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        //配置适配器
        mAdapter = new LeaveAdapter(getActivity(), this,AppConfig.NO_APPROVE,rvNews);
        rvNews.setAdapter(mAdapter);
        initListener();
        return view;
    }

    private void initView(){
        swipeNews.setColorScheme(R.color.toolbar_bg);
        //创建默认的线性LayoutManager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvNews.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        rvNews.setLayoutManager(mLayoutManager);

        rvNews.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));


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

    /***
     * 加载数据(未审批,类型 "1")
     * <p/>
     * status: 请求方式, init 或 refresh
     * startPos: 开始的位置
     * ORDER_DATA: 加载的类型
     */

    void loadData(String stratPos, int ORDER_DATA, String status) {
        // Unlike refreshFromSwipe, this does not turn the swipe spinner on; hideLoading still
        // turns it off when the answer arrives.
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        // Type "1" selects requests awaiting approval. A startPos of "0" restarts the list, and
        // load-more passes the current row count.
        leavePresenter.getOnLeaveRequestList("1", stratPos, status);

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

            // Refreshed in onScrolled and compared once scrolling stops.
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
     * Swipe refresh reloads from position 0 and replaces all rows.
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
        // Stops the current RequestTask and HTTP connection and asks for garbage collection, so
        // each setData or isEmpty answer also ends the request.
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
        // Any answer hides the empty-state panel, including an empty load-more page.
        rlNoMessage.setVisibility(View.GONE);
        // If ORDER_DATA matches neither constant, the rows are left unchanged.
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                mAdapter.setItems(leaveBean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty page shows the toast, and addData still runs with the empty list.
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
