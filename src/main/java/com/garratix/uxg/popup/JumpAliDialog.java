/*
 * Popup that renders a given URL as a QR code. The constructor relies on the base class having
 * bound pop_ali during super(context), then encodes the URL with ZXing into a bitmap for
 * imgQRCode. There is no presenter, and initView does nothing.
 */
package com.garratix.uxg.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.garratix.uxg.R;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.MyBasePopupWindow;
import com.garratix.uxg.databinding.PopAliBinding;

/**
 * 无法打开支付宝时，显示支付地址的二维码
 */
public class JumpAliDialog extends MyBasePopupWindow<PopAliBinding, IBasePresenter> {

    /**
     * Width and height in pixels requested from the encoder; the bitmap takes the matrix's actual
     * size.
     */
    private static final int QR_SIZE = 600;

    public JumpAliDialog(Activity context, String url) {
        super(context);
        // the content view is bound in super(), before url is set
        mBinding.imgQRCode.setImageBitmap(createQRCode(url));
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.pop_ali;
    }

    @Override
    protected PopAliBinding initViewBinding(View view) {
        return PopAliBinding.bind(view);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    private static Bitmap createQRCode(String content) {
        BitMatrix matrix;
        try {
            // On a WriterException the stack trace is printed and null is returned, which leaves
            // the image view empty.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: pixel (x, y) sits at y * width + x, e.g. with width 600 the
                // point (5, 2) is index 1205; set modules are black, the rest white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 takes 4 bytes a pixel, about 1.44 MB for a 600 by 600 code.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
