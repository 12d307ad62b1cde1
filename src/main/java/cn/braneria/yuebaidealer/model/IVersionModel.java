/*
 * Single update check that sends the token and version code as strings.
 */
package cn.braneria.yuebaidealer.model;

/**
 * 获取更新接口
 */

public interface IVersionModel {
    void getVersion(String token, String versionCode);
}
