/*
 * Singleton that drives a ViewFlipper as a vertical text ticker. initViewFlipper must run first,
 * because addItemView and startFlipping use the stored flipper. stopFlipping clears the items and
 * drops that reference, so initViewFlipper is needed again before further use. Each public method
 * returns the same instance so calls can be chained.
 */
package com.garratix.uxg.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.garratix.uxg.R;
import com.garratix.uxg.databinding.ItemHomeMarqueeViewBinding;

import java.util.List;

/**
 * 跑马灯工具类
 */

public class MarqueeUtil {

    private static MarqueeUtil mMarqueeUtil;

    /**
     * This is the one flipper shared by every caller of the singleton. The reference is kept until
     * stopFlipping clears it.
     */
    private ViewFlipper viewFlipper;

    private MarqueeUtil() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MarqueeUtil getInstance() {
        try {
            if (mMarqueeUtil == null) {
                mMarqueeUtil = new MarqueeUtil();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMarqueeUtil;
    }

    /**
     * 初始化
     */
    public void initViewFlipper(ViewFlipper viewFlipper) {
        this.viewFlipper = viewFlipper;
        // The interval is 2500 ms between flips. The 1000 ms slide-in fits inside it.
        viewFlipper.setFlipInterval(2500);//时间间隔
        viewFlipper.setAutoStart(true);
        viewFlipper.setInAnimation(getAnimation(true));//动画
        viewFlipper.setOutAnimation(getAnimation(false));
    }

    /**
     * 获取动画
     *
     * @param IsIn 是否为进入动画
     */
    private Animation getAnimation(Boolean IsIn) {
        TranslateAnimation anim = null;
        if (IsIn) {
            // The incoming item moves from one of its own heights below (y 1.0) up to its place (y
            // 0). The outgoing item moves from 0 to -1 height, so the text scrolls upward.
            anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        } else {
            anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1);
        }
        // Entry takes 1000 ms and exit takes 500 ms, so the old line leaves before the new one
        // settles.
        anim.setDuration(IsIn ? 1000 : 500);
        return anim;
    }

    /**
     * 添加条目
     *
     * @param viewList 条目文字
     * @param removeOrClear 是否清空
     */
    public MarqueeUtil addItemView(List<String> viewList, boolean removeOrClear) {
        viewFlipper.setVisibility(View.VISIBLE);

        // Without clearing, the new items are appended after the existing ones in the rotation.
        if (removeOrClear) {//如果要清空重设
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
        }

        LayoutInflater mInflater = LayoutInflater.from(viewFlipper.getContext());

        for (int i = 0; i < viewList.size(); i++) {
            // Inflating with a null parent means the item root's layout params are ignored, and
            // addView gives the view default params instead.
            View view = mInflater.inflate(R.layout.item_home_marquee_view, null);
            ItemHomeMarqueeViewBinding binding = ItemHomeMarqueeViewBinding.bind(view);
            binding.tvContent.setText(viewList.get(i));
            viewFlipper.addView(view);
        }

        return getInstance();
    }

    /**
     * 开始播放
     */
    public MarqueeUtil startFlipping() {
        viewFlipper.startFlipping();
        return getInstance();
    }

    /**
     * 停止播放
     */
    public MarqueeUtil stopFlipping() {
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        // After this, initViewFlipper must be called again before addItemView or startFlipping.
        viewFlipper = null;
        return getInstance();
    }


}
