// Stand-in for Google Places' PlacesClient: answers autocomplete and place lookups from the
// back-end stand-in's address list, nearest to the request's location bias first.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {
    /** The back-end stand-in's cities by id, as it names them. */
    private static final List<String> CITIES = Arrays.asList("", "Moscow", "Kazan", "Sochi");

    /** The back-end stand-in's addresses (its places.tsv: id, city id, name, house, metatype, type, latitude, longitude). */
    static final List<Place> ADDRESSES = new ArrayList<>();

    static {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlacesClient.class.getResourceAsStream("/com/redmadrobot/backend/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                ADDRESSES.add(new Place(f[0], f[2], f[3], CITIES.get(Integer.parseInt(f[1])),
                        new LatLng(Double.parseDouble(f[6]), Double.parseDouble(f[7]))));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Answers from the local address list by substring match, in a task already complete, unlike
     * Places, which asks its server and completes later.
     */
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
        // An unknown id fails here with IllegalArgumentException, unlike Places, which fails with
        // an ApiException.
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place " + request.placeId));
    }
}
