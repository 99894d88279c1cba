// Obfuscated javax.inject.Provider, joined to it: d() is get().
package javax.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    T d();

    @Override
    default T get() {
        return d();
    }
}
