// Obfuscated dagger.internal.Preconditions (final, so not extended): a(reference, message) is checkNotNull.
package a.a;

import dagger.internal.Preconditions;

public final class i {
    private i() {
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
