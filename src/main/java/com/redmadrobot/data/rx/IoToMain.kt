/*
 * Gives every RxJava stream type a one-call switch that does the work on io and delivers on main,
 * each delegating to schedulersIoToMain.
 */
package com.redmadrobot.data.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Short names of schedulersIoToMain: work on the io scheduler, results on the main thread.
 */
fun <T> Single<T>.ioToMain(): Single<T> = schedulersIoToMain()

fun <T> Observable<T>.ioToMain(): Observable<T> = schedulersIoToMain()

fun <T> Flowable<T>.ioToMain(): Flowable<T> = schedulersIoToMain()

fun <T> Maybe<T>.ioToMain(): Maybe<T> = schedulersIoToMain()

fun Completable.ioToMain(): Completable = schedulersIoToMain()

@JvmName("ioToMainSingle")
fun <T> ioToMain(single: Single<T>): Single<T> = single.schedulersIoToMain()

@JvmName("ioToMainObservable")
fun <T> ioToMain(observable: Observable<T>): Observable<T> = observable.schedulersIoToMain()
