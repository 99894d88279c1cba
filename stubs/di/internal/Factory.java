// Renamed dagger.internal.Factory, joined to it: the tree's factories of this name implement create() (get()).
package di.internal;

public interface Factory<T> extends dagger.internal.Factory<T> {
    T create();

    @Override
    default T get() {
        return create();
    }
}
