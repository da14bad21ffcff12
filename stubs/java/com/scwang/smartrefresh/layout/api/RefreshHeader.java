// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.api;

/**
 * A header a refresh layout holds. The stand-in layout shows SwipeRefreshLayout's spinner, so a
 * header needs no members here.
 */
public interface RefreshHeader {
}
