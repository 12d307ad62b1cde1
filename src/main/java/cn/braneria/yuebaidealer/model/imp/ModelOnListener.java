/*
 * Callbacks a model uses to report empty results, messages, errors.
 */
package cn.braneria.yuebaidealer.model.imp;

public interface ModelOnListener {
    void isEmpty();

    void onFailure(String msg);

    void onFailure(Throwable throwable);
}
