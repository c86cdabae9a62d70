package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product sub-category: numeric id and its display name (lang).
 */
public class SubCate {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("lang")
    @Expose
    private String lang;


    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }
}
