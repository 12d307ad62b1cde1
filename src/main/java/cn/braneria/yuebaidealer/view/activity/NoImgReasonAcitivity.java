/*
 * Lets the user pick a reason for not supplying photos, then uploads the order's before and after
 * images with that reason. onCreate binds the views, builds one radio button per reason stored in
 * shared preferences, creates the OrderPresenter and sets up the toolbar. Choosing a reason
 * reveals the submit action; submitting either sends placeholder images or compresses the given
 * photos and sends them once all are ready. The presenter reports back through the IOrderView
 * callbacks, where cancelOrder marks the work complete and closes every activity tracked by
 * FinishActivityManager, this one included.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class NoImgReasonAcitivity extends BaseActivity implements OrderPresenter.IOrderView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.rg_item)
    RadioGroup rgItem;
    @Bind(R.id.tv_other)
    TextView tvOther;
    private String orderSn;

    private OrderPresenter presenter;
    private String repairTag;
    private String openDevTimes;
    /**
     * Holds one file per entry of pathList, in the same positions; compressed results replace
     * entries in place, so the even/odd split at upload keeps the original order.
     */
    private List<File> mTotalList = new ArrayList<>();
    private String devSerial;
    private String empCarSerial;
    /**
     * Read from the intent with a default of 0; zero selects the placeholder-only upload path.
     */
    private int index = 0;

    private boolean bool = false;
    List<String> pathList;
    /**
     * Counts slots of mTotalList that are ready for upload, placeholders plus finished
     * compressions, and is reset before each submit.
     */
    int size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radiogroup);
        ButterKnife.bind(this);
        initData();
        initView();
        // Registering here lets cancelOrder close this screen together with the others through
        // finishAllActivity.
        FinishActivityManager.getManager().addActivity(this);

    }

    private void initData() {
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        orderSn = intent.getStringExtra("orderSn");
        openDevTimes = intent.getStringExtra("openDevTimes");
        // The intent is expected to carry this list, since toString is called on it straight away.
        pathList = intent.getStringArrayListExtra("pathList");
        Log.i("aaaaaaa", pathList.toString());
        Log.i("aaaaaaa", index + "");
        // Reasons are stored as one comma-separated string; an empty stored value still splits
        // into a single empty string and yields one blank button.
        String[] aa = ((String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_NO_IMG_REASON, "")).split(",");
        for (String orderReason : aa) {
            final RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 20, 0);
            radioButton.setLayoutParams(lp);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.xml_radiobtn));
            radioButton.setBackground(getResources().getDrawable(R.drawable.bg_list));
            // The text gets a full-width space prefix, and repairTag later copies the whole text,
            // so the uploaded reason carries that leading space.
            radioButton.setText("　" + orderReason);
            radioButton.setTextColor(getResources().getColor(R.color.common_text));
            radioButton.setOnClickListener(v -> {
                // The submit menu is inflated only on the first reason click, so submission cannot
                // start before repairTag has been set.
                if (toolbar.getMenu().size() == 0) {
                    toolbar.inflateMenu(R.menu.menu_emp_submit);
                }
                repairTag = radioButton.getText().toString();
            });
            rgItem.addView(radioButton);

        }

        presenter = new OrderPresenter(getActivity(), this);
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.setTitle("未上传照片原因");
        tvTitle.setText("选择未上传照片原因");
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    progress.setVisibility(View.VISIBLE);
                    // With index 0 no photos are sent, and the same placeholder file fills four
                    // before slots and four after slots.
                    if (index == 0) {
                        // 没有照片时用占位图片填满前后各四张
                        List<File> mBeforeList = new ArrayList<>();
                        List<File> mAfterList = new ArrayList<>();
                        // Both branches use this same placeholder path under external storage,
                        // created on demand.
                        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "braneriaCloud" + File.separator, "img.png");
                        //不存在就创建它
                        FileUtils.createIfNotExist(file);
                        mBeforeList.add(file);
                        mBeforeList.add(file);
                        mBeforeList.add(file);
                        mBeforeList.add(file);
                        mAfterList.add(file);
                        mAfterList.add(file);
                        mAfterList.add(file);
                        mAfterList.add(file);
                        presenter.uploadOrderImg(orderSn,openDevTimes,repairTag,OrderImageUploadActivity.filesToMultipartBody(mBeforeList,mAfterList));
                    } else {
                        mTotalList.clear();
                        size = 0;
                        // Example with paths [a, "", c, d]: slot 1 gets the placeholder and size
                        // becomes 1 during the loop. The compressions of a, c and d each raise
                        // size, and the one that makes it 4 triggers the upload.
                        for (int i = 0; i < pathList.size(); i++) {
                            mTotalList.add(new File(pathList.get(i)));
                            if (pathList.get(i).isEmpty()) {
                                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "braneriaCloud" + File.separator, "img.png");
                                //不存在就创建它
                                FileUtils.createIfNotExist(file);
                                mTotalList.set(i, file);
                                size++;
                            } else {
                                // Copy of i for the callback, so each compressed file lands in the
                                // slot of its source path whatever order the compressions finish
                                // in.
                                int finalI = i;
                                Luban.with(this)
                                        .load(pathList.get(i))
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                mTotalList.set(finalI, file);
                                                size++;
                                                // 全部压缩完成后上传，偶数位为前照片，奇数位为后照片
                                                if (size == pathList.size()) {
                                                    List<File> mBeforeList = new ArrayList<>();
                                                    List<File> mAfterList = new ArrayList<>();
                                                    for (int i = 0; i < mTotalList.size(); i++) {
                                                        // Example: [a, b, c, d] becomes before [a, c] and
                                                        // after [b, d].
                                                        if (i % 2 == 0) {
                                                            mBeforeList.add(mTotalList.get(i));
                                                        } else {
                                                            mAfterList.add(mTotalList.get(i));
                                                        }
                                                    }
                                                    presenter.uploadOrderImg(orderSn,openDevTimes,repairTag,OrderImageUploadActivity.filesToMultipartBody(mBeforeList,mAfterList));
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed compression hides the bar and shows a
                                                // toast; size is not raised, so no upload follows
                                                // for this submit.
                                                progress.setVisibility(View.GONE);
                                                ToastUtil.getShortToastByString(getActivity(), "图片压缩失败");
                                            }
                                        }).launch();
                            }
                        }
                    }
                    break;

            }
            // Returning true marks every menu item click as handled.
            return true;
        });

    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        // Besides hiding the bar, stops the pending request task and the HTTP connection, then
        // asks the VM to run garbage collection.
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
        // Called by the presenter after the upload. It stops loading, records page as complete,
        // drops the saved ORDER_TIMES value, shows a success toast and closes all activities
        // tracked by FinishActivityManager.
        hideLoading();
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "page", "complete");
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_TIMES);
        ToastUtil.getShortToastByString(getActivity(), "上传成功");
        FinishActivityManager.getManager().finishAllActivity();
    }

    @OnClick(R.id.tv_other)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The cast holds because getStringArrayListExtra returns an ArrayList. The list, index,
        // order number and open times are passed on unchanged, with page set to img, so the
        // other-reason screen receives the same photo data.
        intent.putStringArrayListExtra("list", (ArrayList<String>) pathList);
        intent.putExtra("index", index);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("page", "img");
        intent.putExtra("openDevTimes", openDevTimes);
        intent.setClass(getActivity(), OrtherReasonAcitivity.class);
        startActivity(intent);
    }


}
