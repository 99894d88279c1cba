// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: there is no crash back end here, so logs,
// keys and exceptions go to the log while collection is enabled.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private boolean collectionEnabled = true;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) Log.i("Crashlytics", message);
    }

    public void setCustomKey(String key, String value) {
        if (collectionEnabled) Log.i("Crashlytics", key + "=" + value);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e("Crashlytics", "non-fatal", throwable);
    }
}
