/*
 * Exposes a direction, duration and interpolator that together describe one card animation.
 */
package com.raltevo.MatchGame.cardstackview.internal;

import android.view.animation.Interpolator;

import com.raltevo.MatchGame.cardstackview.Direction;

public interface AnimationSetting {
    Direction getDirection();

    int getDuration();

    Interpolator getInterpolator();
}
