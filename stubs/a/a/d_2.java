// Obfuscated dagger.internal.Factory, joined to it and to the obfuscated provider javax.a.a_2:
// the tree's factories implement d() (get()).
package a.a;

public interface d_2<T> extends dagger.internal.Factory<T>, javax.a.a_2<T> {
    @Override
    T d();

    @Override
    default T get() {
        return d();
    }
}
