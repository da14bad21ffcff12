/*
 * Implements the picture picker's ImageEngine with Glide for full images, album covers, grid
 * thumbnails and pausing. Each method first checks the context with
 * ActivityCompatHelper.assertValidRequest and does nothing if it fails. Only after that check is
 * context!! dereferenced. Requests go to the context's Glide request manager, which pauseRequests
 * and resumeRequests act on.
 */
package com.garratix.uxg.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.garratix.uxg.R

/**
 * 自定义的Glide图片加载引擎
 */
open class GlideEngine() : ImageEngine {

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context!!).load(url).into(imageView!!)
        }
    }

    /**
     * Decodes to fit maxWidth × maxHeight instead of the view's measured size.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context!!).load(url).override(maxWidth, maxHeight).into(imageView!!)
        }
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        // A null view returns here, before context!! is reached.
        if (imageView == null || !ActivityCompatHelper.assertValidRequest(context)) return

        // sizeMultiplier halves the 180×180 override, so about 90×90 pixels are decoded. The
        // bitmap is center-cropped first, then given 8 px rounded corners.
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.pes_img_bd) // 设置占位图
            .into(imageView)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (imageView == null || !ActivityCompatHelper.assertValidRequest(context)) return

        Glide.with(context!!)
            .load(url)
            .override(200, 200) // 强制解码为200x200
            .centerCrop()
            .placeholder(R.drawable.pes_img_bd) // 设置占位图
            .into(imageView)
    }

    /**
     * Pauses this context's request manager; resumeRequests restarts the same manager.
     */
    override fun pauseRequests(context: Context?) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context!!).pauseRequests()
        }
    }

    override fun resumeRequests(context: Context?) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context!!).resumeRequests()
        }
    }

}
