// Obfuscated-package javax.inject.Provider, joined to it through javax.a.a_2.
package javax.a;

public interface Provider<T> extends a_2<T> {
}
