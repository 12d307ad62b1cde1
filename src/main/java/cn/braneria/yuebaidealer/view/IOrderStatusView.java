/*
 * Marker view for order status that adds nothing to the loading toggles of BaseView.
 */
package cn.braneria.yuebaidealer.view;

public interface IOrderStatusView extends BaseView {
}
