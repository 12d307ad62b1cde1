/*
 * Lets the user pick order filters (a car number, a phone number and one employee) and saves them
 * to shared preferences. onCreate binds the views and sets up the toolbar and a four-column grid.
 * It then asks StationPresenter for the employee list and refills the text fields from stored
 * values. When the list arrives through setData(list, mark), the stored employee name is marked in
 * selectList, and item clicks toggle a single selection. Submitting writes all three filters plus
 * two "screen" markers and closes the screen, while the delete icons clear a text field.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.BaseViews;
import cn.braneria.yuebaidealer.view.adapter.OrderScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderScreenActivity extends BaseActivity implements BaseViews<List<StreetBean.DataBean>> {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_emps)
    RecyclerView rvEmps;
    @Bind(R.id.et_car_num)
    EditText etCarNum;
    @Bind(R.id.et_tel)
    EditText etTel;

    private StationPresenter presenter;

    @Bind(R.id.progress)
    ProgressBar progress;
    private OrderScreenAdapter mAdapter;
    /**
     * Holds one Boolean per employee row, true only for the selected one; it is passed to the
     * adapter, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList selectList;
    /**
     * Name of the currently selected employee, empty when none is chosen; submit saves this value.
     */
    String empName = "";
    private int pos;
    /**
     * Employee name restored from preferences in initDate and matched against the loaded list in
     * setData.
     */
    private String emp;
    @Bind(R.id.iv_del_car)
    ImageView ivDelCar;
    @Bind(R.id.iv_del_tel)
    ImageView ivDelTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);

        initToolbar();

        initView();

        initDate();
    }

    private void initView() {
        // Four employee cells per row.
        rvEmps.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvEmps.setHasFixedSize(true);
    }

    private void initDate() {
        presenter = new StationPresenter(getActivity(), this);
        // setData dereferences emp, so the list must arrive after the preference reads below.
        presenter.getStationList("emp");

        String car = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_CAR,
                "");
        String tel = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_TEL,
                "");
        emp = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_EMP,
                "");
        // The text is restored before the watchers are attached, so it does not trigger them; the
        // checks below show each delete icon only when the restored text is non-empty.
        etCarNum.setText(car);
        etTel.setText(tel);
        if (!car.isEmpty()) {
            ivDelCar.setVisibility(View.VISIBLE);
        }
        if (!tel.isEmpty()) {
            ivDelTel.setVisibility(View.VISIBLE);
        }
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit shows the icon, even one that empties the field.
                ivDelTel.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivDelCar.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initToolbar() {
        // Back navigation closes without saving.
        toolbar.setNavigationOnClickListener(v -> finish());

        toolbar.inflateMenu(R.menu.menu_emp_submit);
        // Every menu item is reported as handled, but only the submit item acts.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    // Example: "  ab12 " is saved as "ab12"; empName is saved as is, and it is
                    // empty when no employee is chosen.
                    String carN = etCarNum.getText().toString().trim();
                    String tel = etTel.getText().toString().trim();
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_CAR, carN);
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_TEL, tel);
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_EMP, empName);
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "page", "screen");
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_EMPTY_STATUE, "screen");
                    finish();

                    break;
            }
            return true;
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why showLoading and hideLoading check progress
        // for null.
        ButterKnife.unbind(this);
        unsubscribe();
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

        // Besides hiding the bar, ending a load stops the shared request task and closes the HTTP
        // connection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeans) {

    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeans, String mark) {
        rvEmps.setAdapter(new OrderScreenAdapter(getApplicationContext(), dataBeans));
        // A fresh all-false list sized to the data, so three employees give [false, false, false].
        selectList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            selectList.add(false);
        }
        // Example: emp "B" with names A, B, C sets selectList to [false, true, false] and empName
        // to "B".
        if (!emp.isEmpty()) {
            // The saved employee is looked up by name, so a shorter or reordered list cannot mark a
            // different row.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (emp.equals(dataBeans.get(i).getEmp_name())) {
                    selectList.set(i, true);
                    break;
                }
            }
            // keep the restored selection so submitting without a click does not clear it
            empName = emp;
        }

        // The adapter is built once; later calls only notify it.
        if (mAdapter == null) {
            mAdapter = new OrderScreenAdapter(getActivity(), dataBeans, selectList);
            rvEmps.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setItems(dataBeans);
        // A click on the selected name deselects it; a click on any other name moves the single
        // selection there.
        mAdapter.setOnItemClickListener((view, position) -> {
            String name = dataBeans.get(position).getEmp_name();
            // Example: with B selected, tapping B sets its flag false and empName to ""; tapping C
            // rebuilds all flags as false, sets index 2 true and stores position 2.
            if (empName.equals(name)) {
                selectList.set(position, false);
                empName = "";
            } else {
                empName = name;
                selectList.clear();
                for (int i = 0; i < dataBeans.size(); i++) {
                    selectList.add(false);
                }
                selectList.set(position, true);
                // Only the position is saved here; the name is saved on submit. Clearing a
                // selection leaves the old position stored.
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_POS,
                        position);
            }
            mAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Each branch clears the text before hiding the icon, because setText fires the watcher that
     * would show the icon again.
     */
    @OnClick({R.id.iv_del_car, R.id.iv_del_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del_car:
                etCarNum.setText("");
                ivDelCar.setVisibility(View.GONE);
                break;
            case R.id.iv_del_tel:
                etTel.setText("");
                ivDelTel.setVisibility(View.GONE);
                break;
        }
    }
}
