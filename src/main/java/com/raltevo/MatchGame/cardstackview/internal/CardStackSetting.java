package com.raltevo.MatchGame.cardstackview.internal;

import com.raltevo.MatchGame.cardstackview.Direction;

import java.util.Arrays;
import java.util.List;

/**
 * How the stack looks and which drags count as a swipe.
 */
public class CardStackSetting {
    /**
     * Share of the card's width (or height) a drag must pass for the released card to leave.
     */
    public float swipeThreshold = 0.3f;
    /**
     * Directions a card may leave in. A drag past the threshold in another one is pulled back.
     */
    public List<Direction> directions = Arrays.asList(Direction.Left, Direction.Right);
    /**
     * Cards drawn at once: the top card and the ones beneath it.
     */
    public int visibleCount = 3;
    /**
     * Tilt of the top card, in degrees, when dragged one card width sideways.
     */
    public float maxDegree = 20f;
    /**
     * Length of the swipe and return animations, in ms.
     */
    public int duration = 200;
}
