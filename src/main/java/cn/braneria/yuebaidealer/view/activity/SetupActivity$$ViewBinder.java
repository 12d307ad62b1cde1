/*
 * Connects SetupActivity's layout to its fields and its click handler. bind looks up four views by
 * id in the source, casts each one and stores it in the target's field. It then puts a debouncing
 * click listener on five row views, and all five forward to the same onViewClicked(View). unbind
 * clears only those four fields. ButterKnife.bind(this) in SetupActivity.onCreate reaches this
 * class, so it has to run after setContentView or the ids cannot be found.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class SetupActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.SetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. findRequiredView fails when an id is absent from
    // the layout, and the quoted text names the field or method in that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's type (Toolbar here), so a layout holding the
    // wrong widget type fails at bind time, not at first use.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_service_tel, "field 'tvServiceTel'");
    target.tvServiceTel = finder.castView(view, R.id.tv_service_tel, "field 'tvServiceTel'");
    view = finder.findRequiredView(source, R.id.tv_versions, "field 'tvVersions'");
    target.tvVersions = finder.castView(view, R.id.tv_versions, "field 'tvVersions'");
    // Five rows share one handler, which tells them apart by view.getId(), so each id bound here
    // needs a matching case in that switch.
    view = finder.findRequiredView(source, R.id.rl_menage, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked row, passed on so the handler can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_upd_pwd, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_service_list, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_quit, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the anonymous listeners still hold the target until the
    // views themselves are released.
    target.toolbar = null;
    target.ivPhoto = null;
    target.tvServiceTel = null;
    target.tvVersions = null;
  }
}
