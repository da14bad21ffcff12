/*
 * Custom update dialog with a message, an update button that calls the registered
 * onYesOnclickListener, and a close button that forced mode hides. The message must be set before
 * the dialog is first shown, because onCreate copies it into the view once; the listener is read
 * on each tap, so it may be set later.
 */
package com.jalvevan.newupdate.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevan.newupdate.R;

public class UpdateDialog extends Dialog {
    private TextView tv_update;
    private ImageView ivClose;
    private String messageStr;
    private TextView tv_message;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Fixed at construction; initView hides the close button when it is true.
     */
    boolean isForce;

    public interface onYesOnclickListener {
        public void onYesClick();
    }


    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }


    public UpdateDialog(Context context, boolean isForce) {
        super(context, R.style.mywDialog);
        this.isForce=isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update);
        // Touches outside never close it; Back still does unless the owner turns cancelling off.
        this.setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initEvent use the views it finds.
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化监听事件
     */
    private void initEvent() {
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not close the dialog itself; without a listener a tap does
                // nothing.
                if(yesOnclickListener!=null){
                    yesOnclickListener.onYesClick();
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (messageStr != null) {
            tv_message.setText(messageStr);
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        tv_update = findViewById(R.id.tv_update);
        tv_message = findViewById(R.id.tv_message);
        ivClose = findViewById(R.id.iv_close);
        if (isForce){
            ivClose.setVisibility(View.GONE); // 强制更新关闭按钮不显示
        }else{
            ivClose.setVisibility(View.VISIBLE); // 关闭按钮显示
        }

    }

    /**
     * 设置Msg
     * @param message
     */
    public void setMessage(String message) {
            // Only stored; a change after onCreate has run is not shown, because initData copies
            // the text only once.
            this.messageStr = message;
    }
}
