/*
 * Shows the rating an order received, which has three parts: quality, speed and attitude. Each
 * part is shown as a star level, with an optional grid of tags, alongside a written comment.
 * onCreate binds the views, creates an OrderPresenter with this activity as its view, gives the
 * three tag lists a three-column grid, and requests the score using the "orderSn" extra from the
 * launching Intent. The presenter answers with onSuccess and a ScoreBean, or with isEmpty, and
 * uses showLoading and hideLoading around the request. The quality score is shown in rbService and
 * rvService.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.bean.ScoreBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.ScoreAdapter;

import java.util.List;

public class OrderScoreActivity extends BaseActivity implements OrderPresenter.IOrderView<ScoreBean> {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rb_service)
    RatingBar rbService;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    @Bind(R.id.rb_speed)
    RatingBar rbSpeed;
    @Bind(R.id.rv_speed)
    RecyclerView rvSpeed;
    @Bind(R.id.rb_attitude)
    RatingBar rbAttitude;
    @Bind(R.id.rv_attitude)
    RecyclerView rvAttitude;

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_arrival)
    RelativeLayout activityArrival;
    @Bind(R.id.tv_commend)
    TextView tvCommend;
    private OrderPresenter orderPresenter;


    @Bind(R.id.textView6)
    TextView textView6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_score);
        ButterKnife.bind(this);
        // The presenter has to exist before initDate runs, because initDate calls it.
        orderPresenter = new OrderPresenter(getActivity(), this);
        initView();
        initDate();
        initAdapter();
    }




    private void initView() {
        toolbar.setNavigationOnClickListener(v -> OrderScoreActivity.this.getActivity().finish());
        // Each tag list is laid out three tags per row.
        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvAttitude.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSpeed.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvService.setHasFixedSize(true);
        rvSpeed.setHasFixedSize(true);
        rvAttitude.setHasFixedSize(true);
    }

    private void initDate() {
        // The order is identified by its "orderSn" extra, which is null if the caller did not
        // supply one.
        String orderSn = getIntent().getStringExtra("orderSn");
        orderPresenter.getOrderScore(orderSn);


    }

    private void initAdapter() {

    }


    @Override
    public void isEmpty() {
        // For an empty result, the spinner is hidden and a log line is written, and the screen is
        // otherwise left unchanged.
        hideLoading();
        Log.i("VipActivity", "kong");
    }

    @Override
    public void showLoading() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // The null check skips the spinner once onDestroy has unbound the views.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Hiding the spinner also stops the shared RequestTask, closes the HttpUtil connection and
        // requests garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void onSuccess(ScoreBean scoreBean) {


        // Each level arrives as a string and is parsed as a float, so "4" gives 4.0 stars and
        // "3.5" gives 3.5. A non-numeric level throws NumberFormatException, and a null one throws
        // NullPointerException.
        rbService.setRating(Float.parseFloat(scoreBean.getData().getQuality().getLevel()));
        rbSpeed.setRating(Float.parseFloat(scoreBean.getData().getSpeed().getLevel()));
        rbAttitude.setRating(Float.parseFloat(scoreBean.getData().getAttitude().getLevel()));

        // TextUtils.isEmpty treats null and "" alike, so either one shows the fixed placeholder
        // text.
        if (TextUtils.isEmpty(scoreBean.getData().getCommends())) {
            tvCommend.setText("没有任何留言...");
        } else {
            tvCommend.setText(scoreBean.getData().getCommends());
        }
        // The three tag lists are read before any are shown, and each must be non-null because
        // size() is called on it.
        List<String> tags_a = scoreBean.getData().getAttitude().getTag();
        List<String> tags_s = scoreBean.getData().getSpeed().getTag();
        List<String> tags_q = scoreBean.getData().getQuality().getTag();
        // A grid is made visible and given an adapter only when its list has at least one tag.
        // With zero tags, the grid keeps whatever visibility and adapter it already had.
        if (tags_a.size() != 0) {
            rvAttitude.setVisibility(View.VISIBLE);
            ScoreAdapter attitude = new ScoreAdapter(tags_a);
            rvAttitude.setAdapter(attitude);
        }
        if (tags_q.size() != 0) {
            rvService.setVisibility(View.VISIBLE);
            ScoreAdapter quality = new ScoreAdapter(tags_q);
            rvService.setAdapter(quality);
        }
        if (tags_s.size() != 0) {
            rvSpeed.setVisibility(View.VISIBLE);
            ScoreAdapter speed = new ScoreAdapter(tags_s);
            rvSpeed.setAdapter(speed);
        }

    }
}
