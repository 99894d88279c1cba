// Stand-in for Google Places' Place: a place with its address, parts, position and types.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.Arrays;
import java.util.List;

public final class Place {
    public enum Field { ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, NAME, TYPES }

    public enum Type { ROUTE, STREET_ADDRESS }

    private final String id;
    private final String street;
    private final String house;
    private final String city;
    private final LatLng latLng;

    /**
     * Every getter answers no matter which fields were requested, while the library gives null for
     * fields that were not requested.
     */
    public Place(String id, String street, String house, String city, LatLng latLng) {
        this.id = id;
        this.street = street;
        this.house = house;
        this.city = city;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return street + ", " + house;
    }

    public String getAddress() {
        return street + ", " + house + ", " + city;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * This is always just STREET_ADDRESS, whatever the place is.
     */
    public List<Type> getTypes() {
        return Arrays.asList(Type.STREET_ADDRESS);
    }

    public AddressComponents getAddressComponents() {
        return new AddressComponents(Arrays.asList(
                new AddressComponent(house, Arrays.asList("street_number")),
                new AddressComponent(street, Arrays.asList("route")),
                new AddressComponent(city, Arrays.asList("locality", "political"))));
    }
}
