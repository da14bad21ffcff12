/*
 * Resizes the first child of an activity's content frame whenever the visible window area changes,
 * so the keyboard does not cover page inputs. assistActivity must run after setContentView,
 * because the constructor reads child 0. The global-layout listener it registers keeps the
 * instance alive.
 */
package com.garratix.uxg.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时缩小页面高度，使网页中的输入框不被键盘遮挡
 */
public class PopDialogEdit {

    private View mChildOfContent;
    /**
     * Holds the last visible bottom edge seen; it starts at 0, so the first layout pass always
     * applies a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new PopDialogEdit(activity);
    }

    private PopDialogEdit(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int screenHeight = mChildOfContent.getRootView().getHeight();
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            // The keyboard counts as open when more than a quarter of the root height is hidden.
            // On a 2000 px root, a visible bottom of 1400 hides 600 > 500, so the page shrinks; a
            // bottom of 1900 hides 100 and restores MATCH_PARENT.
            if (screenHeight - usableHeightNow > screenHeight / 4) {
                //键盘弹出，页面底部对齐键盘顶部
                int[] location = new int[2];
                ((View) mChildOfContent.getParent()).getLocationOnScreen(location);
                // Height runs from the parent's top on screen down to the visible bottom, e.g.
                // 1400 − 80 = 1320.
                params.height = usableHeightNow - location[1];
            } else {
                //键盘收起
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // requestLayout applies the new params. Storing the new bottom stops the layout pass
            // this triggers from resizing again.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
