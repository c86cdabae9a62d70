// Stand-in for ChipView (com.plumillonforge.android.chipview, not on Maven Central): a wrapping
// row of chips. Each chip is the adapter's (or setChipLayoutRes) layout with the chip text in
// android.R.id.text1 or its first TextView; a click reports the chip to OnChipClickListener.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Spacing between chips and between rows is a fixed 4dp. The XML attributes that the library reads
 * for chip spacing, padding and backgrounds are ignored.
 */
public class ChipView extends ViewGroup {
    private ChipViewAdapter mAdapter;
    private int mChipLayoutRes;
    private OnChipClickListener mListener;
    private final int mSpacing;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setChipLayoutRes(int layoutRes) {
        mChipLayoutRes = layoutRes;
        refresh();
    }

    public void setAdapter(ChipViewAdapter adapter) {
        mAdapter = adapter;
        adapter.mObserver = this::refresh;
        refresh();
    }

    /**
     * The library gives a ChipView a default adapter, so setChipList works on its own there. Here
     * it dereferences the adapter that setAdapter installs, so setAdapter must be called first.
     */
    public void setChipList(java.util.List<Chip> chipList) {
        mAdapter.setChipList(chipList);
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        mListener = listener;
    }

    private void refresh() {
        removeAllViews();
        if (mAdapter == null)
            return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final Chip chip = mAdapter.getChip(i);
            int layout = mAdapter.getLayoutRes(i) != 0 ? mAdapter.getLayoutRes(i) : mChipLayoutRes;
            View view = layout != 0
                    ? LayoutInflater.from(getContext()).inflate(layout, this, false)
                    : new TextView(getContext());
            TextView text = view.findViewById(android.R.id.text1);
            if (text == null)
                text = firstTextView(view);
            if (text != null)
                text.setText(chip.getText());
            int color = mAdapter.getBackgroundColor(i);
            if (mAdapter.getBackgroundRes(i) != 0)
                view.setBackgroundResource(mAdapter.getBackgroundRes(i));
            else if (color != 0 && view.getBackground() != null)
                view.setBackgroundTintList(ColorStateList.valueOf(color));
            else if (color != 0)
                view.setBackgroundColor(color);
            mAdapter.onLayout(view, i);
            view.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onChipClick(chip);
            });
            addView(view);
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView)
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstTextView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > inner) {
                y += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x - mSpacing);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > inner) {
                y += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
