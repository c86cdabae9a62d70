// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places, not on
// Maven Central). No Places service is reached: initialize only records the key.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public class Places {
    private static String apiKey;

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized())
            throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient() {
        };
    }
}
