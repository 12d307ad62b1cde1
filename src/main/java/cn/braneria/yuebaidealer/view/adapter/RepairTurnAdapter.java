package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;

import java.util.List;

/**
 * Station employees a repair order can be transferred to; a tap hands back the employee id.
 */
public class RepairTurnAdapter extends NameIdAdapter<FixOrderDetailBean.DataBean.StationEmpListBean> {

    public RepairTurnAdapter(Context context, List<FixOrderDetailBean.DataBean.StationEmpListBean> list) {
        super(context, R.layout.item_repair_turn, R.id.tv_name);
        // Set directly without a refresh, since the new adapter is not attached yet; later lists
        // go through setItems.
        this.list = list;
    }

    @Override
    String name(FixOrderDetailBean.DataBean.StationEmpListBean item) {
        return item.getEmpName();
    }

    @Override
    String id(FixOrderDetailBean.DataBean.StationEmpListBean item) {
        return item.getEmpId();
    }
}
