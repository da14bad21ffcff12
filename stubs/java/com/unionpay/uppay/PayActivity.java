// Stand-in for com.unionpay.uppay.PayActivity, the UnionPay control's pay screen (not served here):
// no payment can be made, so it answers pay_result "cancel" at once and closes.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always answers cancel and shows no pay screen.
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
