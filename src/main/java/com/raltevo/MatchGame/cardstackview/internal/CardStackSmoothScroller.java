package com.raltevo.MatchGame.cardstackview.internal;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.MatchGame.cardstackview.CardStackLayoutManager;
import com.raltevo.MatchGame.cardstackview.Direction;

/**
 * Moves the top card (the target) by scrolling: out of sight for a swipe, back to rest for a
 * cancel. The layout manager completes a swipe when this scroll comes to rest.
 */
public class CardStackSmoothScroller extends RecyclerView.SmoothScroller {

    public enum ScrollType {
        /**
         * A swipe asked for by code, in the state's swipeDirection.
         */
        AutomaticSwipe,
        /**
         * A released drag past the threshold, in the drag's direction.
         */
        ManualSwipe,
        /**
         * A released drag that returns to rest.
         */
        ManualCancel
    }

    private final ScrollType type;
    private final CardStackLayoutManager manager;

    public CardStackSmoothScroller(ScrollType type, CardStackLayoutManager manager) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

    /**
     * The target is the top card, which is always laid out, so there is nothing to seek.
     */
    @Override
    protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        CardStackState stack = manager.getCardStackState();
        CardStackSetting setting = manager.getCardStackSetting();
        if (type == ScrollType.ManualCancel) {
            stack.swipeDirection = null;
            action.update(stack.dx, stack.dy, setting.duration, new DecelerateInterpolator());
            return;
        }
        if (type == ScrollType.ManualSwipe) {
            stack.swipeDirection = stack.getDirection();
        }
        // Twice the card's size away is out of sight even with the tilt.
        int toX = stack.dx;
        int toY = stack.dy;
        Direction direction = stack.swipeDirection;
        if (direction == Direction.Left || direction == Direction.Right) {
            toX = (direction == Direction.Left ? -2 : 2) * manager.getWidth();
        } else {
            toY = (direction == Direction.Top ? -2 : 2) * manager.getHeight();
        }
        // Scrolling by +d moves the card by -d.
        action.update(stack.dx - toX, stack.dy - toY, setting.duration, new AccelerateInterpolator());
    }
}
