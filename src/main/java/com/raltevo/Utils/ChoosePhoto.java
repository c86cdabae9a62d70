package com.raltevo.Utils;

/**
 * Request code of the camera photo intent (CameraGalleryUtil uses 1 to 6 for its others).
 */
public class ChoosePhoto {
    public static final int CHOOSE_PHOTO_INTENT = 101;
}
