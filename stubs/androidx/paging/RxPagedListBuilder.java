// Stand-in for paging-rxjava2's RxPagedListBuilder (androidx.paging, not served): emits a PagedList
// from the factory's data source, and a new one each time that source is invalidated, built on the
// served paging-common PagedList.Builder; built on the IO executor and delivered on the main thread,
// as the real builder's default schedulers do.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public Observable<PagedList<Value>> buildObservable() {
        return Observable.<PagedList<Value>>create(emitter -> {
            DataSource.InvalidatedCallback[] onInvalidated = new DataSource.InvalidatedCallback[1];
            DataSource<Key, Value>[] current = new DataSource[1];
            Runnable emit = () -> {
                DataSource<Key, Value> dataSource = dataSourceFactory.create();
                current[0] = dataSource;
                dataSource.addInvalidatedCallback(onInvalidated[0]);
                emitter.onNext(new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                        .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                        .build());
            };
            onInvalidated[0] = () -> {
                if (!emitter.isDisposed()) ArchTaskExecutor.getIOThreadExecutor().execute(emit);
            };
            emitter.setCancellable(() -> current[0].removeInvalidatedCallback(onInvalidated[0]));
            emit.run();
        }).observeOn(Schedulers.from(ArchTaskExecutor.getMainThreadExecutor())).subscribeOn(Schedulers.io());
    }
}
