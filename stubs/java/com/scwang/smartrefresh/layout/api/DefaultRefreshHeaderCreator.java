// Stand-in for com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the header of each new refresh layout that has none.
 */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
