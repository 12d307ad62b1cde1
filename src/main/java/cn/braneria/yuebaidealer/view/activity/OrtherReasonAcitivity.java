/*
 * Collects a typed reason and submits it either as a delayed-completion step or together with an
 * order photo upload, depending on the "page" extra. initView reads the intent extras, creates an
 * OrderPresenter with this activity as its view, and wires the toolbar submit item to validate the
 * text and call the presenter. For photo uploads each path in the list is compressed
 * asynchronously with Luban, and the upload starts only when a shared counter reaches the list
 * size. The presenter answers through the IOrderView callbacks, and of these only cancelOrder
 * writes completion state and closes every activity tracked by FinishActivityManager.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.FileUtils;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrtherReasonAcitivity extends BaseActivity implements OrderPresenter.IOrderView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rb_score)
    RatingBar rbScore;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.ll_score)
    RelativeLayout llScore;
    @Bind(R.id.et_commens)
    EditText etCommens;
    @Bind(R.id.progress)
    ProgressBar progress;

    String score = "5";
    String finishType = "2";
    private String empid = "";
    private String subId = "";
    private String orderSn;
    private String title;
    /**
     * page selects the mode: "delay" submits a delay step and "img" enables the photo fields.
     * initView overwrites this default with the intent extra.
     */
    private String page = "";

    private OrderPresenter presenter;
    private String toastInfo;
    /**
     * File paths passed in by the caller; an empty entry means that slot has no photo and gets the
     * placeholder file instead.
     */
    List<String> list;
    private String fixOrderId;

    private static final int RESULTCODE_FEEDBACK = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids can be found.
        setContentView(R.layout.activity_repair_complete);
        ButterKnife.bind(this);
        // Registering here lets finishAllActivity in cancelOrder close this screen along with the
        // others.
        FinishActivityManager.getManager().addActivity(this);

        initData();
        initView();
    }
    /**
     * Holds one File per list entry in the same order; slots are overwritten by position as
     * compression finishes, so slot i always matches list index i.
     */
    private List<File> mTotalList = new ArrayList<File>();
    private String openDevTimes;
    /**
     * Counts entries already resolved, either as a placeholder or as a compressed file; reaching
     * list.size() triggers the upload.
     */
    private int size;
    /**
     * Read from the "index" extra only in "img" mode; 0 selects the upload made entirely of
     * placeholder files.
     */
    private int index;
    private void initView() {
        toolbar.setTitle("其它原因");
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.inflateMenu(R.menu.menu_emp_submit);

        Intent intent = getIntent();
        orderSn = intent.getStringExtra("orderSn");
        page = intent.getStringExtra("page");
        list = intent.getStringArrayListExtra("list");
        if (page.equals("img")) {
            index = intent.getIntExtra("index", 0);
            openDevTimes = intent.getStringExtra("openDevTimes");
        }
        presenter = new OrderPresenter(getApplicationContext(), this);
        // The hint follows the mode: in "delay" mode it asks why the order is unfinished,
        // otherwise why photos were not uploaded.
        etCommens.setHint(page.equals("delay") ? "输入您未完成订单的原因" : "输入您未上传照片的原因");
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    String commens = etCommens.getText().toString().trim();
                    // The trimmed text must be non-empty and at most 100 characters; on failure a
                    // toast shows and break leaves the switch, so the presenter is never called.
                    if (TextUtils.isEmpty(commens)) {
                        ToastUtil.getShortToastByString(getApplicationContext(), "原因不能为空");
                        break;
                    } else if (commens.length() > 100) {
                        ToastUtil.getShortToastByString(getApplicationContext(), "字数过多，不得超过100字");
                        break;
                    }
                    if (page.equals("delay")) {
                        // Delay mode sends the "delayComplete" step with an empty third argument
                        // and the reason text.
                        presenter.setOrderStep(orderSn, "delayComplete", "", commens);
                    } else {
                        progress.setVisibility(View.VISIBLE);
                        // With index 0 there are no real photos: four before and four after
                        // entries all point to the same img.png under braneriaCloud on external
                        // storage, created if missing.
                        if (index == 0) {
                            List<File> mBeforeList = new ArrayList<File>();
                            List<File> mAfterList = new ArrayList<File>();
                            File file = new File(Environment.getExternalStorageDirectory() + File.separator
                                    + "braneriaCloud" + File.separator, "img.png");
                            FileUtils.createIfNotExist(file);
                            mBeforeList.add(file);
                            mBeforeList.add(file);
                            mBeforeList.add(file);
                            mBeforeList.add(file);
                            mAfterList.add(file);
                            mAfterList.add(file);
                            mAfterList.add(file);
                            mAfterList.add(file);
                            presenter.uploadOrderImg(orderSn, openDevTimes, commens,
                                    OrderImageUploadActivity.filesToMultipartBody(mBeforeList, mAfterList));
                        } else {
                            // Reset on each submit so a repeated tap counts from zero over a fresh
                            // list.
                            mTotalList.clear();
                            size = 0;
                            for (int i = 0; i < list.size(); i++) {
                                // Adding first keeps every position occupied, so later set calls
                                // at index i land in the right slot.
                                mTotalList.add(new File(list.get(i)));
                                // An empty path is resolved at once with the placeholder and
                                // counted without compression.
                                if (list.get(i).isEmpty()) {
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator
                                            + "braneriaCloud" + File.separator, "img.png");
                                    FileUtils.createIfNotExist(file);
                                    mTotalList.set(i, file);
                                    size++;
                                } else {
                                    // Copy of i that the compression callback can capture, since
                                    // the loop variable changes.
                                    final int position = i;
                                    // Luban compresses asynchronously and callbacks may arrive in
                                    // any order, which is why results are placed with
                                    // set(position) rather than appended.
                                    Luban.with(this)
                                            .load(list.get(i))
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                    // 压缩开始前调用
                                                }
                                                @Override
                                                public void onSuccess(File file) {
                                                    // 压缩成功后调用

                                                    mTotalList.set(position, file);
                                                    size++;
                                                    // Example: four paths with one empty gives size 1
                                                    // after the loop, and the third onSuccess brings it
                                                    // to 4, so only that callback starts the upload.
                                                    if (size == list.size()) {
                                                        final List<File> mBeforeList = new ArrayList<File> ();
                                                        final List<File> mAfterList = new ArrayList<File> ();
                                                        for (int j = 0; j < mTotalList.size(); j++) {
                                                                // Entries alternate before/after: [b0, a0, b1, a1]
                                                                // splits into before [b0, b1] and after [a0, a1].
                                                                if (j % 2 == 0) {
                                                                    mBeforeList.add(mTotalList.get(j));
                                                                } else {
                                                                    mAfterList.add(mTotalList.get(j));
                                                                }
                                                        }
                                                        presenter.uploadOrderImg(orderSn, openDevTimes, commens,
                                                                OrderImageUploadActivity.filesToMultipartBody(mBeforeList, mAfterList));
                                                    }
                                                }
                                                @Override
                                                public void onError(Throwable e) {
                                                    // 当压缩过程出现问题时调用
                                                    progress.setVisibility(View.GONE);
                                                    ToastUtil.getShortToastByString(getApplicationContext(), "图片压缩失败");
                                                }
                                            }).launch();
                                }
                            }
                        }
                    }

                    // Returning true marks the menu click as handled.
                    return true;

            }
            return true;
        });

    }


    private void initData() {


    }




    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Besides hiding progress, this stops the pending request task and HTTP connection and
        // asks the VM for garbage collection.
        progress.setVisibility(View.GONE);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void cancelOrder() {
        // In "img" mode the upload is recorded by setting "page" to "complete" and removing
        // ORDER_TIMES from shared preferences before the toast; delay mode goes straight to
        // closing.
        if (page.equals("img")) {
            hideLoading();
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "page", "complete");
            SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_TIMES);
        ToastUtil.getShortToastByString(getActivity(), "上传成功");
        }
        // Closes every activity registered with FinishActivityManager, this one included.
        FinishActivityManager.getManager().finishAllActivity();


    }
}
