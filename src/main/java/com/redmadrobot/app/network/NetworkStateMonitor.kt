/*
 * Publishes internet connectivity as a stream of booleans. A BehaviorSubject starts at false,
 * takes the current active-network state on construction, and then follows the system network
 * callbacks. New subscribers get the latest value at once and later updates on the computation
 * scheduler.
 */
package com.redmadrobot.app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.redmadrobot.domain.network.NetworkStatus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class NetworkStateMonitor(context: Context) : NetworkStatus {

    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val stateSubject: Subject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)

    init {
        val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        connectivityManager.registerNetworkCallback(request, NetworkCallback())
        // isConnected has no backing field and reads only connectivityManager, which is assigned
        // above, so calling it from init works.
        stateSubject.onNext(isConnected)
    }

    val isConnected: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    override fun observeStatus(): Observable<Boolean> {
        // hide stops callers from casting the stream back to the Subject and pushing their own
        // values.
        return stateSubject
                .hide()
                .observeOn(Schedulers.computation())
    }

    private inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            super.onLost(network)
            stateSubject.onNext(false)
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            stateSubject.onNext(true)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            stateSubject.onNext(false)
        }
    }
}
