/*
 * Holds fifteen independent boolean flags, each with a plain getter and setter and no other logic.
 * No flag affects another. Setting one never triggers a reload by itself: a screen only reloads
 * when it reads its flag. The fields are per instance, not static, so a flag set through one
 * InstanceHelper is seen only by screens that read that same object.
 */
package com.raltevo.Base;

/**
 * Flags one screen sets so that another reloads its data when it is next resumed. All start
 * false; the reader clears its flag before reloading.
 */
public class InstanceHelper {
    /**
     * Each requireRefreshFor field belongs to the screen in its name. Setting it true asks that
     * screen to reload. Setting it false cancels a reload that was asked for but has not happened
     * yet.
     */
    private boolean requireRefreshForHomePageFragment;
    private boolean requireRefreshForMenuFragment;
    private boolean requireRefreshForMyProfileActivity;
    private boolean requireRefreshForAlbumActivity;
    private boolean requireRefreshForChatListingActivity;
    private boolean requireRefreshForGroupActivity;
    private boolean requireRefreshForGroupDetailActivity;
    private boolean requireRefreshForGroupFragment;
    private boolean requireRefreshForLikePageFragment;
    private boolean requireRefreshForMyMediaFragment;
    private boolean requireRefreshForPageActivity;
    private boolean requireRefreshForPageDetailActivity;
    private boolean requireRefreshForProductListingActivity;
    private boolean requireRefreshForMarketPlaceActivity;
    /**
     * Follows the same set-and-read pattern as the refresh flags but does not share their naming.
     * It is read only through isRequireCommentAction.
     */
    private boolean requireCommentAction;

    /**
     * Reading does not clear the flag. A reader that never sets it back to false sees true on
     * every later resume and so reloads each time.
     */
    public boolean isRequireRefreshForHomePageFragment() {
        return requireRefreshForHomePageFragment;
    }

    /**
     * A flag holds no count. For example, two edits made before the home feed resumes both set
     * true, and the feed still reloads once.
     */
    public void setRequireRefreshForHomePageFragment(boolean value) {
        requireRefreshForHomePageFragment = value;
    }

    /**
     * Like every getter here, this returns false until a setter has stored true.
     */
    public boolean isRequireRefreshForMenuFragment() {
        return requireRefreshForMenuFragment;
    }

    public void setRequireRefreshForMenuFragment(boolean value) {
        requireRefreshForMenuFragment = value;
    }

    public boolean isRequireRefreshForMyProfileActivity() {
        return requireRefreshForMyProfileActivity;
    }

    public void setRequireRefreshForMyProfileActivity(boolean value) {
        requireRefreshForMyProfileActivity = value;
    }

    public boolean isRequireRefreshForAlbumActivity() {
        return requireRefreshForAlbumActivity;
    }

    public void setRequireRefreshForAlbumActivity(boolean value) {
        requireRefreshForAlbumActivity = value;
    }

    public boolean isRequireRefreshForChatListingActivity() {
        return requireRefreshForChatListingActivity;
    }

    public void setRequireRefreshForChatListingActivity(boolean value) {
        requireRefreshForChatListingActivity = value;
    }

    public boolean isRequireRefreshForGroupActivity() {
        return requireRefreshForGroupActivity;
    }

    public void setRequireRefreshForGroupActivity(boolean value) {
        requireRefreshForGroupActivity = value;
    }

    public boolean isRequireRefreshForGroupDetailActivity() {
        return requireRefreshForGroupDetailActivity;
    }

    public void setRequireRefreshForGroupDetailActivity(boolean value) {
        requireRefreshForGroupDetailActivity = value;
    }

    public boolean isRequireRefreshForGroupFragment() {
        return requireRefreshForGroupFragment;
    }

    public void setRequireRefreshForGroupFragment(boolean value) {
        requireRefreshForGroupFragment = value;
    }

    public boolean isRequireRefreshForLikePageFragment() {
        return requireRefreshForLikePageFragment;
    }

    public void setRequireRefreshForLikePageFragment(boolean value) {
        requireRefreshForLikePageFragment = value;
    }

    public boolean isRequireRefreshForMyMediaFragment() {
        return requireRefreshForMyMediaFragment;
    }

    public void setRequireRefreshForMyMediaFragment(boolean value) {
        requireRefreshForMyMediaFragment = value;
    }

    public boolean isRequireRefreshForPageActivity() {
        return requireRefreshForPageActivity;
    }

    public void setRequireRefreshForPageActivity(boolean value) {
        requireRefreshForPageActivity = value;
    }

    public boolean isRequireRefreshForPageDetailActivity() {
        return requireRefreshForPageDetailActivity;
    }

    public void setRequireRefreshForPageDetailActivity(boolean value) {
        requireRefreshForPageDetailActivity = value;
    }

    public boolean isRequireRefreshForProductListingActivity() {
        return requireRefreshForProductListingActivity;
    }

    public void setRequireRefreshForProductListingActivity(boolean value) {
        requireRefreshForProductListingActivity = value;
    }

    public boolean isRequireRefreshForMarketPlaceActivity() {
        return requireRefreshForMarketPlaceActivity;
    }

    public void setRequireRefreshForMarketPlaceActivity(boolean value) {
        requireRefreshForMarketPlaceActivity = value;
    }

    public boolean isRequireCommentAction() {
        return requireCommentAction;
    }

    /**
     * Storing false here is how the reader consumes the action. Storing true again before it is
     * read has no further effect.
     */
    public void setRequireCommentAction(boolean value) {
        requireCommentAction = value;
    }
}
