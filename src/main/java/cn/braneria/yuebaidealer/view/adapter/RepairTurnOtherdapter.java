package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;

import java.util.List;

/**
 * Other owners (outside the station) a repair order can be transferred to; a tap hands back the
 * owner's sub id. Rows as in RepairTurnAdapter.
 */
public class RepairTurnOtherdapter extends NameIdAdapter<FixOrderDetailBean.DataBean.OtherListBean> {

    public RepairTurnOtherdapter(Context context, List<FixOrderDetailBean.DataBean.OtherListBean> list) {
        super(context, R.layout.item_repair_turn, R.id.tv_name);
        // Set directly without a refresh, since the new adapter is not attached yet; later lists
        // go through setItems.
        this.list = list;
    }

    @Override
    String name(FixOrderDetailBean.DataBean.OtherListBean item) {
        return item.getSubName();
    }

    @Override
    String id(FixOrderDetailBean.DataBean.OtherListBean item) {
        // The sub id, not the name, is what IdClickAdapter.onClick hands back.
        return item.getSubId();
    }
}
