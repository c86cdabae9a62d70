/*
 * Holds one comment on a post as Gson maps it from JSON, each annotated field pairing a JSON key
 * with a property that plain accessors read and write. The five-argument constructor builds a
 * comment in code from ids, publisher and original text and marks it as owned. The one-argument
 * constructor sets only the item-type marker. Implementing Serializable brings the object under
 * Java serialization, which also requires its User publisher to be serializable.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostComment implements Serializable {

    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id=id;
    }

    public String getUserId()
    {
        return userId;
    }
    public void setUserId(String userId)
    {
        this.userId=userId;
    }

    public String getPageId()
    {
        return pageId;
    }
    public void setPageId(String pageId)
    {
        this.pageId=pageId;
    }
    public String getPostId()
    {
        return postId;
    }
    public void setPostId(String postId)
    {
        this.postId=postId;
    }
    public String getText()
    {
        return text;
    }
    public void setText(String text)
    {
        this.text=text;
    }
    public String getRecord()
    {
        return record;
    }
    public void setRecord(String record)
    {
        this.record=record;
    }

    public String getcFile()
    {
        return cFile;
    }
    public void setcFile(String cFile)
    {
        this.cFile=cFile;

    }

    public String getTime()
    {
        return time;
    }
    public void setTime(String time)
    {
        this.time=time;
    }


    /**
     * Read-only here: the publisher is set only by the five-argument constructor or by
     * deserialization.
     */
    public User getPublisher()
    {
        return publisher;
    }

    /**
     * Primitive, so it reads false when the JSON omits is_comment_liked.
     */
    public boolean isIs_comment_liked() {
        return is_comment_liked;
    }

    public boolean isOnwer() {
        return onwer;
    }

    public void setOnwer(boolean onwer) {
        this.onwer = onwer;
    }

    public void setIs_comment_liked(boolean is_comment_liked) {
        this.is_comment_liked = is_comment_liked;
    }
    public String getOrginaltext() {
        return orginaltext;
    }

    public void setOrginaltext(String orginaltext) {
        this.orginaltext = orginaltext;
    }

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("page_id")
    private String pageId;
    @Expose
    @SerializedName("Orginaltext")
    private String orginaltext;
    @Expose
    @SerializedName("post_id")
    private String postId;
    @Expose
    @SerializedName("is_comment_liked")
    private boolean is_comment_liked;
    @Expose
    @SerializedName("onwer")
    private boolean onwer;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("record")
    private String record;
    @Expose
    @SerializedName("c_file")
    private String cFile;

    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("publisher")
    private User publisher;
    /**
     * Has no Gson annotations and keeps the literal TEMP unless the one-argument constructor
     * replaces it; getItemType returns this value.
     */
    public String itemTempProgress = "TEMP";
    /**
     * Sets onwer to true, while text, record, cFile, time, pageId and is_comment_liked keep their
     * defaults of null or false.
     */
    public PostComment(String id,String post_id,String user_id,User publisher,String orginaltext){
        this.id=id;
        this.postId=post_id;
        this.userId=user_id;
        this.publisher=publisher;
        this.orginaltext=orginaltext;
        this.onwer=true;
    }
    /**
     * Leaves every JSON-mapped field at null or false and sets only the item-type marker.
     */
    public PostComment(String tempProgress){
       this.itemTempProgress = tempProgress;
    }
    public String getItemType() {
        return itemTempProgress;
    }



}
