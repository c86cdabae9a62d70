// Stand-in for MentionEditText (io.github.luckyandyzhang.mentionedittext, not on Maven
// Central): an EditText that highlights @mentions; here a plain EditText.
package io.github.luckyandyzhang.mentionedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MentionEditText extends AppCompatEditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
