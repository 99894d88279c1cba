// Stand-in for Google Places' AutocompletePrediction: one suggested place for a typed query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import java.util.List;

public final class AutocompletePrediction {
    private final Place place;

    public AutocompletePrediction(Place place) {
        this.place = place;
    }

    public String getPlaceId() {
        return place.getId();
    }

    public List<Place.Type> getPlaceTypes() {
        return place.getTypes();
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        // matchStyle is ignored; the library uses it to mark the matched text.
        return new SpannableString(place.getAddress());
    }
}
