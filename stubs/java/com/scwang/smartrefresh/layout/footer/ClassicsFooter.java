// Stand-in for com.scwang.smartrefresh.layout.footer.ClassicsFooter (SmartRefreshLayout v1 is not served here).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The classic text footer for loading more.
 */
public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Unlike the real footer, this one has no title or icons.
     */
    public ClassicsFooter(Context context) {
        super(context);
    }
}
