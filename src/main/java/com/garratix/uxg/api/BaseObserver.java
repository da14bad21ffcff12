/*
 * Wraps an RxJava observer around BaseResponseEntity responses: it shows a QMUI loading dialog
 * from subscription until the first result, then hands the result to subclasses. onSubscribe opens
 * the dialog, and both onNext and onError close it before dispatching, so the dialog never
 * outlives a delivered result. A success code goes to onSuccess, and the two token codes are
 * dropped without a callback. Any other code, and any transport error, goes to onFailure with a
 * code and message. Subclasses supply onSuccess and onFailure and may override onRequestStart or
 * onRequestEnd.
 */
package com.garratix.uxg.api;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.landaria.service.HttpCode;
import com.landaria.service.base.BaseResponseEntity;
import com.garratix.uxg.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseResponseEntity<T>> {
    // 是否显示加载对话框
    private boolean isShowDialog = true;
    /**
     * Non-null only while a dialog is showing; closeProgressDialog clears it again.
     */
    private QMUITipDialog mDialog;
    private String dialogText;
    /**
     * May be replaced by the top activity inside showProgressDialog when it is null or finishing.
     */
    protected Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public BaseObserver(Context context, String dialogText) {
        this.dialogText = dialogText;
        this.mContext = context;
    }

    /**
     * @param context
     * @param isShowDialog 请求时是否显示等待对话框
     */
    public BaseObserver(Context context, boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not stored, so this observer cannot cancel the request on its own.
        onRequestStart();
    }

    @Override
    public void onNext(BaseResponseEntity<T> responseEntity) {
        onRequestEnd();
        if (responseEntity.getCode() == HttpCode.SUCCESS_CODE) {
            try {
                // Any exception thrown by onSuccess is printed and swallowed, so it never reaches
                // onError; onFailure below is not guarded the same way.
                onSuccess(responseEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(responseEntity.getCode() == HttpCode.TOKEN_FAIL_CODE || responseEntity.getCode() == HttpCode.JUMPLOGIN_CODE){
            // 401 / 3004 不回调 onFailure
        } else {
            onFailure(responseEntity.getCode(), responseEntity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {

        onRequestEnd();
        String networkError = StringUtils.getString(R.string.network_error);
        String timeoutError = StringUtils.getString(R.string.timeout_error);
        try {
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                // Connection, timeout, no-network and DNS failures all report the timeout_error
                // text under NETWORKERROR_CODE.
                onFailure(HttpCode.NETWORKERROR_CODE, timeoutError);
            } else {
                // Other errors are reported unless their message contains the token-fail code;
                // String.valueOf turns a null message into "null", so an error with no message is
                // still reported.
                if (!(String.valueOf(e.getMessage()).contains(String.valueOf(HttpCode.TOKEN_FAIL_CODE)))) {
                    onFailure(HttpCode.NETWORKERROR_CODE, networkError);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }


    }

    /**
     * Nothing to do here, because the dialog was already closed in onNext or onError.
     */
    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(BaseResponseEntity<T> t);

    protected abstract void onFailure(int code, String msg);

    protected void onRequestStart() {

        showProgressDialog();

    }

    protected void onRequestEnd() {
        closeProgressDialog();
    }

    /**
     * 显示加载对话框
     */
    public void showProgressDialog() {
        // Falls back to the current top activity when the original context is gone or finishing,
        // so the dialog attaches to a live window.
        if(mContext ==null || ((Activity)mContext).isFinishing()) mContext = ActivityUtils.getTopActivity();
        if (isShowDialog) {
            // Uses dialogText when it is non-empty, otherwise the default loading_text string.
            mDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(StringUtils.isEmpty(dialogText) ? mContext.getString(R.string.loading_text) : dialogText)
                    .create();
            mDialog.show();


        }
    }

    /**
     * 关闭加载对话框
     */
    public void closeProgressDialog() {


        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes any later call a no-op until a new dialog is shown.
            mDialog = null;
        }

    }


}
