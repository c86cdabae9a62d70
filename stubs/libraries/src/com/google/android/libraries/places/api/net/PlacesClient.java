// Stand-in for the Google Places client (com.google.android.libraries.places, not on Maven
// Central); the app only keeps one, so it has no requests.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
