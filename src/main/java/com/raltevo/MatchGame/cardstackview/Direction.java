package com.raltevo.MatchGame.cardstackview;

/**
 * Where a card leaves the stack: Left and Right along x, Top and Bottom along y.
 */
public enum Direction {
    Left, Right, Top, Bottom
}
