/*
 * Shows one employee handed over by EmpStationActivity and lists the remaining streets so one can
 * be picked and submitted. initView reads the intent extras and fills the header, and initAdapter
 * builds a single-choice list backed by one Boolean flag per street. Submitting calls
 * StationPresenter.changeStation with the employee's phone number and the chosen street id;
 * success returns 2001 so the caller reloads, and the back arrow returns 2002 so the caller
 * restores its lists.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.EmpsBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IStationView;
import cn.braneria.yuebaidealer.view.adapter.EmpTransfersAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 转站子界面
 */
public class EmpsTransfersActivity extends BaseActivity implements IStationView {

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.iv_emp_image)
    ImageView ivEmpImage;
    @Bind(R.id.tv_emp_name)
    TextView tvEmpName;
    @Bind(R.id.tv_emp_street)
    TextView tvEmpStreet;
    @Bind(R.id.rv_gtreet)
    RecyclerView rvStreet;
    TextView tvEmpChoice;
    @Bind(R.id.progress)
    ProgressBar progress;
    /**
     * Parallel lists from the caller: streetIdList.get(k) is the id of streetList.get(k), so a
     * list position picks the id to submit.
     */
    private ArrayList<String> streetList, streetIdList;
    /**
     * The phone number identifies the employee in the change request.
     */
    private String empTel;
    /**
     * These must equal EmpStationActivity's codes, since that screen switches on them.
     */
    private static final int RESULTCODE_TRANSFER_GETDATA = 2001;
    private static final int RESULTCODE_TRANSFER_NOTCHANGE = 2002;


    /**
     * One Boolean per entry of streetList, true only at the selected position; it is the same list
     * object handed to the adapter.
     */
    private ArrayList selectList;
    private EmpTransfersAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emps_transfers);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        Intent intent = getIntent();
        String empImage = intent.getStringExtra("empImage");
        String empName = intent.getStringExtra("empName");
        String empStreet = intent.getStringExtra("empStreet");
        streetList = intent.getStringArrayListExtra("empStreetList");
        streetIdList = intent.getStringArrayListExtra("empStreetIdList");
        empTel = intent.getStringExtra("empTel");
        tvEmpName.setText(empName);
        tvEmpStreet.setText(empStreet);

        // Returning RESULTCODE_TRANSFER_NOTCHANGE makes the caller re-add the street it removed
        // before opening this screen.
        idToolbar.setNavigationOnClickListener((v) -> {
            setResult(RESULTCODE_TRANSFER_NOTCHANGE, intent);
            finish();
        });
        // The photo is loaded as a bitmap, centre-cropped and wrapped in a circular
        // RoundedBitmapDrawable before it is shown.
        Glide.with(this)
                .load(empImage)
                .asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(ivEmpImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(EmpsTransfersActivity.this.getApplicationContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // With no other streets the list gets no adapter and a toast says no station can be
        // swapped.
        if (streetList.size() == 0) {
            Toast.makeText(getApplicationContext(), "目前无站点可调换", Toast.LENGTH_SHORT).show();
        } else {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvStreet.setHasFixedSize(true);
            rvStreet.setLayoutManager(mLayoutManager);
            rvStreet.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
            initAdapter();
        }
    }


    private void initAdapter() {

        selectList = new ArrayList<>();
        for (int i = 0; i < streetList.size(); i++) {
            selectList.add(false);
        }
        mAdapter = new EmpTransfersAdapter(getActivity(), streetList, selectList);

        rvStreet.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(((view, data) -> {
            // All flags are reset before the tapped one is set, so at most one street is selected;
            // with three streets and a tap on position 1 the flags become false, true, false.
            selectList.clear();
            for (int i = 0; i < streetList.size(); i++) {
                selectList.add(false);
            }

            // The flag is set after this call and still shows, since the rebind it requests
            // happens on a later layout pass.
            mAdapter.notifyDataSetChanged();
            selectList.set(data, true);
            // The submit menu is inflated only on the first selection; otherwise each tap would
            // add duplicate menu items.
            if (idToolbar.getMenu().size() == 0) {
                idToolbar.inflateMenu(R.menu.menu_emp_submit);
            }

            // The listener is replaced on each tap so it captures the latest position in data, and
            // submit sends the id at that position.
            idToolbar.setOnMenuItemClickListener((item) -> {
                switch (item.getItemId()) {
                    case R.id.action_emp_submit:
                        // The presenter reports back to this activity, so a successful change ends
                        // in onSuccessChangeStation.
                        StationPresenter mStationPresenter = new StationPresenter(getApplicationContext(), this);
                        mStationPresenter.changeStation(empTel, streetIdList.get(data));
                        break;
                }
                return true;
            });
        }));

    }

    @Override
    public void setData(List<StationBean.StreetListBean> newsList) {

    }

    @Override
    public void setPositionData(List<StreetBean.DataBean> newsList) {

    }

    @Override
    public void setStreetPositionData(List<EmpsBean.EmpListBean> positionData) {

    }

    @Override
    public void onSuccessChangeStation() {
        //转站成功后，查询员工转站列表
        Intent intent = new Intent();
        setResult(RESULTCODE_TRANSFER_GETDATA, intent);
        finish();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        // Hiding the bar also cancels the shared request task and HTTP connection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
