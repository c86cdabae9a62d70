/*
 * Gson model for product-category replies: a status code, an error object and two category lists,
 * a general one under "data" and a separate one under "top_categories".
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonProductCategoryResponse {



    @SerializedName("errors")

    @Expose

    private ErrorResponse error;

    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;

    /**
     * Null when the reply has no "data" key; getData returns that null rather than an empty list.
     */
    @SerializedName("data")

    @Expose

    private ArrayList<ProductCategory> data = null;

    /**
     * Filled independently of data; either list may be present without the other.
     */
    @SerializedName("top_categories")

    @Expose

    private ArrayList<ProductCategory> top_categories = null;


    public ErrorResponse getError() {

        return error;

    }

    public Integer getApiStatus() {

        return apiStatus;

    }

    public void setApiStatus(Integer apiStatus) {

        this.apiStatus = apiStatus;

    }

    public ArrayList<ProductCategory> getData() {

        return data;

    }

    public void setData(ArrayList<ProductCategory> data) {

        this.data = data;

    }

    public ArrayList<ProductCategory> getTop_categories() {
        return top_categories;
    }

    public void setTop_categories(ArrayList<ProductCategory> top_categories) {
        this.top_categories = top_categories;
    }
}
