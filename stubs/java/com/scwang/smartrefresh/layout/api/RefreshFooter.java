// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.api;

/**
 * A footer a refresh layout holds for loading more. The app never loads more, so a footer needs no
 * members here.
 */
public interface RefreshFooter {
}
