/*
 * Supplies the chip view with a layout and background colour per chip by casting each chip to Tag
 * and checking its type. Type 1 gets the white item layout and a white background, and any other
 * type gets the default layout and a green background.
 */
package com.raltevo.Adapter;

import android.content.Context;
import android.view.View;

import com.raltevo.R;
import com.raltevo.modals.Tag;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipViewAdapter;

import java.util.List;

public class MainChipViewAdapter extends ChipViewAdapter {
    List<Chip> chipList;
    public MainChipViewAdapter(Context context, List<Chip> chipList) {
        super(context);
        this.chipList=chipList;
    }

    @Override
    public int getLayoutRes(int position) {
        // getChip must return a Tag here and in getBackgroundColor; any other Chip subclass would
        // throw ClassCastException.
        Tag chip = (Tag) getChip(position);

        if(chip.getType()==1){
            return R.layout.page_category_item_white;

        } else {
            return R.layout.page_category_item;
        }
    }

    @Override
    public int getBackgroundRes(int position) {
        // This and getBackgroundColorSelected return 0 for every position, so neither varies by
        // chip.
        return 0;
    }

    @Override
    public int getBackgroundColor(int position) {
        Tag chip = (Tag) getChip(position);

        if(chip.getType()==1){
            return getColor(R.color.white);

        } else {
            return getColor(R.color.green);
        }
    }

    @Override
    public int getBackgroundColorSelected(int position) {
        return 0;
    }

    @Override
    public void onLayout(View view, int position) {
        Tag chip = (Tag) getChip(position);


    }
}
