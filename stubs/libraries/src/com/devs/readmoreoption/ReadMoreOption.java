// Stand-in for ReadMoreOption (com.devs.readmoreoption, not on Maven Central): shows a long
// text cut to a number of lines (type 1) or characters (type 2) followed by a clickable MORE
// label; clicking it shows the whole text followed by a clickable LESS label, which cuts again.
// Lines are estimated from the view width and text size (40 characters a line before layout),
// so the cut is the same whether or not the TextView was laid out yet.
package com.devs.readmoreoption;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ReadMoreOption {
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int length;
    private final int type;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreColor;
    private final int lessColor;
    private final boolean underline;

    private ReadMoreOption(Builder b) {
        length = b.length;
        type = b.type;
        moreLabel = b.moreLabel;
        lessLabel = b.lessLabel;
        moreColor = b.moreColor;
        lessColor = b.lessColor;
        underline = b.underline;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        int cut = cutIndex(textView, text);
        if (cut < 0) {
            textView.setText(text);
            return;
        }
        final SpannableStringBuilder collapsed = new SpannableStringBuilder(text.subSequence(0, cut)).append("...");
        final SpannableStringBuilder expanded = new SpannableStringBuilder(text);
        appendLabel(textView, collapsed, moreLabel, moreColor, expanded);
        appendLabel(textView, expanded, lessLabel, lessColor, collapsed);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(collapsed);
    }

    /** Appends label to shown; clicking it puts other into the view. */
    private void appendLabel(final TextView view, SpannableStringBuilder shown, String label,
                             final int color, final CharSequence other) {
        int start = shown.length();
        shown.append(label);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                view.setText(other);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Index to cut the text at, or -1 when it fits. */
    private int cutIndex(TextView view, CharSequence text) {
        if (type == TYPE_CHARACTER)
            return text.length() > length ? length : -1;
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int perLine = width > 0 && view.getTextSize() > 0
                ? Math.max(1, (int) (width / (view.getTextSize() * 0.5f))) : 40;
        int line = 0, column = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                line++;
                column = 0;
            } else if (++column > perLine) {
                line++;
                column = 1;
            }
            if (line == length)
                return i;
        }
        return -1;
    }

    public static class Builder {
        private int length = 100;
        private int type = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreColor = Color.BLUE;
        private int lessColor = Color.BLUE;
        private boolean underline;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int type) {
            this.length = length;
            this.type = type;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreColor = color;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underline) {
            this.underline = underline;
            return this;
        }

        /** Accepted; the text is swapped without animation. */
        public Builder expandAnimation(boolean animate) {
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
