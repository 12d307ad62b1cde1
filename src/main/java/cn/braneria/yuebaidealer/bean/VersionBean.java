package cn.braneria.yuebaidealer.bean;

/**
 * Response of checkVersion: the download url of a newer app version (empty when current).
 */
public class VersionBean extends BaseBean {

    /**
     * Null if the key is missing, so check for both null and empty.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
