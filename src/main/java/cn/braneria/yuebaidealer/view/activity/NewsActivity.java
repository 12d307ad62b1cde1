/*
 * Shows a pull-to-refresh list of notices and opens a web page for notices that carry a link.
 * onCreate inflates and binds the views, starts a first load from position "0", then wires the
 * refresh and scroll listeners and the adapter. Every load, whether from pulling down or from
 * scrolling to the last item, records its mode in ORDER_DATA and passes the start position to a
 * new NewsPresenter. The presenter answers through the INewsView methods: getTel gives the stored
 * phone number, setAdapter replaces or appends items according to the recorded mode, and
 * stopRefreshing hides the spinner.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.NewsBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.NewsPresenter;
import cn.braneria.yuebaidealer.view.INewsView;
import cn.braneria.yuebaidealer.view.adapter.NewAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class NewsActivity extends BaseActivity implements INewsView {

    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView rvNews;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipeNews;

    private LinearLayoutManager mLayoutManager;
    private NewAdapter mAdapter;


    /**
     * 标识读取数据的当前状态
     */
    private int ORDER_DATA;
    /**
     * 初始化数据
     */
    private final int ORDER_DATA_INIT = 1001;


    /**
     * 加载更多数据
     */
    private final int ORDER_DATA_LOADMORE = 1002;

    /**
     * 创建Activity时所执行的第一个方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);// 加载布局
        ButterKnife.bind(this);// 绑定布局
        initView();
        // The first load starts at position "0" in init mode, so its results replace whatever the
        // adapter holds.
        loadData("0", ORDER_DATA_INIT);

        initListener();
        initAdapter();
        // 添加Item分隔线
        rvNews.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }

    /**
     * 初始化
     */
    @SuppressLint("ResourceAsColor")
    private void initView() {
        toolbar.setTitle(R.string.nav_notice);
        toolbar.setNavigationOnClickListener(v -> {
            // 保存数据，跳转至个人中心
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.MAIN_PAGE, "account_act");

            getActivity().finish();

        });
        // 设置下拉进度圈的颜色
        swipeNews.setColorScheme(R.color.toolbar_bg);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(mLayoutManager);
    }

    /**
     * RecyclerView的配置器
     */
    private void initAdapter() {
        // The first call creates the adapter; later calls only tell the existing one its data
        // changed. In both cases it is set on the list and given the click handler.
        if (mAdapter == null) {
            mAdapter = new NewAdapter(getActivity());
        } else {
            mAdapter.notifyDataSetChanged();
        }
        rvNews.setAdapter(mAdapter);
        // 有链接时打开网页
        mAdapter.setOnItemClickListener((view, data) -> {
            if (!TextUtils.isEmpty(data.getNoticelink())) {
                Intent intent = new Intent();

                // The notice title and link go to WebActivity under the extra keys "title" and
                // "data".
                intent.putExtra("title",data.getTitle());

                intent.putExtra("data", data.getNoticelink());

                intent.setClass(getActivity(), WebActivity.class);

                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载数据信息
     *
     * @param stratPos         读取数据的起始位置
     * @param ORDER_DATA_STATE 标识读取数据的当前状态
     */
    void loadData(String stratPos, int ORDER_DATA_STATE) {
        if (swipeNews != null) {
            swipeNews.setRefreshing(true);
        }
        // The mode is kept in a field because the result arrives later in setAdapter, which reads
        // it to choose between replacing and appending.
        this.ORDER_DATA = ORDER_DATA_STATE;

        unsubscribe();
        NewsPresenter mNewsPresenters = new NewsPresenter(getActivity(), this);
        mNewsPresenters.getNews(stratPos);

    }

    private void initListener() {
        // 1.下拉刷新Listener
        swipeNews.setOnRefreshListener(() -> {
            swipeNews.setRefreshing(true);
            loadData("0", ORDER_DATA_INIT);
        });

        // 2.上拉加载更多Listener
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisibleItem, firstVisibleItem;

            // Load-more fires when scrolling comes to rest while the last visible position is the
            // adapter's final index. With 10 items, position 9 must be visible, and the next page
            // is requested from "10".
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //静止，非平滑
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    //加载更多
                    loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are updated on every scroll step so the idle check sees where the list
                // stopped.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    @Override
    public String getTel() {
        // Reads the saved login phone number, falling back to an empty string when none is stored.
        return (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getActivity(), AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }

    @Override
    public void stopRefreshing() {
        //结束刷新的状态
        if (swipeNews != null) swipeNews.setRefreshing(false);
    }

    @Override
    public void setAdapter(List<NewsBean.NoticeListBean> newsList) {
        // Any mode other than the two constants leaves the adapter untouched.
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                mAdapter.setItems(newsList);
                break;
            case ORDER_DATA_LOADMORE:
                mAdapter.addData(newsList);
                newsList.clear();
                break;
        }

    }
}
