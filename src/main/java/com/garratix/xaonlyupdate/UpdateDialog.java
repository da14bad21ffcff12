/*
 * Custom update prompt with a message, an update button that calls the registered listener, and a
 * close icon hidden in forced mode. Views are bound in onCreate, which runs on the first show, so
 * setMessage must come before show for the text to appear; the listener is read only at click
 * time.
 */
package com.garratix.xaonlyupdate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class UpdateDialog extends Dialog {

    private String messageStr;
    private onYesOnclickListener yesOnclickListener;
    private TextView tv_update;
    private TextView tv_message;
    private ImageView ivClose;
    boolean isForce;

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    public UpdateDialog(Context context,boolean isForce) {
        super(context, R.style.mywDialog);
        this.isForce=isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update);
        // Only the close icon, Back or the caller can dismiss it.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button doesn't dismiss the dialog; the listener decides what happens.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        if (messageStr != null) {
            tv_message.setText(messageStr);
        }
    }

    private void initView() {
        tv_update= findViewById(R.id.tv_update);
        tv_message= findViewById(R.id.tv_message);
        ivClose= findViewById(R.id.iv_close);
        // Forced mode removes the close icon, leaving the update button as the only way out.
        if(isForce){
            ivClose.setVisibility(View.GONE);
        }else{
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }
}
