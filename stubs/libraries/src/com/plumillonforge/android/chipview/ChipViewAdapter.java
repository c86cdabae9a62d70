// Stand-in for ChipView's adapter (com.plumillonforge.android.chipview, not on Maven Central).
// Holds the caller's chip list itself (not a copy), so remove(chip) changes that list too, and
// tells its ChipView to redraw. Subclasses choose each chip's layout, background and colour.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ChipViewAdapter {
    private final Context mContext;
    private List<Chip> mChipList = new ArrayList<>();
    private boolean mToleratingDuplicate = true;
    Runnable mObserver;

    public ChipViewAdapter(Context context) {
        mContext = context;
    }

    /** Layout of the chip at position; 0 means the ChipView's chip layout. */
    public abstract int getLayoutRes(int position);

    /** Background drawable of the chip; 0 means use getBackgroundColor. */
    public abstract int getBackgroundRes(int position);

    /** Background colour of the chip; 0 keeps the layout's own. */
    public abstract int getBackgroundColor(int position);

    public abstract int getBackgroundColorSelected(int position);

    /** Last call on each chip view after text and background are set. */
    public abstract void onLayout(View view, int position);

    public Chip getChip(int position) {
        return mChipList.get(position);
    }

    public int getCount() {
        return mChipList.size();
    }

    public List<Chip> getChipList() {
        return mChipList;
    }

    /** Keeps the list itself; when duplicates are not tolerated, repeated texts are dropped. */
    public void setChipList(List<Chip> chipList) {
        mChipList = chipList;
        if (!mToleratingDuplicate) {
            Set<String> seen = new HashSet<>();
            for (Iterator<Chip> it = mChipList.iterator(); it.hasNext(); )
                if (!seen.add(it.next().getText()))
                    it.remove();
        }
        notifyUpdated();
    }

    public void setToleratingDuplicate(boolean tolerating) {
        mToleratingDuplicate = tolerating;
    }

    public void remove(Chip chip) {
        mChipList.remove(chip);
        notifyUpdated();
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    private void notifyUpdated() {
        if (mObserver != null)
            mObserver.run();
    }
}
