// Stand-in for com.github.gzuliyujiang.dialog.ModalDialog (AndroidPicker's dialog library is not served here).
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a bar with cancel and OK above the body the subclass builds.
 * OK runs onOk and closes the dialog; cancel only closes it.
 */
public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    private final View bodyView;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout topBar = new LinearLayout(activity);
        TextView cancelView = createButton("取消", 0xFF666666);
        TextView okView = createButton("确定", 0xFF0081FF);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        topBar.addView(cancelView);
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(okView);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyView = createBodyView();
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(bodyView, bodyParams);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Builds the body; called from the constructor, before the subclass's field initializers run. */
    protected abstract View createBodyView();

    /** Called when OK is clicked, before the dialog closes. */
    protected abstract void onOk();

    public final void setBodyWidth(int widthInDp) {
        ViewGroup.LayoutParams params = bodyView.getLayoutParams();
        params.width = dp2px(widthInDp);
        bodyView.setLayoutParams(params);
    }

    /** Back and touches outside no longer close the dialog; the cancel button still does. */
    public final void disableCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
        return button;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
