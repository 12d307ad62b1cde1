package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.bean.PartsListBean;

/**
 * Read-only list of the parts chosen for a finished repair: part name and quantity.
 */
public class RepairCompPartAdapter extends PartShowAdapter<PartsListBean.DataBean> {

    public RepairCompPartAdapter(Context context) {
        super(context);
    }

    @Override
    String partName(PartsListBean.DataBean item) {
        // Read as is; PartShowAdapter adds the "x" before the quantity and tags the row with the
        // bean.
        return item.getPartName();
    }

    @Override
    String partNum(PartsListBean.DataBean item) {
        return item.getPartNum();
    }
}
