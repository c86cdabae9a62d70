/*
 * Compound header view that inflates the auth_header layout into itself and sets its title label
 * from the AuthHeader styleable attributes in XML. The one- and two-argument constructors delegate
 * to the three-argument one, which does all the inflation and attribute reading.
 */
package com.raltevo.CoustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.R;

public class AuthHeader extends LinearLayout {
    TextView mTitleTextView;
    EditText mEditText;
    private Context mContext;

    public AuthHeader(Context context) {
        this(context, null);
        mContext = context;
    }

    public AuthHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public AuthHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.auth_header, this);
        // If et_title is absent this field is null, and the setText below then throws inside the
        // try, so the error is only printed.
        mTitleTextView = findViewById(R.id.et_title);

        TypedArray attributes = mContext.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AuthHeader, 0, 0);
        try {
            // index 0: title attribute
            String title = attributes.getString(0);
            mTitleTextView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when reading the title fails; the
            // array must not be read after this point.
            attributes.recycle();
        }
    }

    public EditText getEditText() {
        return mEditText;
    }
}
