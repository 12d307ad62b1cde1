/*
 * Version view contract: receives a new version or a no-update signal, reports progress, and
 * handles cancelling progress.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.VersionBean;

public interface IVersionView {
    void setVersion(VersionBean version);

    void noNewVersion();

    void setProgress(Integer progress);

    void progressCancel();
}
