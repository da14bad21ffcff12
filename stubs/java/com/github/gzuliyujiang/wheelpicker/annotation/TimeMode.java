// Stand-in for com.github.gzuliyujiang.wheelpicker.annotation.TimeMode (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Which time wheels a time wheel layout shows.
 */
public @interface TimeMode {
    /** 24-hour hour wheel and minute wheel, no second wheel. */
    int HOUR_24_NO_SECOND = 0;
}
