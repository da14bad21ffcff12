/*
 * Receives WeChat SDK callbacks: onCreate hands its launch intent to the shared API from
 * WXShareUtil, which calls back onReq or onResp on this activity, and any response closes the
 * activity whatever its error code.
 */
package com.garratix.uxg.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.garratix.uxg.util.WXShareUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXShareUtil.getWxApi();
        // Without an API object nothing is handled and the activity stays open.
        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        finish();
    }
}
