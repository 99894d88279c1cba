package com.redmadrobot.domain.contract;

import android.location.Location;
import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.geo.CityConfig;
import com.redmadrobot.geo.CityGroup;
import com.redmadrobot.geo.CityUrl;
import com.redmadrobot.geo.Service;
import com.redmadrobot.taxi.tariff.Tariff;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * The current city and its tariffs, URL and services. Read through getters (callers use both the
 * property and the getter form); changes go through setCurrentOrder, setTitle and showOrder.
 */
public interface MapController {

    boolean isReady();

    boolean isActive();

    CityConfig getCurrentOrder();

    CityUrl getTariff();

    List<Service> getOptions();

    boolean isLoading();

    List<Tariff> getAddresses();

    Tariff getSelectedAddress();

    Observable<CityConfig> observeOrders();

    LatLng toLatLng(Location location);

    boolean isAddressSelected(Tariff address);

    void setCurrentOrder(CityConfig newOrder);

    void setTitle(String title);

    /**
     * Supplies the order together with its addresses, city URL and options in one call.
     */
    void showOrder(CityConfig order, List<Tariff> addresses, CityUrl cityUrl, List<Service> options);

    /**
     * Each of these emits one CityGroup or an error.
     */
    Single<CityGroup> fetchQuote();

    Single<CityGroup> fetchEstimate();
}
