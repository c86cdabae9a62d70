/*
 * Holds the error_text message that the reply classes read from their errors key; Serializable, so
 * it can travel inside serialized objects.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse implements Serializable {
    @SerializedName("error_text")
    @Expose
    private String errorText;

    public String getErrorText() {
        return errorText;
    }
}
