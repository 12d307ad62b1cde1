/*
 * Lists the accounts saved as a JSON array in shared preferences and lets the user switch to one
 * or delete one. Tapping an item stores it in data, shows the progress bar and starts a
 * LoginPresenter login with its saved user name and password; getTel and getPassword read those
 * same values back from data, and the presenter replies through the ILoginView callbacks.
 * setDataMenu treats the switch as done, clears the order filters and finishes every activity
 * registered with FinishActivityManager, while errorTip sends the user to the login screen.
 * Long-pressing an account other than the current one deletes it after confirmation.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.AccountAdapter;
import cn.braneria.yuebaidealer.view.wight.MyDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 账号切换界面
 */
public class AccountActivity extends BaseActivity implements LoginPresenter.ILoginView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progressCoupon;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt on each resume from the stored list; the delete dialog pushes the updated list into
     * it.
     */
    private AccountAdapter mAdapter;
    /**
     * The account last tapped; getTel and getPassword read it, so it must be set before the login
     * starts.
     */
    private MineBean.DataBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate makes the list match the stored JSON whenever the
        // screen returns, such as after the add-account screen opened by onViewClicked.
        initDate();
    }


    private void initView() {
        toolbar.setTitle(R.string.nav_account);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes account_act as MAIN_PAGE before leaving; setDataMenu stores the same
                // value after a successful switch.
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.MAIN_PAGE, "account_act");
                getActivity().finish();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Registration lets FinishActivityManager.finishAllActivity in setDataMenu close this
        // screen together with the rest.
        FinishActivityManager.getManager().addActivity(this);
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        //在SharedPreferences中获取用户集合数据
        List<MineBean.DataBean> userList = new ArrayList<MineBean.DataBean>();
        SharedPreferences sharePre = getActivity().getSharedPreferences(AppConfig.SHARED_PATH, Activity.MODE_PRIVATE);
        String shareJson = sharePre.getString(AppConfig.SHARE_ACCOUNTLIST, null);
        // With no saved list the key is missing, so userList stays empty and the adapter shows no
        // rows.
        if (shareJson != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MineBean.DataBean>>() {
            }.getType();
            userList = gson.fromJson(shareJson, type);
        }
        mAdapter = new AccountAdapter(getActivity(), userList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AccountAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, MineBean.DataBean bean) {
               data=bean;
                showLoading();
                // The activity is both the context and the view, so the presenter's result comes
                // back through this class's ILoginView methods.
                LoginPresenter mLoginPresenter = new LoginPresenter(AccountActivity.this, AccountActivity.this);
                mLoginPresenter.login(bean.getUserName(), bean.getPwd(),AppConfig.PAGE_SWITCH_CHANGE);
            }
        });
        mAdapter.setOnLongItemClickListener(new AccountAdapter.OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final MineBean.DataBean bean) {
                // Phone of the account remembered for auto-login, or an empty string if none is
                // stored.
                String oldPhone = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(),
                        AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
                // Long-pressing the account that matches this phone does nothing, so the current
                // account cannot be removed from here.
                if(!bean.getPhone().equals(oldPhone)) {
                    final MyDialog dialog = new MyDialog(getActivity());
                    dialog.setTitle("提示");
                    dialog.setMessage("确认是否删除账号" + bean.getPhone());
                    dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            List<MineBean.DataBean> list = new ArrayList<MineBean.DataBean>();
                            SharedPreferences sharePre = getApplicationContext().getSharedPreferences(AppConfig.SHARED_PATH, Activity.MODE_PRIVATE);
                            // Re-reads the list from preferences instead of using the adapter's
                            // copy, so the deletion applies to what is stored now.
                            String shareJson = sharePre.getString(AppConfig.SHARE_ACCOUNTLIST, null);
                            if (shareJson != null) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<MineBean.DataBean>>() {
                                }.getType();
                                list = new ArrayList<MineBean.DataBean>();
                                list = gson.fromJson(shareJson, type);
                            }
                            for (int i = 0; i < list.size(); i++) {
                                // Matching relies on MineBean.DataBean's equals against the
                                // pressed bean.
                                if (list.get(i).equals(bean))
                                    list.remove(i);
                            }
                            SharedPreferences.Editor edit = getActivity().getSharedPreferences(AppConfig.SHARED_PATH, Activity.MODE_PRIVATE).edit();
                            // commit writes synchronously, so the stored JSON already lacks the
                            // account when the adapter is refreshed.
                            edit.putString(AppConfig.SHARE_ACCOUNTLIST, new Gson().toJson(list)).commit();
                            mAdapter.setItems(list);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        // Besides hiding the bar, stops the pending request task and HTTP connection; both login
        // callbacks reach this by calling hideLoading.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound fields; showLoading and hideLoading check progressCoupon
        // for null.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void setData() {

    }

    @Override
    public void setData(MineBean.DataBean userProfileBean) {

    }

    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
        // The switch is treated as successful here, so loading ends before the account state is
        // reset.
        hideLoading();
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), AppConfig.MAIN_PAGE, "account_act");
        Toast.makeText(getApplicationContext(), "切换账号成功", Toast.LENGTH_SHORT).show();
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_CAR);// 重置map中的搜索车牌号
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_POS);// 重置筛选条件为，pos
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_EMP);//重置筛选条件为员工
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_TEL);//重置筛选条件为电话号码
        // Finishes every activity registered with FinishActivityManager, including this one from
        // initView.
        FinishActivityManager.getManager().finishAllActivity();
        finish();
    }

    @Override
    public String getTel() {
        // Returns the user name of the tapped account, set in onItemClick before login starts.
        return data.getUserName();
    }

    @Override
    public String getPassword() {
        return data.getPwd();
    }

    @Override
    public void errorTip(String errorTip) {
        // A failed switch stops loading, opens LoginAcitivity and closes this screen; the errorTip
        // text itself is not displayed.
        hideLoading();
        Intent intent=new Intent();
        intent.setClass(AccountActivity.this,LoginAcitivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Intent intent=new Intent();
        intent.putExtra("pageFrom","page_account");
        startActivity(intent.setClass(AccountActivity.this, AccountSwitchAcitivity.class));
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_CAR);// 重置map中的搜索车牌号
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_POS);// 重置筛选条件为，pos
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_EMP);//重置筛选条件为员工
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_SCREEN_TEL);//重置筛选条件为电话号码
    }
}
