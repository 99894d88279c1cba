// Stand-in for Google Places' PlacesClient: answers autocomplete and place lookups from a small
// in-memory list of addresses, nearest to the request's location bias first.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {
    static final List<Place> ADDRESSES = Arrays.asList(
            new Place("moscow-tverskaya-7", "Тверская улица", "7", "Москва", new LatLng(55.7590, 37.6119)),
            new Place("moscow-arbat-10", "улица Арбат", "10", "Москва", new LatLng(55.7516, 37.5970)),
            new Place("moscow-leninsky-30", "Ленинский проспект", "30", "Москва", new LatLng(55.7076, 37.5859)),
            new Place("spb-nevsky-28", "Невский проспект", "28", "Санкт-Петербург", new LatLng(59.9357, 30.3259)),
            new Place("kazan-baumana-51", "улица Баумана", "51", "Казань", new LatLng(55.7887, 49.1221)));

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String[] words = request.query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Place> found = new ArrayList<>();
        for (Place place : ADDRESSES) {
            String address = place.getAddress().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= address.contains(word);
            if (all) found.add(place);
        }
        if (request.locationBias != null) {
            LatLng center = request.locationBias.getCenter();
            found.sort(Comparator.comparingDouble(p -> Math.hypot(p.getLatLng().latitude - center.latitude, p.getLatLng().longitude - center.longitude)));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : found) predictions.add(new AutocompletePrediction(place));
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : ADDRESSES) {
            if (place.getId().equals(request.placeId)) return Tasks.forResult(new FetchPlaceResponse(place));
        }
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place " + request.placeId));
    }
}
