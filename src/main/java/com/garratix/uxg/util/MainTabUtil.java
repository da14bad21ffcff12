/*
 * Builds the four bottom-tab entries, in order home, habit, publish and mine. Each entry pairs a
 * localized title with selected and unselected drawables and two color strings.
 */
package com.garratix.uxg.util;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.garratix.uxg.R;
import com.garratix.uxg.data.dto.TabEntity;

import java.util.ArrayList;

public class MainTabUtil {
    public static ArrayList<CustomTabEntity> getTabEntitys(Context context) {
        // The three arrays are parallel: index i of the titles, the selected icons and the
        // unselected icons describes one tab. They must keep the same length and order, because
        // the loop runs over mTitles.length and indexes the icon arrays with the same i.
        int[] mIconSelectIds = {R.drawable.ic_home_select, R.drawable.ic_habits_select,
                R.drawable.ic_publish_select, R.drawable.ic_my_select,};
        int[] mIconUnselectIds = {R.drawable.ic_home_unselect, R.drawable.ic_habits_unselect,
                R.drawable.ic_publish_unselect, R.drawable.ic_my_unselect,};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles =  {context.getResources().getString(R.string.tab_home),
                context.getResources().getString(R.string.tab_habit),
                context.getResources().getString(R.string.tab_publish),
                context.getResources().getString(R.string.tab_mine)};

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],
                    "android.resource://" + AppUtils.getAppPackageName() + "/" + mIconSelectIds[i],
                    "android.resource://" + AppUtils.getAppPackageName() + "/" + mIconUnselectIds[i],
                    "#7566ff",
                    "#262725",
                    mIconSelectIds[i], mIconUnselectIds[i], true));
        }

        return mTabEntities;
    }
}
