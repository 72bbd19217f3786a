package com.selrorel.memorygame.ads;

/**
 * A banner placed on a screen.
 */
public interface BannerListener {
}
