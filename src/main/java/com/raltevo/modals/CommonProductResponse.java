/*
 * Gson model for product replies that may hold two differently typed product lists alongside
 * status and errors.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonProductResponse {

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    /**
     * The "data" key is read into this field, exposed through getData as ProductResponse items.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ProductResponse> get_products = null;

    /**
     * The "products" key holds Products items and is exposed separately through getDataProduct, so
     * callers pick the getter that matches the reply.
     */
    @SerializedName("products")
    @Expose
    private ArrayList<Products> Products = null;

    public ErrorResponse getError() {
        return error;
    }

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public ArrayList<ProductResponse> getData() {
        return get_products;
    }

    public ArrayList<Products> getDataProduct() {
        return Products;
    }
}
