package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StationBean;

/**
 * Street list for the order-taking settings; a tap hands back the street id.
 */
public class StreetAdapter extends NameIdAdapter<StationBean.StreetListBean> {

    public StreetAdapter(Context context) {
        // Same row layout as OrderRealTimeStreetAdapter; a tap hands back the street id.
        super(context, R.layout.item_street_name, R.id.tv_street_name);
    }

    @Override
    String name(StationBean.StreetListBean item) {
        return item.getStreet_name();
    }

    @Override
    String id(StationBean.StreetListBean item) {
        return item.getStreet_id();
    }
}
