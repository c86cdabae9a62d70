package com.raltevo.MatchGame.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.MatchGame.cardstackview.internal.CardStackSnapHelper;

/**
 * A RecyclerView for a CardStackLayoutManager. Its snap helper settles a released card: it finishes
 * the swipe or brings the card back.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new CardStackSnapHelper().attachToRecyclerView(this);
    }
}
