/*
 * Gson holder of the viewer's reaction; with no accessors only reflection reaches the fields, and
 * the boxed isReacted and count stay null when absent.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The viewer's reaction on a post.
 */
public class Reaction implements Serializable {

    @SerializedName("is_reacted")
    @Expose
    private Boolean isReacted;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("count")
    @Expose
    private Integer count;

}
