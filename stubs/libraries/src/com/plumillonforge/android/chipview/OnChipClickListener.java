// Stand-in for ChipView's click callback (com.plumillonforge.android.chipview).
package com.plumillonforge.android.chipview;

public interface OnChipClickListener {
    void onChipClick(Chip chip);
}
