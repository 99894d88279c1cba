// Stand-in for Google Places' TypeFilter: which kinds of place a search returns.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
