/*
 * Serializable holder for notification flags that Gson reads from e_liked, e_commented,
 * e_accepted, e_liked_page, e_followed, e_joined_group and e_mentioned. Each flag is kept exactly
 * as the string the reply sends.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationSettings implements Serializable {

    /**
     * The flags are strings rather than booleans, so any check compares the text received. A key
     * missing from the reply leaves its field null.
     */
    @SerializedName("e_liked")
    @Expose
    private String eLiked;
    @SerializedName("e_commented")
    @Expose
    private String eCommented;
    @SerializedName("e_accepted")
    @Expose
    private String eAccepted;

    @SerializedName("e_liked_page")
    @Expose
    private String eLikedPage;

    @SerializedName("e_followed")
    @Expose
    private String eFollowed;

    @SerializedName("e_joined_group")
    @Expose
    private String eJoinedGroup;

    @SerializedName("e_mentioned")
    @Expose
    private String eMentioned;

    /**
     * eMentioned and eJoinedGroup have getters only, so code outside the class cannot change them
     * after parsing.
     */
    public String geteMentioned() {
        return eMentioned;
    }

    public String geteLiked() {
        return eLiked;
    }

    public void seteLiked(String eLiked) {
        this.eLiked = eLiked;
    }


    public String geteCommented() {
        return eCommented;
    }

    public void seteCommented(String eCommented) {
        this.eCommented = eCommented;
    }

    public String geteAccepted() {
        return eAccepted;
    }

    public void seteAccepted(String eAccepted) {
        this.eAccepted = eAccepted;
    }

    public String geteLikedPage() {
        return eLikedPage;
    }

    public void seteLikedPage(String eLikedPage) {
        this.eLikedPage = eLikedPage;
    }

    public String geteFollowed() {
        return eFollowed;
    }

    public void seteFollowed(String eFollowed) {
        this.eFollowed = eFollowed;
    }

    public String geteJoinedGroup() {
        return eJoinedGroup;
    }

}
