// Obfuscated Timber facade (second spelling, called as g.a.a.d(error)), joined to timber.log.Timber.
package g.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }
}
