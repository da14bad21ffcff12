// Stand-in for com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the footer of each new refresh layout that has none.
 */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
