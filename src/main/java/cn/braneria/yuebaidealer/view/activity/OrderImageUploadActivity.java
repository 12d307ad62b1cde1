/*
 * Eight camera slots fill paths by index, and submit decides the route. If any slot is empty, it
 * hands all paths to NoImgReasonAcitivity. If every slot is filled, it compresses the eight files
 * in parallel with Luban and collects the results into mTotalList at their slot index. Only when
 * the counter size reaches eight does it split them into before and after lists for
 * presenter.uploadOrderImg, which reports success through cancelOrder. onCreate registers the
 * screen with FinishActivityManager and fills paths with empty strings before any view is wired,
 * and both the submit count and the reason screen rely on that.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Completion photos of an order: a before and an after photo for each of the four titles. With
 * all eight taken they are compressed and uploaded; otherwise NoImgReasonAcitivity asks why.
 */
public class OrderImageUploadActivity extends BaseActivity implements OrderPresenter.IOrderView {

    /**
     * Matched in onActivityResult to pick out the camera's answer.
     */
    private static final int REQUEST_CAMERA = 3101;
    /**
     * Photo slots in upload order: slot 2*i is the before photo of title i+1, slot 2*i+1 its
     * after photo, so even slots are "before" and odd slots "after" as the reason screens split them.
     */
    private static final int SLOT_COUNT = 8;

    private ProgressBar progress;
    private final ImageView[] slotViews = new ImageView[SLOT_COUNT];
    /**
     * One absolute path per slot, "" while no photo is taken; a retake replaces the path.
     */
    private final String[] paths = new String[SLOT_COUNT];
    /**
     * currentSlot and photoFile are set by takePhoto before the camera opens and read when its
     * result returns; a new tap overwrites both, so only the latest capture is kept.
     */
    private int currentSlot;
    private File photoFile;

