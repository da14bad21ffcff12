// Stand-in for com.budiyev.android.codescanner.CodeScannerView (yuriy-budiyev/code-scanner, not served here).
// The camera is a device: instead of a live preview this view is given the frame the camera would see
// (a bitmap), and the CodeScanner previewing on it decodes that frame.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CodeScannerView extends FrameLayout {
    private CodeScanner mCodeScanner;

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(@NonNull CodeScanner codeScanner) {
        mCodeScanner = codeScanner;
    }

    /**
     * The frame the camera sees now; a scanner that is previewing on this view decodes it.
     */
    public void setFrame(@NonNull Bitmap frame) {
        if (mCodeScanner != null) {
            mCodeScanner.decodeFrame(frame);
        }
    }
}
