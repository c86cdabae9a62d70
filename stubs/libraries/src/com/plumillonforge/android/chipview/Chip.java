// Stand-in for ChipView's item type (com.plumillonforge.android.chipview, not on Maven Central).
package com.plumillonforge.android.chipview;

public interface Chip {
    String getText();
}
