// Stand-in for RxLocation's FusedLocation: fixes come from the device's LocationManager providers.
package com.patloew.rxlocation;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.LocationRequest;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public class FusedLocation {
    private final LocationManager manager;

    FusedLocation(LocationManager manager) {
        this.manager = manager;
    }

    /** The newest last-known fix of the enabled providers, if any. */
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(this::newest);
    }

    private Location newest() {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }

    /** The current fix first, when the device has one, then every new fix, up to the request's count. */
    public Observable<Location> updates(LocationRequest request) {
        return Observable.<Location>create(emitter -> {
            LocationListener listener = emitter::onNext;
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            Location current = newest();
            if (current != null) emitter.onNext(current);
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
        }).take(request.getNumUpdates());
    }
}
