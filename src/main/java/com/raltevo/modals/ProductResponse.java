package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One marketplace section: a category (id, name) with its products.
 */
public class ProductResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("products")
    @Expose
    private ArrayList<Products> products;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    public ProductResponse(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }
}
