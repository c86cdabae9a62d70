package com.raltevo.MatchGame.cardstackview;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.MatchGame.cardstackview.internal.CardStackSetting;
import com.raltevo.MatchGame.cardstackview.internal.CardStackSmoothScroller;
import com.raltevo.MatchGame.cardstackview.internal.CardStackState;

/**
 * Lays the cards out as a stack: the card at the top position fills the view and the next ones
 * peek out below it, smaller. A drag scrolls in both axes, which moves and tilts the top card
 * only. A swipe ends when the scroll carrying the card away comes to rest: the top position moves
 * on and the listener is told.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final CardStackListener listener;
    private final CardStackSetting setting = new CardStackSetting();
    private final CardStackState state = new CardStackState();
    /**
     * How far each card beneath the top one is shifted down, in px.
     */
    private final float stackOffset;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.stackOffset = 12 * context.getResources().getDisplayMetrics().density;
    }

    public int getTopPosition() {
        return state.topPosition;
    }

    public CardStackSetting getCardStackSetting() {
        return setting;
    }

    public CardStackState getCardStackState() {
        return state;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        detachAndScrapAttachedViews(recycler);
        int count = rvState.getItemCount();
        state.topPosition = Math.min(state.topPosition, count);
        // Children are drawn in the order they are added, so the lowest card goes first and the
        // top card last.
        for (int i = Math.min(state.topPosition + setting.visibleCount, count) - 1; i >= state.topPosition; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            place(child, i - state.topPosition);
        }
    }

    /**
     * depth 0 is the top card, which follows the drag; the others rest a little lower and smaller.
     */
    private void place(View child, int depth) {
        float scale = 1f - 0.05f * depth;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(depth == 0 ? state.dx : 0);
        child.setTranslationY(depth == 0 ? state.dy : depth * stackOffset);
        child.setRotation(depth == 0 ? setting.maxDegree * state.dx / Math.max(getWidth(), 1) : 0);
    }

    @Override
    public boolean canScrollHorizontally() {
        return state.topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return state.topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        return moveTop(dx, 0) ? dx : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        return moveTop(0, dy) ? dy : 0;
    }

    /**
     * A scroll moves content the other way, so the card follows the finger: scrolling by +dx
     * moves it left.
     */
    private boolean moveTop(int dx, int dy) {
        View top = findViewByPosition(state.topPosition);
        if (top == null) {
            return false;
        }
        state.dx -= dx;
        state.dy -= dy;
        place(top, 0);
        return true;
    }

    /**
     * A new drag takes the card back from a swipe still under way. The end of the scroll that
     * carried the card away completes the swipe.
     */
    @Override
    public void onScrollStateChanged(int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            state.swipeDirection = null;
        } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE && state.swipeDirection != null) {
            finishSwipe();
        }
    }

    private void finishSwipe() {
        Direction direction = state.swipeDirection;
        state.swipeDirection = null;
        state.dx = 0;
        state.dy = 0;
        state.topPosition++;
        requestLayout();
        listener.onCardSwiped(direction);
    }

    /**
     * Swipes the top card away in that direction, as a drag past the threshold would. With no
     * card on screen to animate (not laid out yet) the swipe completes at once.
     */
    public void swipe(Direction direction) {
        if (state.swipeDirection != null || state.topPosition >= getItemCount()) {
            return;
        }
        state.swipeDirection = direction;
        if (findViewByPosition(state.topPosition) == null || getWidth() == 0) {
            finishSwipe();
            return;
        }
        CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.AutomaticSwipe, this);
        scroller.setTargetPosition(state.topPosition);
        startSmoothScroll(scroller);
    }

    /**
     * Brings back the card swiped last, at rest on top of the stack.
     */
    public void rewind() {
        if (state.topPosition == 0 || state.swipeDirection != null) {
            return;
        }
        state.topPosition--;
        state.dx = 0;
        state.dy = 0;
        requestLayout();
    }

    /**
     * Lets SnapHelper hand a fling to CardStackSnapHelper. The target is always the top card,
     * already in place, so there is no direction to seek.
     */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }
}
