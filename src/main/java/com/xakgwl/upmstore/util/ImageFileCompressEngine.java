/*
 * Compress engine for PictureSelector backed by Luban. It hands all picked uris to Luban and, for
 * each file, reports the source key with either the compressed file's path or null when
 * compression fails.
 */
package com.xakgwl.upmstore.util;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 图片压缩引擎（Luban），100KB 以下不压缩；失败时交回 null，PictureSelector 使用原图
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) is the size threshold under which Luban keeps a file as it is. launch()
        // starts the work, and the listener below is called once per file.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                // call may be null, so every callback is guarded, and with no listener the results
                // are simply dropped.
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                // Passing null as the path tells PictureSelector that this source has no
                // compressed file.
                if (call != null) {
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
