/*
 * Gson data holder for the reply to creating a product. It carries a status code, an error object,
 * the new product id and product post id as strings, and a list of Products read from the products
 * key.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateProductResponse {

    /**
     * A primitive int, so a reply missing api_status reads as 0, not null.
     */
    @SerializedName("api_status")
    @Expose
    private int apiStatus;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;
    @SerializedName("product_id")
    @Expose
    private String product_id;

    /**
     * Has a getter but no setter, so outside this class only deserialization fills it.
     */
    @SerializedName("product_post_id")
    @Expose
    private String product_post_id;

    @SerializedName("products")
    @Expose
    private ArrayList<Products> products;

    public int getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(int apiStatus) {
        this.apiStatus = apiStatus;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_post_id() {
        return product_post_id;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Products> products) {
        this.products = products;
    }
}
