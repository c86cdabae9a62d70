/*
 * Integer constants that tell post screens or data sources apart; callers compare against these
 * distinct values rather than using them as indexes.
 */
package com.raltevo.Callback;

public interface PostType  {
    int POST_DATA_TYPE_ALBUM = 0;
    int POST_DATA_TYPE_VIDEO_POST = 1;
    int POST_DETAIL = 2;
    int POST_DATA_TYPE_HOME_POST = 4;
    int POST_DATA_TYPE_MY_PROFILE = 5;
    int POST_DATA_TYPE_USER_POST_IMAGE_ALBUM =6;
    int POST_DATA_TYPE_PAGE_DETAIL =7;
    int POST_DATA_TYPE_GROUP_DETAIL=8;
}
