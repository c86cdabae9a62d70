/*
 * Holds application id, auth key and region as string constants.
 */
package com.raltevo.constants;

public class AppConfigg {
    public class AppDetails {
        public static final String APP_ID = "YOUR_APP_ID";
        public static final String AUTH_KEY = "YOUR_AUTH_KEY";
        public static final String REGION = "us";
    }
}
