package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;

/**
 * Read-only list of the parts used on a repair order, shown on its detail screen: part name and
 * quantity.
 */
public class RepairDetailPartAdapter extends PartShowAdapter<FixOrderDetailBean.DataBean.PartsListBean> {

    public RepairDetailPartAdapter(Context context) {
        super(context);
    }

    @Override
    String partName(FixOrderDetailBean.DataBean.PartsListBean item) {
        return item.getPartName();
    }

    @Override
    String partNum(FixOrderDetailBean.DataBean.PartsListBean item) {
        // Read as is from the order detail; PartShowAdapter adds the "x" before the quantity and
        // tags the row.
        return item.getPartNum();
    }
}
