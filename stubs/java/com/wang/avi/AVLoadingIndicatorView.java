// Stand-in for com.wang.avi.AVLoadingIndicatorView (81813780/AVLoadingIndicatorView, not served here):
// a plain indeterminate progress spinner that show() and hide() make visible or gone.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // The indicator name and color attributes are ignored here.
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
