/*
 * Compound labelled text field that inflates edittextform into itself, then configures the title
 * label and the inner EditText from the MyFaceEditText styleable. The three-argument constructor
 * does all the work and the shorter ones delegate to it. It reads the title, then hands the same
 * TypedArray to setInitValueTextInput for line count, hint, length limit and input type, and only
 * then recycles it. Each attribute read sits in its own try, so one failure leaves the others
 * applied.
 */
package com.raltevo.CoustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.R;

public class MyFaceEditText extends LinearLayout {
    TextView mTitleTextView;
    EditText mEditText;
    private Context mContext;

    public MyFaceEditText(Context context) {
        this(context, null);
        mContext = context;
    }

    public MyFaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public MyFaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.edittextform, this);
        mTitleTextView = findViewById(R.id.et_title);
        mEditText = findViewById(R.id.et_text);
        TypedArray attributes = mContext.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MyFaceEditText, 0, 0);
        try {
            // index 6: title attribute
            String title = attributes.getString(6);
            mTitleTextView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
       // This must run before the recycle below, because it reads from the same TypedArray.
       setInitValueTextInput(attributes,mEditText);
       attributes.recycle();
    }

    public EditText getEditText() {
        return mEditText;
    }

    // Styleable indices: 0 input type, 1 hint, 2 max length, 3 max lines
    public void setInitValueTextInput(TypedArray attr, EditText input) {
        try {
            // Without the attribute the field is limited to a single line.
            int maxLines = attr.getInteger(3, 1);
            input.setMaxLines(maxLines);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            String hint = attr.getString(1);
            input.setHint(hint);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Without the attribute the field is capped at 100 characters; setMaxLength always
            // acts on mEditText, not on the input argument.
            int maxlength = attr.getInt(2, 100);
            setMaxLength(maxlength);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            int inputType = attr.getInt(0, 0);
            // Zero means no input type was given, so the type set in the layout is kept.
            if (inputType != 0) {
                input.setInputType(inputType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

  /**
   * Appends a LengthFilter after the existing filters instead of replacing them: with one filter
   * already present, a two-slot array is built and the new filter goes in slot 1. Calling this
   * again adds a second limit, and the smallest limit then governs.
   */
  public void setMaxLength(int maxLengthValue) {
        InputFilter[] FilterArray = mEditText.getFilters();
        InputFilter[] newFilterArray = new InputFilter[FilterArray.length + 1];
        System.arraycopy(FilterArray, 0, newFilterArray, 0, FilterArray.length);
        newFilterArray[FilterArray.length] = new InputFilter.LengthFilter(maxLengthValue);
        mEditText.setFilters(newFilterArray);
    }
}
