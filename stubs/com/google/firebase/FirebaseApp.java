// Stand-in for Firebase's FirebaseApp: the default app, bound to the application this process runs
// (the other Firebase stand-ins read their context from it).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp getInstance() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (application != null) return new FirebaseApp(application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }

    public Context getApplicationContext() {
        return context;
    }
}
