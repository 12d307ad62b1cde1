/*
 * Single-method interface whose implementers receive one no-argument callback.
 */
package cn.braneria.yuebaidealer.db.ioc.annotation;

public interface FieldsInjectable {
    /***
     * field注入成功后调用
     */
    void injected();
}
