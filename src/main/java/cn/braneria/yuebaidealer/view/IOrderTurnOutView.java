/*
 * View contract with a single callback for an order turnout action.
 */
package cn.braneria.yuebaidealer.view;

public interface IOrderTurnOutView {
    void turnoutOrder();
}
