// Obfuscated PermissionsDispatcher PermissionUtils (final in the served AAR, so not extended),
// joined to permissions.dispatcher.PermissionUtils: a(Context, permissions) = hasSelfPermissions,
// a(Activity, permissions) = shouldShowRequestPermissionRationale, a(grantResults) =
// verifyPermissions, a(activity) = the app's target SDK version.
package e.a;

import android.app.Activity;
import android.content.Context;
import permissions.dispatcher.PermissionUtils;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean a(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    public static boolean a(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static int a(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
