package com.daimajia.androidanimations.library;

/**
 * Replacement for AndroidViewAnimations' techniques (not served): the one that is played.
 */
public enum Techniques {
    /** Turns the view in about its horizontal axis from edge-on to flat while it fades in. */
    FlipInX
}
