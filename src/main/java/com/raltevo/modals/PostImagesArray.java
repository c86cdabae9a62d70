package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of a post, album or product: its server id and URL.
 */
public class PostImagesArray implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private String image;


    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
