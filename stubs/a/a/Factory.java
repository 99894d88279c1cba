// Obfuscated-package dagger.internal.Factory, joined to it.
package a.a;

public interface Factory<T> extends dagger.internal.Factory<T> {
}
