/*
 * Wraps a name and an int type as a ChipView chip; the one-argument constructor leaves the type at
 * 0.
 */
package com.raltevo.modals;

import com.plumillonforge.android.chipview.Chip;

public class Tag implements Chip {

	private String mName;
	private int mType=0;

	public Tag(String text,int type) {
		this(text);
		mType = type;
	}
	
	public Tag(String text) {
		mName = text;
	}

	@Override
	public String getText() {
		return mName;
	}

	public int getType(){
		return mType;
	}
}
