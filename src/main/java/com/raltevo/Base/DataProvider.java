package com.raltevo.Base;

import com.raltevo.modals.PostComment;

import java.util.ArrayList;

/**
 * Comments added on the comment screen, handed back to the home feed with the new total.
 */
public class DataProvider {
    private final ArrayList<PostComment> mListPostComment = new ArrayList<>();
    private String mTotalComment;

    public ArrayList<PostComment> getmListPostComment() {
        return mListPostComment;
    }

    public String getmTotalComment() {
        return mTotalComment;
    }

    public void setmTotalComment(String mTotalComment) {
        this.mTotalComment = mTotalComment;
    }
}
