/*
 * Fills each home-screen widget of this provider with the widget_content layout, whose forward
 * button opens WidgetActivity, and pushes the rebuilt views on every onUpdate.
 */
package com.garratix.uxg.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.garratix.uxg.R;

public class UxgWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            // Request code 0 and the same intent make all widgets share one PendingIntent, which
            // FLAG_UPDATE_CURRENT refreshes instead of duplicating.
            PendingIntent clickIntent = PendingIntent.getActivity(context, 0, new Intent(context, WidgetActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_content);
            rv.setOnClickPendingIntent(R.id.btn_forward, clickIntent);
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }
    }

}
