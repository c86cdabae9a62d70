package com.raltevo.MatchGame.cardstackview.internal;

import com.raltevo.MatchGame.cardstackview.Direction;

/**
 * Where the stack stands: the top card's position and how far it has been moved.
 */
public class CardStackState {
    public int topPosition;
    /**
     * Offset of the top card from its place at rest, in px.
     */
    public int dx;
    public int dy;
    /**
     * Direction of the swipe being animated; null when no card is leaving. The swipe completes
     * when the scroll that carries the card away comes to rest.
     */
    public Direction swipeDirection;

    /**
     * The direction of the current drag: the axis moved furthest, then its sign.
     */
    public Direction getDirection() {
        if (Math.abs(dx) < Math.abs(dy)) {
            return dy < 0 ? Direction.Top : Direction.Bottom;
        }
        return dx < 0 ? Direction.Left : Direction.Right;
    }
}
