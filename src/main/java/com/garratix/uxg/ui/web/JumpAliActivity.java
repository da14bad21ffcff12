/*
 * Turns the url extra into an alipays scheme link, hands it to whatever app handles it and closes
 * at once. If starting that app throws, it posts a JumpAliEvent carrying the original url on the
 * default EventBus and still closes. The back key is swallowed while it is open, and a result with
 * request code 204 is passed to mUploadMsgs as one file Uri or null.
 */
package com.garratix.uxg.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityPayBinding;
import com.garratix.uxg.event.JumpAliEvent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JumpAliActivity extends BaseActivity<ActivityPayBinding, IBasePresenter> {

    private long backClickTime;
    /**
     * Receives the picked image in onActivityResult and is cleared after each delivery so it is
     * answered once.
     */
    public ValueCallback<Uri[]> mUploadMsgs;


    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        String aliUrl;

        //ali.url params
        try {
            // The whole url is URL-encoded as UTF-8 so its own ? and & stay inside the url
            // parameter, e.g. a=1&b=2 becomes a%3D1%26b%3D2; UTF-8 is always available, so the
            // catch only rethrows.
            aliUrl = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(getIntent().getStringExtra("url"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        try {
            // finish runs only if startActivity returns; an exception such as no app for the
            // scheme goes to the catch, which posts the event instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aliUrl)));

            finish();
        } catch (Exception e) {
            EventBus.getDefault().post(new JumpAliEvent(getIntent().getStringExtra("url")));
            finish();
            e.printStackTrace();
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back presses never close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 204) {//监听相册照相结果
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                mUploadMsgs.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                mUploadMsgs = null;
            } else {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }
}
