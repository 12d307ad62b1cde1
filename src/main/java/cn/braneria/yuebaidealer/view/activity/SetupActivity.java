/*
 * Shows the settings screen. On creation it binds the views and makes the toolbar's back arrow
 * close the screen. It also shows the app version name and the stored user picture, cropped to a
 * circle, or a placeholder when none is stored. All five row clicks meet in onViewClicked, which
 * opens account management, password change or the service page, or shows a confirm dialog. One
 * dialog dials the support number; the other logs out. Logout starts the login screen, removes
 * saved login-state and order-filter preferences, calls FinishActivityManager with
 * MainActivity.class and finishes this screen.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.VersionUtil;
import cn.braneria.yuebaidealer.view.wight.MyDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class SetupActivity extends BaseActivity {

    /**
     * Bound fields are left non-private so the binder in this package can assign them; they are
     * null before ButterKnife.bind runs and after unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    //头像
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    //电话
    @Bind(R.id.tv_service_tel)
    TextView tvServiceTel;
    //版本号
    @Bind(R.id.tv_versions)
    TextView tvVersions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Must follow setContentView because binding searches the inflated layout, and must
        // precede initToolbar and initView, which both use the bound fields.
        ButterKnife.bind(this);
        initToolbar();

        initView();

    }

    private void initView() {
        tvVersions.setText(VersionUtil.getAppVersionName(getApplicationContext()));
        // A missing key returns the "" default, which TextUtils.isEmpty treats like a null or
        // empty value, so both cases show the placeholder.
        String userImage = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.USERIMAGE, "");

        if (TextUtils.isEmpty(userImage)) {
            ivPhoto.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_position_photo));

        } else {
            // asBitmap makes Glide hand a Bitmap to setResource, where it can be wrapped;
            // centerCrop fills the view first, then the override swaps Glide's default drawing for
            // a circular drawable.
            Glide.with(getActivity())
                    .load(userImage)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(ivPhoto) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivPhoto.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        }

    }

    private void initToolbar() {
        // The back arrow finishes only this activity, returning to whatever screen lies beneath
        // it.
        toolbar.setNavigationOnClickListener((v) -> {
            getActivity().finish();
        });
        toolbar.setTitle(R.string.nav_setting);
    }


    /**
     * These ids must match the ones the binder attaches listeners to; a row missing here gets no
     * handler.
     */
    @OnClick({R.id.rl_menage, R.id.rl_upd_pwd, R.id.rl_service, R.id.rl_service_list, R.id.rl_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //管理账户
            case R.id.rl_menage:
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), AccountActivity.class);
                // This screen is recorded with FinishActivityManager before AccountActivity opens;
                // it is not finished, so it stays beneath the account screen.
                FinishActivityManager.getManager().addActivity(this);

                startActivity(intent);
                break;
            //修改密码
            case R.id.rl_upd_pwd:

                startActivity(new Intent().setClass(getApplicationContext(), ModifyPasswordActivity.class));
                break;
            //拨打客服
            case R.id.rl_service:

                MyDialog myDialog = new MyDialog(getActivity());
                myDialog.setTitle("提示");
                myDialog.setMessage(getResources().getString(R.string.comp_tel));
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself; this screen then finishes, so it is gone when the user comes back from
                // the dialer.
                myDialog.setYesOnclickListener("呼叫", () -> {
                    myDialog.dismiss();
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.comp_tel)));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                });
                // Cancel only dismisses the dialog; nothing else changes.
                myDialog.setNoOnclickListener("取消", myDialog::dismiss);
                myDialog.show();
                break;
            //服务列表
            case R.id.rl_service_list:
                startActivity(new Intent().setClass(getApplicationContext(), ServiceWebActivity.class));
                break;
            //退出账号
            case R.id.rl_quit:
                MyDialog dialog = new MyDialog(getActivity());
                dialog.setTitle("提示");
                dialog.setMessage("确定要退出么?");
                // Logout runs in this order: it opens the login screen, clears the saved login
                // state, asks FinishActivityManager to close screens and finishes this one, then
                // clears the order filters.
                dialog.setYesOnclickListener("确定", () -> {

                    //跳转至登录界面
                    startActivity(new Intent().setClass(getApplicationContext(), LoginAcitivity.class));
                    //清空登录状态
                    SharedPreferencesUtil.remove(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(), AppConfig.AUTO_LOGIN_USER_STATE_COOKIE);
                    //关闭页面
                    FinishActivityManager.getManager().finishActivitySetup(MainActivity.class);
                    // finish() only requests closing, so the preference removals and dismiss below
                    // still run inside this callback.
                    finish();
                    // The four order-screen keys are removed from SHARED_PATH, so later reads of
                    // them return whatever default the caller supplies.
                    SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_CAR);
                    SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_POS);
                    SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_EMP);
                    SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_TEL);
                    // The dialog is dismissed last, after this activity has already been asked to
                    // finish.
                    dialog.dismiss();


                });
                dialog.setNoOnclickListener("取消", () -> dialog.dismiss());
                dialog.show();

                break;
        }
    }
}
