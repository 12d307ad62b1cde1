package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

/**
 * Each lookup fails when the row layout lacks the id, so the layout must contain every field
 * listed here.
 */
public class RechargeDetailAdapter$ViewHolder$$ViewBinder<T extends RechargeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The employee text is bound to the repair tag id in the row layout.
        view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvEmp'");
        target.tvEmp = finder.castView(view, R.id.tv_repair_tag, "field 'tvEmp'");
        view = finder.findRequiredView(source, R.id.iv_statue, "field 'ivStatue'");
        target.ivStatue = finder.castView(view, R.id.iv_statue, "field 'ivStatue'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    /**
     * Clears every bound view so the holder stops holding them.
     */
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvTime = null;
        target.tvEmp = null;
        target.ivStatue = null;
        target.tvMoney = null;
    }
}
