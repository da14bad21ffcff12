// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize is not served here).
package me.jessyan.autosize;

/**
 * Screen adaptation settings. Only the choice of the base side is kept: the stand-in does not
 * rescale the display density.
 */
public class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    /** true: sizes are adapted to the screen width; false: to the height. */
    private boolean isBaseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        // The value is only stored. This stub lacks the real isBaseOnWidth() getter, so nothing
        // reads it back.
        isBaseOnWidth = baseOnWidth;
        return this;
    }
}
