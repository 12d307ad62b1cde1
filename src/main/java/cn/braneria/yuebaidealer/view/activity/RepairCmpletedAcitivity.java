/*
 * Lets the user complete a repair order by entering a description, optionally choosing parts, and
 * submitting from the toolbar menu. The order id comes from the `id` extra. Parts come back from
 * `RepairPartListActivity` in `onActivityResult` under result code 2003 and fill two fields:
 * `partList`, which is displayed and submitted, and `list`, which is handed back when the part
 * screen is reopened. Submitting turns `partList` into a JSON array and passes it with the id and
 * description to `RepairPresenter.devRepairFinish`. The presenter's `setDate` callback then toasts
 * and closes the screen.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.presenter.impl.RepairPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.RepairCompPartAdapter;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RepairCmpletedAcitivity extends BaseActivity implements RepairPresenter.IRepairView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Request code for opening the part screen; `onActivityResult` switches on the result code
     * only, not on this value.
     */
    private final static int REQUESTCODE_BALANCES = 1003;
    /**
     * The part screen must return exactly this result code for its selection to be applied.
     */
    private final static int RESULTCODE_BALANCE = 2003;
    @Bind(R.id.et_finish_info)
    EditText etFinishInfo;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    RelativeLayout activityCouponList;
    @Bind(R.id.btn_part_edit)
    TextView btnPartEdit;
    @Bind(R.id.ll_no_part)
    LinearLayout llNoPart;

    private RepairCompPartAdapter mAdapter;
    /**
     * Read once in `initView` from the launching `Intent`, and null if the extra is missing.
     */
    private String fixOrderId;
    /**
     * Selection state handed back to the part screen on the next edit; filled only from the `list`
     * extra of a 2003 result.
     */
    private ArrayList<PartsListBean.DataBean> list;
    /**
     * Parts shown in the list and serialized on submit; null until a 2003 result arrives.
     */
    private ArrayList<PartsListBean.DataBean> partList;
    private RequestBody bodyjson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_finish);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //初始化toolBar
        toolbar.setNavigationOnClickListener(view -> {
            this.getActivity().finish();
        });
        fixOrderId = this.getIntent().getStringExtra("id");
        // Created once here and captured by the menu listener, so every submit goes through this
        // same presenter.
        RepairPresenter presenter = new RepairPresenter(getApplicationContext(), this);
        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    String commens = etFinishInfo.getText().toString().trim();
                    // A blank or whitespace-only description stops the submit with a toast, and no
                    // request is sent.
                    if (TextUtils.isEmpty(commens)) {
                        ToastUtil.getShortToastByString(getApplicationContext(), "请输入描述");
                        break;
                    }
                    Gson gson = new Gson();
                    JsonArray jsonArray = new JsonArray();
                    // Each part becomes an object with `partId`, `partNum` and `partString`. For
                    // example, name "Brake" with count 2 gives `partString` "Brakex2".
                    if (partList != null && partList.size() != 0) {
                        for (PartsListBean.DataBean bean : partList) {
                            JsonObject jObj = new JsonObject();
                            jObj.addProperty("partId", bean.getPartId());
                            jObj.addProperty("partNum", bean.getPartNum());
                            jObj.addProperty("partString", bean.getName() + "x" + bean.getPartNum());
                            jsonArray.add(jObj);
                        }
                    } else {
                        // With no parts chosen, the array still holds one empty object, so the
                        // body is `[{}]` rather than `[]`.
                        JsonObject jObj = new JsonObject();
                        jsonArray.add(jObj);
                    }
                    // The array is sent as a UTF-8 JSON request body alongside the id and
                    // description.
                    bodyjson = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(jsonArray));
                    presenter.devRepairFinish(fixOrderId, commens, bodyjson);
                    break;
                default:
                    break;
            }
            // Returning true marks every menu click as handled, including ones that matched no
            // case.
            return true;
        });
        LinearLayoutManager mLayoutManagerCant = new LinearLayoutManager(getActivity());
        mLayoutManagerCant.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManagerCant);
        mAdapter = new RepairCompPartAdapter(this.getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    /**
     * Intentionally empty: an empty answer needs no handling on this screen.
     */
    @Override
    public void isEmpty() {
    }

    @Override
    public void setDate() {
        // Any call to this callback is treated as completion: loading is stopped, a toast is shown
        // and the screen closes.
        hideLoading();
        Toast.makeText(getApplicationContext(), "维修完成", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void setDate(String msg) {

    }

    @Override
    public void setFixOrderList(List<FixOrderListBean.DataBean> data) {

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

    @OnClick(R.id.btn_part_edit)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("id", fixOrderId);
        // If parts were chosen before, the previous selection is sent with `info` "1"; otherwise
        // `info` is "0".
        if (list != null && list.size() > 0) {
            intent.putExtra("list", list);
            intent.putExtra("info", "1");
        } else {
            intent.putExtra("id", fixOrderId);
            intent.putExtra("info", "0");
        }
        intent.setClass(getApplicationContext(), RepairPartListActivity.class);
        // `CLEAR_TOP` with `SINGLE_TOP` reuses an existing part-screen instance on the stack
        // instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUESTCODE_BALANCES);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later `getIntent` calls return the newest `Intent`; `fixOrderId` was read in
        // `initView` and is not re-read here.
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, including a cancel, leaves the previous selection and display
        // unchanged.
        switch (resultCode) {
            case RESULTCODE_BALANCE:
                // A 2003 result is expected to carry an `Intent`; both extras are read as
                // serialized `ArrayList`s.
                partList = (ArrayList<PartsListBean.DataBean>) data.getSerializableExtra("partList");
                list = (ArrayList<PartsListBean.DataBean>) data.getSerializableExtra("list");
                // A non-empty selection hides the no-part notice and fills the adapter.
                if (partList != null && partList.size() > 0) {
                    llNoPart.setVisibility(View.GONE);
                    btnPartEdit.setText("添加");
                    mAdapter.setItems(partList);
                } else {
                    // With an empty selection the notice returns, but the adapter is not refilled
                    // in this branch.
                    llNoPart.setVisibility(View.VISIBLE);
                    btnPartEdit.setText("编辑");
                }
                break;
            default:
                break;
        }
    }
}
