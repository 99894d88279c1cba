// Renamed dagger.internal.Factory, joined to it.
package di.internal;

public interface Factory<T> extends dagger.internal.Factory<T> {
}
