/*
 * Side-menu row view that inflates an icon, a label and a side marker into itself and fills them
 * from the SideMenuIconButton styleable. setSelected and setUnSelected switch between a green
 * state with the marker shown and a dark-gray state with the marker hidden. All setup happens in
 * the three-argument constructor, and the other constructors delegate to it.
 */
package com.raltevo.CoustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.R;
import com.raltevo.Utils.ResUtils;

public class SideMenuIconButton extends LinearLayout {
    TextView mTitleTextView;
    ImageView mSideIcon;
    View sideView;
    private Context mContext;

    public SideMenuIconButton(Context context) {
        this(context, null);
        mContext = context;
    }

    public SideMenuIconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SideMenuIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.side_menu_icon_button, this);
        mTitleTextView = findViewById(R.id.txt);
        mSideIcon = findViewById(R.id.sideIcon);
        sideView=findViewById(R.id.sideView);

        // Styleable indices: 0 text color, 1 icon, 2 text
        TypedArray attributes = mContext.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SideMenuIconButton, 0, 0);
        try {
            String title = attributes.getString(2);
            mTitleTextView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An absent icon attribute yields null, which clears the image.
            Drawable sideImage = attributes.getDrawable(1);
            mSideIcon.setImageDrawable(sideImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int txtColor = attributes.getColor(0, 0);
           // Zero is the default, so a color is applied only when the attribute is set; a color
           // value of exactly 0 would also be skipped.
           if (txtColor!=0)
                mTitleTextView.setTextColor(txtColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        attributes.recycle();

    }

    public void setSelected() {
        mTitleTextView.setTextColor(ResUtils.getColor(R.color.green));
        mSideIcon.setColorFilter(ResUtils.getColor(R.color.green));
        sideView.setVisibility(VISIBLE);
    }

    public void setUnSelected() {
        mTitleTextView.setTextColor(ResUtils.getColor(R.color.app_text_color_dark_gray));
        mSideIcon.setColorFilter(ResUtils.getColor(R.color.app_text_color_dark_gray));
        // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift between
        // the two states.
        sideView.setVisibility(INVISIBLE);
    }
}
