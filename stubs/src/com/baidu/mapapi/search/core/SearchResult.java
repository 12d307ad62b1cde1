// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which can't be had here:
// the base of search results, carrying an error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    /**
     * Only NO_ERROR here; the SDK's ERRORNO has more codes.
     */
    public enum ERRORNO {
        NO_ERROR
    }
}
