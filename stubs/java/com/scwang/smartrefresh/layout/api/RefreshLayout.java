// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners and initializers see it.
 */
public interface RefreshLayout {

    /** Whether load-more may run while the content does not fill the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
