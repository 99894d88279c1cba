// Stand-in for Braze UI's ViewUtils.
package com.appboy.ui.support;

import android.content.Context;
import android.content.res.Configuration;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isDeviceInNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
