// Stand-in for com.github.gzuliyujiang.wheelpicker.annotation.DateMode (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Which date wheels a date wheel layout shows.
 */
public @interface DateMode {
    /** Year, month and day wheels. */
    int YEAR_MONTH_DAY = 0;
}
