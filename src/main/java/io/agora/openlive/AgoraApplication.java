package io.agora.openlive;

import com.raltevo.Base.AppController;

/**
 * Settings of the live-streaming calls. The app's Application is AppController; this only holds
 * the base URL the ThirdPartyWebServicesss paths are relative to.
 */
public class AgoraApplication {

    /**
     * The base_url setting plus the live API's path prefix; ends with "/".
     */
    public static String BASE_URL = AppController.getInstance().getString(R.string.base_url) + "api-v3/";
}
