/*
 * Hooks into RecyclerView snapping so that a released drag of the top card ends in a swipe or a
 * return to rest, not a snap by scroll distance. findSnapView hands over the top card only while
 * it is displaced. calculateDistanceToFinalSnap then measures that displacement against the swipe
 * threshold and starts a CardStackSmoothScroller itself. findTargetSnapPosition pins the target to
 * the top position.
 */
package com.raltevo.MatchGame.cardstackview.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.raltevo.MatchGame.cardstackview.CardStackLayoutManager;
import com.raltevo.MatchGame.cardstackview.Direction;

public class CardStackSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof CardStackLayoutManager)) {
            return new int[2];
        }

        CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
        View child = manager.findViewByPosition(manager.getTopPosition());
        if (child == null) {
            return new int[2];
        }
        // The card's translation is cut to whole pixels, and zero on both axes means the card is
        // at rest, so there is nothing to settle.
        int dx = (int) targetView.getTranslationX();
        int dy = (int) targetView.getTranslationY();
        if (dx == 0 && dy == 0) {
            return new int[2];
        }

        CardStackSetting setting = manager.getCardStackSetting();
        // Math.abs makes left and right, or up and down, count the same: a 1000 px wide card moved
        // to translationX -400 gives 0.4, which passes a swipeThreshold of 0.3.
        float dxRatio = (float) Math.abs(dx) / targetView.getWidth();
        float dyRatio = (float) Math.abs(dy) / targetView.getHeight();
        boolean isSwipeThresholdXOverResistance = setting.swipeThreshold < dxRatio;
        boolean isSwipeThresholdYOverResistance = setting.swipeThreshold < dyRatio;
        if (isSwipeThresholdXOverResistance || isSwipeThresholdYOverResistance) {
            final CardStackState state = manager.getCardStackState();
            Direction direction = state.getDirection();
            // Even past the threshold, a drag whose direction is not in setting.directions is
            // cancelled back to the top position.
            if (!setting.directions.contains(direction)) {
                CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                scroller.setTargetPosition(manager.getTopPosition());
                manager.startSmoothScroll(scroller);
            } else {
                CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualSwipe, manager);
                scroller.setTargetPosition(manager.getTopPosition());
                manager.startSmoothScroll(scroller);
            }
        } else {
            CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
            scroller.setTargetPosition(manager.getTopPosition());
            manager.startSmoothScroll(scroller);
        }

        // The scroller started above moves the card, so a zero distance keeps SnapHelper from
        // scrolling as well.
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof CardStackLayoutManager)) {
            return null;
        }

        CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
        View child = manager.findViewByPosition(manager.getTopPosition());
        if (child == null) {
            return null;
        }
        int dx = (int) child.getTranslationX();
        int dy = (int) child.getTranslationY();
        // A card at rest, or already moved past the manager's right or bottom edge, gives no snap
        // view.
        if (dx > manager.getWidth() || dy > manager.getHeight() || (dx == 0 && dy == 0)) {
            return null;
        }

        return child;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof CardStackLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        final CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
        // Every fling resolves to the current top card, never a neighbour.
        return manager.getTopPosition();
    }
}
