/*
 * Gson holder of the page-category list; each Datum pairs a category id with its title, so the id
 * sent to the server and the name shown stay together.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-pages-categories. Stored as JSON in the preference "pages_category".
 */
public class PageCategoriesResponse {

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;


    public Integer getApiStatus() {
        return apiStatus;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Static nested class, which Gson can create without an outer instance.
     */
    public static class Datum {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
