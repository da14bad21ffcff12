/*
 * Wraps a Material BottomSheetDialog that shows a grid of share targets. The dialog, its two
 * options and all click handlers are built once in the constructor, so one instance can be shown
 * and hidden many times. Tapping an option reports its type constant to the
 * OnShareItemClickListener, if one is set, and then closes the sheet. The cancel button only
 * closes it. The listener is read at click time, so it may be set after construction.
 */
package com.garratix.uxg.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.ShareOptionAdapter;
import com.garratix.uxg.data.dto.ShareOption;

import java.util.ArrayList;
import java.util.List;

public class ShareBottomSheetDialog {

    /**
     * Each ShareOption carries one of these type codes, and onShareItemClick passes it on. The
     * codes must stay distinct so the receiver can tell the targets apart.
     */
    public static final int TYPE_WECHAT_FRIEND = 1;  // 微信好友

    public static final int TYPE_WECHAT_TIMELINE = 2;  // 朋友圈

    private Context context;
    /**
     * Created by initDialog during construction. The show and dismiss methods still check it for
     * null.
     */
    private BottomSheetDialog dialog;
    private OnShareItemClickListener listener;

    public ShareBottomSheetDialog(Context context) {
        this.context = context;
        // Everything is built here, so the sheet is ready before show is first called.
        initDialog();
    }

    private void initDialog() {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.share_bottom_sheet, null);
        dialog.setContentView(view);

        // 准备分享选项数据
        List<ShareOption> options = new ArrayList<>();
        // The options are added friend first, then timeline.
        options.add(new ShareOption("微信好友", R.drawable.ic_wechat, TYPE_WECHAT_FRIEND));
        options.add(new ShareOption("朋友圈", R.drawable.ic_wechat_timeline, TYPE_WECHAT_TIMELINE));

        // 设置GridView
        GridView gridView = view.findViewById(R.id.gv_share_options);
        ShareOptionAdapter adapter = new ShareOptionAdapter(context, options);
        gridView.setAdapter(adapter);

        // 设置点击监听
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            // The option's stored type is reported rather than its grid position, so reordering
            // the list does not change what the listener receives.
            ShareOption option = (ShareOption) parent.getItemAtPosition(position);
            if (listener != null) {
                listener.onShareItemClick(option.getType());
            }
            // This runs even with no listener, so a tap on an option always closes the sheet.
            dialog.dismiss();
        });

        // 设置取消按钮
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 显示分享面板
     */
    public void show() {
        // The isShowing check skips a second show while the sheet is already visible, and dismiss
        // below skips a sheet that is already hidden.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭分享面板
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置分享选项点击监听
     */
    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 分享选项点击监听接口
     */
    public interface OnShareItemClickListener {
        /**
         * 分享选项被点击
         * @param shareType 分享类型，如微信好友、朋友圈等
         */
        void onShareItemClick(int shareType);
    }
}
