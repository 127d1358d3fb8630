/*
 * Holds one flag, read through isMore, telling whether another page can be loaded.
 */
package com.ralveza.bspt.data.bean;

/**
 * Paging state of a loaded page: whether more pages follow.
 */
public class PageInfo {

    private boolean isMore;

    public boolean isMore() {
        return isMore;
    }
}
