package com.raltevo.MatchGame.cardstackview;

/**
 * Told when the top card has left the stack. The layout manager's top position has already moved
 * on, so the card swiped is the one at getTopPosition() - 1.
 */
public interface CardStackListener {
    void onCardSwiped(Direction direction);
}
