/*
 * Unchecked error thrown by KenBurnsTransition when the start and end rects differ in aspect
 * ratio.
 */
package com.selrorel.memorygame.splash_screen;

public class AspectRatioException extends RuntimeException {
    public AspectRatioException() {
        super("Can't perform Ken Burns effect on rects with distinct aspect ratios!");
    }
}
