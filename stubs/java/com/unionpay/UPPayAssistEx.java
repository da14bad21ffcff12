// Stand-in for com.unionpay.UPPayAssistEx (UnionPay payment control SDK, not served here): billing is not
// available, so startPay opens the stand-in pay screen (uppay.PayActivity), which answers "cancel" (unpaid)
// through onActivityResult's "pay_result" extra, as the real control does.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
