package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;

/**
 * Station list for the real-time board filter; a tap hands back the station's street id.
 */
public class OrderRealTimeStreetAdapter extends NameIdAdapter<StreetBean.DataBean> {

    public OrderRealTimeStreetAdapter(Context context) {
        // Same row layout as StreetAdapter; IdClickAdapter.onClick hands back the street id.
        super(context, R.layout.item_street_name, R.id.tv_street_name);
    }

    @Override
    String name(StreetBean.DataBean item) {
        return item.getStreet_name();
    }

    @Override
    String id(StreetBean.DataBean item) {
        return item.getStreet_id();
    }
}
