/*
 * Debounces typing in searchboxET and reports it through SearchCallback. After each non-empty
 * edit, a check is posted to a Handler with a 700 ms delay, and when it runs the trimmed text goes
 * to onApiSearch. Clearing the box calls onTypingOrIdle at once instead. onTextChanged removes the
 * pending check before afterTextChanged posts a new one, so only the last edit in a burst of
 * typing leads to a search.
 */
package com.raltevo.Activities.ActivityHelper;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Utils.Utils;

public class SearchHelper {

    Activity mActivity;
    EditText searchboxET;
    /**
     * Stays empty unless given, and is applied to the box only when non-empty.
     */
    String hint = "";
    SearchCallback mSearchCallback;


    public SearchHelper(Activity activity, SearchCallback callback) {
        this.mActivity = activity;
        this.mSearchCallback = callback;
        searchboxET = activity.findViewById(R.id.searchboxET);
        initView();
    }

    public SearchHelper(Activity activity, String hintString, SearchCallback callback) {
        this.mActivity = activity;
        this.mSearchCallback = callback;
        this.hint = hintString;
        searchboxET = activity.findViewById(R.id.searchboxET);
        initView();
    }

    /**
     * This form leaves mActivity null and the hint empty.
     */
    public SearchHelper(View v, SearchCallback callback) {
        this.mSearchCallback = callback;
        searchboxET = v.findViewById(R.id.searchboxET);
        initView();
    }


    public EditText getSearchboxET() {
        return searchboxET;
    }

    /**
     * The watcher added by initView stays on the view found in the constructor, not on the
     * replacement.
     */
    public void setSearchboxET(EditText searchboxET) {
        this.searchboxET = searchboxET;
    }

    void initView() {

        if (!Utils.isEmpty(hint)) {
            searchboxET.setHint(hint);
        }

        searchboxET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The length is taken before trimming, so whitespace-only text still reaches the
                // search path, which then sends an empty trimmed string.
                if (s.length() > 0) {
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                } else {
                    showDataView();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                handler.removeCallbacks(input_finish_checker);

            }

        });

    }

    void showDataView() {
        String textSearch = searchboxET.getText().toString().trim();
        if (mSearchCallback != null) {
            mSearchCallback.onTypingOrIdle(textSearch);
        }

    }

    void callSearchApi() {
        String searchText = searchboxET.getText().toString().trim();
        if (mSearchCallback != null) {
            mSearchCallback.onApiSearch(searchText);
        }
    }

    /**
     * Delay between the last edit and the posted search check.
     */
    private long delay = 700; // milliseconds after the last edit before searching
    private long last_text_edit = 0;
    private Handler handler = new Handler();
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // The check passes once the time is past the last edit plus 200 ms; with an edit at
            // t=1000 and the run at about t=1700, 1700 > 1200, so the search proceeds.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                // The text is read again because the box may have changed during the delay.
                if (searchboxET.getText().toString().length() > 0) {
                    callSearchApi();
                } else {
                    showDataView();
                }
            }
        }
    };
}
