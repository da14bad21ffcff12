/*
 * Loads images into ImageViews with Glide after checking through isDestroy that the view's host
 * activity is still alive, since Glide refuses to start a load for a destroyed activity. The
 * overloads differ only in source type, an added transformation, or a placeholder-and-error setup.
 */
package com.garratix.uxg.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

public class GlideUtil {

    private static GlideUtil mUtil;

    private GlideUtil() {
    }

    /**
     * Synchronized lazy creation of the shared instance, which carries no state.
     */
    public static synchronized GlideUtil getInstance() {
        try {
            if (mUtil == null) {
                mUtil = new GlideUtil();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mUtil;
    }

    public void loadNormalImg(String url, ImageView imageView) {
        if (!isDestroy(imageView.getContext()))
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
    }
    /**
     * Glide treats an Integer source as a drawable resource id.
     */
    public void loadNormalImg(Integer url, ImageView imageView) {
        if (!isDestroy(imageView.getContext()))
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
    }

    public void loadNormalImg(String url, ImageView imageView, Transformation transformation) {
        if (!isDestroy(imageView.getContext()))
            ((RequestBuilder) Glide.with(imageView.getContext())
                    .load(url)
                    .transform(transformation))
                    .into(imageView);
    }



    /**
     * The view's current drawable stays as the placeholder and dontAnimate skips the fade, so the
     * old image remains until the new one or errorResId replaces it.
     */
    public void loadNormalImg(String url, ImageView imageView, int errorResId) {
        if (!isDestroy(imageView.getContext()))
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(imageView.getDrawable())
                    .dontAnimate()
                    .error(errorResId)
                    .into(imageView);
    }

    /**
     * A context wrapper is unwrapped to the activity it holds; a context of no activity (the
     * application) is never destroyed. A null context counts as destroyed and returns true.
     */
    public boolean isDestroy(Context context) {

        // Unwraps context wrappers until an Activity or a context that is not a wrapper is
        // reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context != null && !(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;

        if (activity != null) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return false;
                }
            } catch (Exception e) {
                // After logging, control falls through to the final return, so an exception counts
                // as destroyed.
                e.printStackTrace();
            }
        }
        return true;
    }
}
