// Stand-in for com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Sets up each new refresh layout when it is constructed.
 */
public interface DefaultRefreshInitializer {

    void initialize(Context context, RefreshLayout layout);
}
