// Stand-in for com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The classic text-and-arrow header. The stand-in layout shows SwipeRefreshLayout's spinner instead.
 */
public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Unlike the real header, this one has no title, arrow or time text.
     */
    public ClassicsHeader(Context context) {
        super(context);
    }
}
