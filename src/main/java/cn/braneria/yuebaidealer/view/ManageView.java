/*
 * View contract with a single empty-result signal.
 */
package cn.braneria.yuebaidealer.view;

public interface ManageView {
    void isEmpty();
}
