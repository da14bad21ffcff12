/*
 * Produces small byte arrays from images: a JPEG thumbnail of a file, and the raw bytes of a
 * bundled resource. The thumbnail is shrunk by power-of-two sampling and then lowered in quality
 * until it fits 32 KB. compressImageToThumb first reads only the image bounds, lets
 * calculateInSampleSize pick the sample factor, then decodes and encodes.
 */
package com.garratix.uxg.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Returns JPEG bytes of a thumbnail around 100x100, or null when no image file exists at path.
     */
    public static byte[] compressImageToThumb(String path) {

        File file = new File(path);
        if (!file.exists())
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample factor is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imagedata = baos.toByteArray();


        // Brings the thumbnail to 32 KB (32768 bytes) or below by re-encoding at quality 50, then
        // 40 and lower, down to 10.
        int quality = 50;
        // If quality 10 still exceeds 32 KB, that last encoding is returned anyway.
        while (imagedata.length > 32 * 1024 && quality > 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            imagedata = baos.toByteArray();
            quality -= 10;
        }

        bitmap.recycle();

        return imagedata;
    }

    /**
     * Starts from half the source size and doubles the factor while both halves divided by it stay
     * at or above the request. For a 1000x800 source and 100x100 requested, the halves are
     * 500x400, which stay at least 100 when divided by 1, 2 and 4, so doubling ends at 8 (500/8 is
     * 62). Decoding then yields about 125x100. Images already within the request keep 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 图片源的高宽
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            final int widthRadio = width / 2;
            final int heightRadio = height / 2;

            while (widthRadio / inSampleSize >= reqWidth && heightRadio / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static byte[] resImageToRawBytes(Context context, int resImage) {

        // A null context or a non-positive resource id returns null without touching resources.
        if (context == null || resImage <= 0)
            return null;

        Resources r = context.getResources();
        InputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            is = r.openRawResource(resImage);
            byte[] temp = new byte[1024];
            int len;
            while ((len = is.read(temp)) != -1) {
                baos.write(temp, 0, len);
            }
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