    private String orderSn;
    private String openDevTimes;
    private OrderPresenter presenter;
    /**
     * Ordered by slot: filled with the original files, and each entry is replaced by its
     * compressed file as that compression finishes.
     */
    private final List<File> mTotalList = new ArrayList<>();
    /**
     * Number of compressions finished for the current submit; reset at each submit.
     */
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_image_upload);
        FinishActivityManager.getManager().addActivity(this);
        Arrays.fill(paths, "");
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("orderSn");
        openDevTimes = intent.getStringExtra("openDevTimes");
        // Only the order detail passes openDevTimes; from the list the count of delay-on commands
        // stored under ORDER_TIMES is sent.
        if (openDevTimes == null) {
            // Concatenating with "" turns the stored count into text; with nothing stored it
            // becomes "0".
            openDevTimes = "" + SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_TIMES, 0);
        }
        presenter = new OrderPresenter(getActivity(), this);
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("上传照片");
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(item -> {
            // The progress bar doubles as a busy flag: submits are ignored while it is showing.
            if (item.getItemId() == R.id.action_emp_submit && progress.getVisibility() != View.VISIBLE) {
                submit();
            }
            return true;
        });
        progress = (ProgressBar) findViewById(R.id.progress);

        int[] titleIds = {R.id.tv_img_title1, R.id.tv_img_title2, R.id.tv_img_title3, R.id.tv_img_title4};
        int[] slotIds = {R.id.iv_img_before1, R.id.iv_img_after1, R.id.iv_img_before2, R.id.iv_img_after2,
                R.id.iv_img_before3, R.id.iv_img_after3, R.id.iv_img_before4, R.id.iv_img_after4};
        for (int i = 0; i < titleIds.length; i++) {
            ((TextView) findViewById(titleIds[i])).setText(getIntent().getStringExtra("title" + (i + 1)));
        }
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Copied to a final local so each view's listener captures its own slot.
            final int slot = i;
            slotViews[i] = (ImageView) findViewById(slotIds[i]);
            slotViews[i].setOnClickListener(v -> takePhoto(slot));
        }
    }

    /**
     * Opens the camera, which writes the photo into a new file in the cache.
     */
    private void takePhoto(int slot) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(getCacheDir(), "order_images");
        dir.mkdirs();
        // Order number, slot and time make each capture a new file; slot 3 of order A1 taken twice
        // gives two different A1_3_<millis>.jpg names.
        photoFile = new File(dir, orderSn + "_" + slot + "_" + System.currentTimeMillis() + ".jpg");
        currentSlot = slot;
        // The authority is the package name plus ".fileprovider", which has to match the
        // FileProvider the app declares.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or an empty file leaves the slot as it was.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && photoFile != null && photoFile.length() > 0) {
            paths[currentSlot] = photoFile.getAbsolutePath();
            Glide.with(this).load(photoFile).centerCrop().into(slotViews[currentSlot]);
        }
    }

    /**
     * Missing photos need a reason: the reason screen gets the slots in order, an empty path for
     * each missing one, and the number taken as "index" (0 = none).
     */
    private void submit() {
        // index counts filled slots; with five photos it is 5, and the reason screen gets eight
        // entries of which three are empty.
        int index = 0;
        for (String path : paths) {
            if (!path.isEmpty()) {
                index++;
            }
        }
        if (index < SLOT_COUNT) {
            Intent intent = new Intent();
            // putStringArrayListExtra needs an ArrayList, so the array is copied into one.
            intent.putStringArrayListExtra("pathList", new ArrayList<>(Arrays.asList(paths)));
            intent.putExtra("index", index);
            intent.putExtra("orderSn", orderSn);
            intent.putExtra("openDevTimes", openDevTimes);
            intent.setClass(getActivity(), NoImgReasonAcitivity.class);
            startActivity(intent);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        mTotalList.clear();
        size = 0;
        for (int i = 0; i < SLOT_COUNT; i++) {
            // The original file holds the slot's place so set(position, ...) can replace it
            // whatever order the compressions finish in.
            mTotalList.add(new File(paths[i]));
            final int position = i;
            Luban.with(this)
                    .load(paths[i])
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            mTotalList.set(position, file);
                            size++;
                            // Only the compression that finishes last triggers the upload; after
                            // any failure the counter stays below eight and nothing is uploaded.
                            if (size == SLOT_COUNT) {
                                List<File> mBeforeList = new ArrayList<>();
                                List<File> mAfterList = new ArrayList<>();
                                for (int j = 0; j < mTotalList.size(); j++) {
                                    // Even slots 0, 2, 4 and 6 go to the before list and odd slots
                                    // to the after list, keeping title order in both.
                                    if (j % 2 == 0) {
                                        mBeforeList.add(mTotalList.get(j));
                                    } else {
                                        mAfterList.add(mTotalList.get(j));
                                    }
                                }
                                presenter.uploadOrderImg(orderSn, openDevTimes, "", filesToMultipartBody(mBeforeList, mAfterList));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Each failing slot hides the bar and shows its own toast.
                            progress.setVisibility(View.GONE);
                            ToastUtil.getShortToastByString(getActivity(), "图片压缩失败");
                        }
                    }).launch();
        }
    }

    /**
     * The photos as a multipart form, one part per file: the before photos as parts named
     * "before" and the after photos as parts named "after", each in title order.
     */
    public static MultipartBody filesToMultipartBody(List<File> before, List<File> after) {
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : before) {
            builder.addFormDataPart("before", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        for (File file : after) {
            builder.addFormDataPart("after", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return builder.build();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Besides hiding the bar, this calls killTask and killConnection on the shared request and
        // HTTP instances and asks for garbage collection.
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

    /**
     * Success callback of the upload, as on the reason screens: marks the order list "complete",
     * clears ORDER_TIMES and closes the tracked screens, this one included.
     */
    @Override
    public void cancelOrder() {
        // hideLoading runs first, so the bar is hidden and the shared request state is cleared
        // before the screens close.
        hideLoading();
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "page", "complete");
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_TIMES);
        ToastUtil.getShortToastByString(getActivity(), "上传成功");
        FinishActivityManager.getManager().finishAllActivity();
    }
}
