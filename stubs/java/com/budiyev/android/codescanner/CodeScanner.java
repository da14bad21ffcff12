// Stand-in for com.budiyev.android.codescanner.CodeScanner (yuriy-budiyev/code-scanner, not served here).
// Decodes the frames its CodeScannerView is given with the served zxing core, in the library's default
// single-scan mode: after a code is decoded the preview stops until startPreview is called again.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class CodeScanner {
    private final CodeScannerView mScannerView;
    private DecodeCallback mDecodeCallback;
    private boolean mPreviewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        mScannerView = view;
        mScannerView.setCodeScanner(this);
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
    }

    /**
     * This only lets frames decode, whereas the library's startPreview also opens the camera and
     * starts its preview.
     */
    public void startPreview() {
        mPreviewActive = true;
    }

    public void releaseResources() {
        mPreviewActive = false;
    }

    void decodeFrame(@NonNull Bitmap frame) {
        if (!mPreviewActive) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            // No code in this frame: keep previewing.
            return;
        }
        mPreviewActive = false;
        if (mDecodeCallback != null) {
            // The callback runs on the thread that set the frame, whereas the library calls it
            // from its decoding thread.
            mDecodeCallback.onDecoded(result);
        }
    }
}
