/*
 * Checks two helpers the screens use. For RetrofitHandlerNew, it reads the static mRetrofit field
 * by reflection to show that repeated builds share one HTTP cache and that a given base URL is
 * applied. For GlideUtil, it checks that isDestroy follows the state of an activity reached
 * through a themed wrapper context.
 */
package com.garratix.uxg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.garratix.uxg.R;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.api.RetrofitHandlerNew;

import java.util.HashMap;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

/** The screens' request builder and image loader, with what the screens hand them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndImageTest {

    /**
     * Reads the private static field, so each call sees whichever Retrofit the latest getInstance
     * left there.
     */
    private static Retrofit retrofit() {
        return ReflectionHelpers.getStaticField(RetrofitHandlerNew.class, "mRetrofit");
    }

    private static Cache cache() {
        // The call factory is the OkHttpClient, so its cache is the one every request made through
        // this Retrofit uses.
        return ((OkHttpClient) retrofit().callFactory()).cache();
    }

    @Test
    public void requestsShareOneHttpCacheAndAGivenAddressIsKept() {
        TestSupport.app();
        RetrofitHandlerNew.getInstance(new HashMap<>());
        Cache first = cache();
        RetrofitHandlerNew.getInstance(new HashMap<>());
        // Compared by identity: the second build must reuse the very same Cache object, not an
        // equal copy.
        assertSame(first, cache());

        RetrofitHandlerNew.getInstance("http://localhost/other/");
        // The string overload replaces the base URL, and the address is kept exactly as given.
        assertEquals("http://localhost/other/", retrofit().baseUrl().toString());
    }

    @Test
    public void imagesLoadIntoAViewOfAThemedActivityContextUntilTheActivityFinishes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The view's context is a ContextThemeWrapper around the activity, not the activity
        // itself, so isDestroy has to reach the activity through the wrapper.
        ImageView view = new ImageView(new ContextThemeWrapper(activity, R.style.AppTheme));
        GlideUtil.getInstance().loadNormalImg(R.drawable.ic_select, view);
        assertFalse(GlideUtil.getInstance().isDestroy(view.getContext()));
        activity.finish();
        // finish() only marks the activity as finishing, without destroying it, and isDestroy
        // already reports true at that point.
        assertTrue(GlideUtil.getInstance().isDestroy(view.getContext()));
    }
}
