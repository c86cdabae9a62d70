/*
 * Gson holder of one tagged user's id, Serializable so it can be written along with the object
 * that holds it.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user tagged in a post.
 */
public class TaggedUser implements Serializable {

    @SerializedName("user_id")
    @Expose
    private String userId;


    public String getUserId() {
        return userId;
    }
}
