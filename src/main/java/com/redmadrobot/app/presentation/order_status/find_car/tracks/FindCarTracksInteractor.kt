/*
 * Turns a stream of nearby car locations into a staged reveal. observeTracks subscribes upstream,
 * sorts each list by distance and queues it. observeStages follows TrackStageSequence and, for
 * each stage, either polls the queue every 3 s or reveals cars every 2 s, pushing the results into
 * tracksSubject. The ids shown last are pinned to the front of the next list. Each observeTracks
 * call replaces earlier subscriptions, and shutdown stops both threads.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks

import com.google.android.gms.maps.model.LatLng

import com.redmadrobot.app.presentation.order_status.find_car.stages.TrackStage
import com.redmadrobot.app.presentation.order_status.find_car.stages.TrackStageSequence
import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.data.rx.retryOnNetworkError
import com.redmadrobot.domain.extensions.distanceTo as distanceTo3
import com.redmadrobot.domain.tracks.TracksProvider
import com.redmadrobot.domain.network.NetworkStatus

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import timber.log.Timber

import java.util.Collections
import java.util.concurrent.BlockingDeque
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class FindCarTracksInteractor(
    private val tracksInteractor: TracksProvider,
    private val trackStageFactory: TrackStageSequence,
    private val networkStateManager: NetworkStatus
): TracksProvider {

    private companion object {
        private const val POLL_INTERVAL_MS = 3000L
    }

    private var lastPosition: LatLng? = null
    /**
     * Runs the interval timers, and also the blocking reads of the polling path.
     */
    private val timerExecutor = Executors.newSingleThreadExecutor()
    private val tracksExecutor = Executors.newSingleThreadExecutor()
    private val timerScheduler = Schedulers.from(timerExecutor)
    private val tracksScheduler = Schedulers.from(tracksExecutor)
    private val tracksSubject: Subject<List<CarLocation>> = PublishSubject.create()
    /**
     * Hands upstream lists to the stage readers; takeFirst blocks until a list arrives.
     */
    private val tracksQueue: BlockingDeque<List<CarLocation>> = LinkedBlockingDeque()
    @Volatile
    private var tracksCompleted = false

    private val tracksDisposable = CompositeDisposable()
    /**
     * Ids of the last emitted list, which are rewritten and read on different threads.
     */
    private val pinnedCarIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    override fun observeTracks(position: LatLng): Flowable<List<CarLocation>> {
        tracksDisposable.clear()
        lastPosition = position
        tracksCompleted = false
        val tracks = tracksInteractor.observeTracks(position)
            .retryOnNetworkError(networkStateManager, 3)
            .onErrorReturn(EmptyOnError)
            .observeOn(Schedulers.computation())
            .map(SortByDistance(position))
            .subscribeOn(Schedulers.io())
        // The extra empty list wakes a reader blocked in takeFirst; later reads see
        // tracksCompleted and poll without waiting.
        tracksDisposable += tracks.subscribe({ tracksQueue.offer(it) }, Timber::wtf, {
            tracksCompleted = true
            tracksQueue.offer(emptyList())
        })
        observeStages()

        // LATEST keeps only the newest list for a slow consumer; cancelling drops both the
        // upstream and the stage subscriptions.
        return tracksSubject.toFlowable(BackpressureStrategy.LATEST)
            .doOnCancel { tracksDisposable.clear() }
    }

    /**
     * Ends both threads, interrupting a takeFirst that still waits. The interactor is not used
     * after this.
     */
    fun shutdown() {
        timerExecutor.shutdownNow()
        tracksExecutor.shutdownNow()
    }

    private fun observeStages() {
        val stage = trackStageFactory.observe().observeOn(Schedulers.computation())
        // switchMap disposes the previous stage's stream, so only one stage reads the queue at a
        // time.
        val tracks = stage.switchMap(::observeTracksForStage)
            .doOnNext {
                pinnedCarIds.clear()
                it.mapTo(pinnedCarIds) { it.carId }
            }
        tracksDisposable += tracks.subscribe({ tracksSubject.onNext(it) }, Timber::wtf)
    }

    private fun observeTracksForStage(stage: TrackStage): Observable<List<CarLocation>> {
        return if (stage.isMoving) observeCarsPolling(stage) else observeCarsWithDelay(stage)
    }

    // Reveals one more car every 2 seconds
    private fun observeCarsWithDelay(stage: TrackStage): Observable<List<CarLocation>> {
        // Example: with maxVisibleCars 3, alreadyVisible 1 and three cars, the reveal shows 2, 3,
        // then 3 cars at 2 s, 4 s and 6 s, because take clips at the list size.
        return Observable.fromCallable { takeCarsForStage(stage) }
            .flatMap { tracks ->
                Observable.interval(2_000, TimeUnit.MILLISECONDS, timerScheduler)
                    .take(stage.maxVisibleCars.toLong())
                    .map { tracks.take(stage.alreadyVisible + it.toInt() + 1) }
            }
            .subscribeOn(tracksScheduler)
    }

    private fun observeCarsPolling(stage: TrackStage): Observable<List<CarLocation>> {
        // Each 3 s tick takes the oldest queued list, and it waits on the timer thread while the
        // queue is empty and upstream is still running.
        return Observable.interval(POLL_INTERVAL_MS, TimeUnit.MILLISECONDS, timerScheduler)
            .map { takeCarsForStage(stage) }
    }

    // Cars shown at the previous step come first
    private fun takeCarsForStage(stage: TrackStage): List<CarLocation> {
        // Pinned cars sort first because false orders before true, and the stable sort keeps
        // distance order within each group.
        return try {
            (if (tracksCompleted) tracksQueue.pollFirst() ?: emptyList() else tracksQueue.takeFirst())
                .sortedWith(compareBy { !pinnedCarIds.contains(it.carId) })
                .take(stage.maxVisibleCars)
        } catch (ie: InterruptedException) {
            emptyList()
        }
    }

    /**
     * Any error left after the retries becomes one empty list, after which the stream completes.
     */
    private object EmptyOnError: Function<Throwable, List<CarLocation>> {
        override fun apply(p0: Throwable) = emptyList<CarLocation>()
    }

    private class SortByDistance(
        private val position: LatLng
    ): Function<List<CarLocation>, List<CarLocation>> {
        /**
         * The car nearest the requested position comes first.
         */
        override fun apply(t: List<CarLocation>) = t.sortedBy { it.position.distanceTo3(position) }
    }
}
