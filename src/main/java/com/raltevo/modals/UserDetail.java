/*
 * Holds a user's mutual_friends_count from JSON as a string.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetail implements Serializable {

    public String getMutual_friends_count() {

        // A missing count reads as "0" rather than null, so this getter never returns null.
        if (this.mutual_friends_count==null){
            return  "0";
        }
        return mutual_friends_count;
    }

    @SerializedName("mutual_friends_count")
    @Expose
    private String mutual_friends_count;

}
