/*
 * Displays one photo whose URL comes in the "url" intent extra, under a toolbar whose navigation
 * button closes the screen. If the extra is absent, the icon_position_photo drawable is set
 * directly. Otherwise Glide loads the URL center-cropped and shows that same drawable while
 * loading and on error.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

import com.bumptech.glide.Glide;

public class OrderParkActivity extends BaseActivity {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.iv_car_photo)
    ImageView ivCarPhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_car_photo);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }
    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
    }
    private void initView(){
        String url = getIntent().getStringExtra("url");
        if(url == null){
            ivCarPhoto.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.icon_position_photo));
        }else{
            // Glide is given the application context, so the load follows the app's lifetime and
            // not this activity's.
            Glide.with(getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.icon_position_photo)
                    .error(R.drawable.icon_position_photo)
                    .centerCrop()
                    .into(ivCarPhoto);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }
}
