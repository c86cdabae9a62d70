// Stand-in for the Google Places autocomplete box (com.google.android.libraries.places, not on
// Maven Central). A search button, a text input and a clear button (the library's view ids);
// there are no suggestions: the search button or the keyboard's action reports the typed text
// as the place name, with coordinates from the Geocoder when it finds the name (else null).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.R;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library's fragment, which suggests places from the Places API, this stub offers no
 * suggestions: the typed text itself becomes the place. Only NAME and LAT_LNG in the field list
 * have any effect, and the listener's onError is never called.
 */
public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = Arrays.asList(Place.Field.values());
    private PlaceSelectionListener listener;
    private CharSequence text;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);

        ImageView search = new ImageView(context);
        search.setId(R.id.places_autocomplete_search_button);
        search.setImageResource(android.R.drawable.ic_menu_search);
        search.setOnClickListener(v -> selectTypedPlace());

        input = new EditText(context);
        input.setId(R.id.places_autocomplete_search_input);
        input.setSingleLine(true);
        input.setHint("Search");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            selectTypedPlace();
            return true;
        });
        if (text != null)
            input.setText(text);

        ImageView clear = new ImageView(context);
        clear.setId(R.id.places_autocomplete_clear_button);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setOnClickListener(v -> input.setText(""));

        row.addView(search);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(clear);
        return row;
    }

    public void setPlaceFields(List<Place.Field> fields) {
        placeFields = fields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (input != null)
            input.setText(text);
    }

    private void selectTypedPlace() {
        String name = input.getText().toString().trim();
        if (name.isEmpty() || listener == null)
            return;
        listener.onPlaceSelected(new Place(
                placeFields.contains(Place.Field.NAME) ? name : null,
                placeFields.contains(Place.Field.LAT_LNG) ? geocode(name) : null));
    }

    /**
     * The library takes coordinates from the Places service; here they come from the platform
     * Geocoder, looked up synchronously during the click or editor action. No match or any failure
     * leaves them null.
     */
    private LatLng geocode(String name) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(requireContext()).getFromLocationName(name, 1);
                if (found != null && !found.isEmpty())
                    return new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
            }
        } catch (Exception e) {
            // no geocoder answer: the place has no coordinates
        }
        return null;
    }
}
