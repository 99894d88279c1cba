/*
 * Provides RxJava helpers for threading, unwrapping DataResponse payloads, dropping elements whose
 * conversion fails, and retrying after network errors. The retry path hands the error stream from
 * retryWhen to createRetryFlowable. That function rethrows non-network errors and retries that
 * exceed the limit. Otherwise it waits until the network status reports true, and that emission
 * triggers resubscription to the source.
 */
package com.redmadrobot.data.rx

import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.domain.extensions.isNetworkError
import com.redmadrobot.domain.network.NetworkStatus

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicLong

/**
 * Each schedulersIoToMain variant runs subscription and upstream work on the io pool and delivers
 * results on the Android main thread.
 */
fun <T> Single<T>.schedulersIoToMain(): Single<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.schedulersIoToMain(): Observable<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.schedulersIoToMain(): Flowable<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.schedulersIoToMain(): Maybe<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun Completable.schedulersIoToMain(): Completable =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

/**
 * This switches only the delivery thread, so upstream still runs wherever it was subscribed.
 */
fun <T> Observable<T>.observeOnMain(): Observable<T> =
        observeOn(AndroidSchedulers.mainThread())


fun <T> Maybe<T>.observeOnMain(): Maybe<T> =
        observeOn(AndroidSchedulers.mainThread())

/**
 * A response whose data is null becomes an error with a bare RuntimeException that carries no
 * message.
 */
fun <T> Single<DataResponse<T>>.getResponseData(): Single<T> =
        flatMap { response ->
            response.data?.let { Single.just(it) } ?: Single.error<T>(
                    RuntimeException()
            )
        }

/**
 * Each element is converted inside its own fromCallable, so a converter exception drops only that
 * element and the stream keeps going.
 */
fun <T, R> Observable<T>.convertSkipErrors(converter: (T) -> R): Observable<R> = flatMap { element ->
    Observable.fromCallable { converter(element) }
            .onErrorResumeNext(Observable.empty<R>())
}

private fun createRetryFlowable(networkStateManager: NetworkStatus, times: Long,
                                errorFlowable: Flowable<Throwable>): Flowable<Boolean> {
    // The retry counter lives inside this call, so each retryWhen handler setup counts its retries
    // separately.
    val retryFlowable = AtomicLong(0)
    // Because switchMap is used, a new error cancels any earlier wait on the network status.
    return errorFlowable.switchMap { throwable ->
        when {
            !throwable.isNetworkError() -> Flowable.error<Boolean>(throwable)
            // The value is compared before it is incremented. With times=2, the first two network
            // errors (counts 0 and 1) retry and the third (count 2) is rethrown. With times=0,
            // nothing is retried.
            retryFlowable.getAndIncrement() >= times -> Flowable.error<Boolean>(throwable)
            else -> networkStateManager.observeStatus()
                    .filter { it }
                    .toFlowable(BackpressureStrategy.LATEST)
        }
    }
}

/**
 * A null receiver becomes an empty Maybe, and any other value becomes a single emission.
 */
fun <T> T?.toMaybe(): Maybe<T> =
        this?.let { Maybe.just(it) } ?: Maybe.empty()

/**
 * Если произошла ошибка сети, то подписываемся на поток статуса сети(для повтора разово)
 * иначе пробрасываем ошибку
 *
 * @param networkStateManager поток статуса сети
 * @param times количество повторов
 */
fun <T> Flowable<T>.retryOnNetworkError(networkStateManager: NetworkStatus,
                                        times: Long = Long.MAX_VALUE): Flowable<T> =
        retryWhen { createRetryFlowable(networkStateManager, times, it) }

/**
 * Если произошла ошибка сети, то подписываемся на поток статуса сети(для повтора разово)
 * иначе пробрасываем ошибку
 *
 * @param networkStateManager поток статуса сети
 * @param times количество повторов
 */
fun <T> Single<T>.retryOnNetworkError(networkStateManager: NetworkStatus,
                                      times: Long = Long.MAX_VALUE): Single<T> =
        retryWhen { createRetryFlowable(networkStateManager, times, it) }
