/*
 * Gson maps get-user's reply onto this class. The top level holds a text status and message, plus
 * one Data object (not a list) for the profile, whose attach_photos list holds Attach_photos
 * entries. Every profile field arrives as a String, age and match_range included, so numeric use
 * needs parsing. Attach_photos is the only type here with a setter.
 */
package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-user: the match profile of one user. api_status "200" when the user has one.
 */
public class UserDetailModel {

    @SerializedName("api_status")
    @Expose
    private String api_status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A single object, null when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private Data data;


    public String getApi_status() {
        return api_status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * A match profile. interests is comma separated ("a, b"); match_range "5"/"10"/...; image and the
     * photos are paths relative to Apis.BASE_IMAGE_URL.
     */
    public static class Data {

        @SerializedName("first_name")
        @Expose
        private String first_name;

        @SerializedName("last_name")
        @Expose
        private String last_name;

        @SerializedName("about_self")
        @Expose
        private String about_self;

        /**
         * Split on "," and trim each part. For example, "a, b" gives "a" and "b"; splitting on ","
         * without trimming leaves " b".
         */
        @SerializedName("interests")
        @Expose
        private String interests;

        @SerializedName("gender")
        @Expose
        private String gender;

        /**
         * Integer.parseInt turns "10" into 10. A null or empty value throws NumberFormatException.
         */
        @SerializedName("match_range")
        @Expose
        private String match_range;

        @SerializedName("interested_in")
        @Expose
        private String interested_in;

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("location")
        @Expose
        private String location;

        @SerializedName("age")
        @Expose
        private String age;

        /**
         * Null when the key is missing, not an empty list.
         */
        @SerializedName("attach_photos")
        @Expose
        private List<Attach_photos> attach_photos;


        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getAbout_self() {
            return about_self;
        }

        public String getInterests() {
            return interests;
        }

        public String getGender() {
            return gender;
        }

        public String getMatch_range() {
            return match_range;
        }

        public String getInterested_in() {
            return interested_in;
        }

        public String getImage() {
            return image;
        }

        public String getLocation() {
            return location;
        }

        public String getAge() {
            return age;
        }

        public List<Attach_photos> getAttach_photos() {
            return attach_photos;
        }
    }

    /**
     * An extra photo of a profile; id is used to remove it.
     */
    public static class Attach_photos {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("image")
        @Expose
        private String image;


        /**
         * The id, not the image path, identifies the photo to remove.
         */
        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * Replacing image leaves id unchanged, so a later removal still targets the same photo.
         */
        public void setImage(String image) {
            this.image = image;
        }
    }
}
