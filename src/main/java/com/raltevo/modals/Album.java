/*
 * Gson holder of an album's id and name; it has no accessors, so only reflection such as Gson's
 * reaches the fields.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An album (reply of albums type=create).
 */
public class Album {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("album_name")
    @Expose
    private String albumName;

}
