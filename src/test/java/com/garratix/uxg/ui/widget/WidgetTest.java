/*
 * Checks the home-screen widget's forward button end to end under Robolectric: a widget is created
 * for UxgWidgetProvider, its button is clicked, and the test follows the activities started along
 * the way. The click must start WidgetActivity, and that activity must start SplashActivity and
 * then finish.
 */
package com.garratix.uxg.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;


import com.garratix.uxg.R;
import com.garratix.uxg.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Issue 8: the home-screen widget's forward button opens WidgetActivity, which opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void forwardButtonOpensTheAppAtItsStart() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The returned id is the key that getViewFor needs to hand back the widget's views,
        // including btn_forward.
        int widgetId = widgets.createWidget(UxgWidgetProvider.class, R.layout.widget_content);

        widgets.getViewFor(widgetId).findViewById(R.id.btn_forward).performClick();
        // getNextStartedActivity removes the intent from the application's queue, so the check at
        // the end sees only what WidgetActivity itself starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetActivity.class.getName(), intent.getComponent().getClassName());

        // The intent from the click is passed in, so the activity runs with what the widget put on
        // it; setup drives create, start and resume.
        WidgetActivity activity = Robolectric.buildActivity(WidgetActivity.class, intent).setup().get();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Finishing shows that WidgetActivity only hands on to the app.
        assertTrue(activity.isFinishing());
    }
}
