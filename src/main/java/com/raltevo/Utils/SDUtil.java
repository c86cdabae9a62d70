/*
 * Parses HTML into styled text and replaces every URLSpan with a ClickableSpan over the same range
 * and flags, which passes the link's URL to the callback. LinkMovementMethod is then set on the
 * TextView so taps reach those spans.
 */
package com.raltevo.Utils;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.Callback.BaseCallBackUrl;

/**
 * Shows HTML text (colour tags, links) in a TextView. A tap on a link reports its URL to the
 * callback instead of opening it.
 */
public class SDUtil {

    public static void setTextViewHTML(TextView textView, String html, BaseCallBackUrl onLinkClick) {
        String source = html == null ? "" : html;
        // API 24+ takes the flag overload; older versions only have the one-argument form.
        CharSequence sequence = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source);
        // A mutable copy, so spans can be swapped in place.
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        for (URLSpan span : builder.getSpans(0, sequence.length(), URLSpan.class)) {
            makeLinkClickable(builder, span, onLinkClick);
        }
        textView.setText(builder);
        // Without this movement method, ClickableSpans never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void makeLinkClickable(SpannableStringBuilder builder, final URLSpan span, final BaseCallBackUrl onLinkClick) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // With a null callback, a tap on a link does nothing.
                if (onLinkClick != null) {
                    onLinkClick.onResponse(span.getURL());
                }
            }
        };
        // The new span goes in before the old one is removed, as removing first would lose the
        // range and flags it copies.
        builder.setSpan(clickable, start, end, flags);
        builder.removeSpan(span);
    }
}
