package cn.braneria.yuebaidealer.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderCountsBean;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.OrderStatisticsDetailActivity;
import cn.braneria.yuebaidealer.view.adapter.OrderRankAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

/**
 * One ranking tab of OrderStatisticsActivity: employees (mark AppConfig.PARAM_EMP) or stations (PARAM_STREET)
 * by order count; a row opens OrderStatisticsDetailActivity for that employee or station.
 */
public class OrderRankFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RelativeLayout rlNoMessage;
    private TextView tvNoTip;

    private String mark;

    /**
     * The lists are the ones OrderStatisticsActivity has just stored in preferences, and the tab
     * reads them from there (through OrderRankAdapter) each time its view is made: after a new
     * search the pager keeps this fragment and remakes its view, so it shows the new ranking.
     * type picks which of them this tab ranks.
     */
    public static Fragment newInstance(List<OrderCountsBean.DataBean.EmpBean> emp,
                                       List<OrderCountsBean.DataBean.StreetBean> street, String type) {
        OrderRankFragment fragment = new OrderRankFragment();
        // Capacity for the single "mark" entry; the lists themselves are not put in the bundle.
        Bundle bundle = new Bundle(1);
        bundle.putString("mark", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so mark is set before onCreateView builds the adapter. getArguments is
        // only non-null when the fragment was made through newInstance.
        mark = getArguments().getString("mark");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_rank, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        rlNoMessage = (RelativeLayout) view.findViewById(R.id.rl_no_message);
        tvNoTip = (TextView) view.findViewById(R.id.tv_no_tip);
        // Runs on every view creation, building a fresh adapter with the ranking stored at that
        // moment.
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));

        // mark tells OrderRankAdapter whether to rank employees or stations.
        OrderRankAdapter mAdapter = new OrderRankAdapter(getActivity(), mark);
        recyclerView.setAdapter(mAdapter);
        // With nothing to rank the tab shows a tip above the empty list.
        if (mAdapter.getItemCount() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("暂无排名");
        }
        // The row tag holds id, order count and name, in that order.
        mAdapter.setOnItemClickListener((itemView, data) -> {
            // Taps that TimeUtils.isFastDoubleClick reports as repeats open nothing.
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                // mark goes with the id, so the detail screen knows whether the id under "empId"
                // is an employee's or a station's.
                intent.putExtra("mark", mark);
                intent.putExtra("empId", (String) data.get(0));
                intent.putExtra("count", (String) data.get(1));
                intent.putExtra("empName", (String) data.get(2));
                intent.setClass(getActivity(), OrderStatisticsDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing to load when the tab shows: its ranking came with the activity's reply.
     */
    @Override
    protected void lazyLoad() {
    }
}
