/*
 * Crop engine for PictureSelector that shows no crop screen. It decodes the picked image, cuts the
 * largest centered square, writes it as JPEG to the destination path and reports the outcome to
 * the fragment through onActivityResult, as a crop screen would. Success carries the output uri,
 * the square's size, the offsets and a 1:1 ratio. Any IOException, including an image that cannot
 * be decoded, is reported as a crop error carrying the exception.
 */
package com.xakgwl.upmstore.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 图片裁剪引擎：不用 ucrop，直接把所选图片裁成居中的正方形，结果按裁剪页的返回方式交回 PictureSelector
 * (单选)
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Bitmap source;
        // try-with-resources closes the input stream whether decoding, cropping or writing
        // succeeds or throws.
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri)) {
            source = BitmapFactory.decodeStream(in);
            // decodeStream returns null rather than throwing for data it cannot decode, so this
            // becomes an IOException to take the same error path.
            if (source == null) {
                throw new IOException("cannot decode " + srcUri);
            }
            // For a 4000x3000 image, size is 3000, offsetX is (4000-3000)/2 = 500 and offsetY is
            // 0, so the middle 3000x3000 is kept. An odd difference rounds down, leaving the extra
            // pixel on the right or bottom.
            int size = Math.min(source.getWidth(), source.getHeight());
            int offsetX = (source.getWidth() - size) / 2;
            int offsetY = (source.getHeight() - size) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, size, size);
            // The destination is opened as a plain file path, so a uri without a writable path
            // ends in the error branch. JPEG quality is 90 of 100.
            try (OutputStream out = new FileOutputStream(destinationUri.getPath())) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
            result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX);
            result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY);
            result.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            // The result is sent only after the output stream has closed, so the file is complete
            // when PictureSelector reads it.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException e) {
            e.printStackTrace();
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
