/*
 * Declares one version check taking the current version and a user id.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IVersionPresenter {
    void getVersion(String currentVersion, String currentUerId);
}
