/*
 * Declares no methods or constants, so implementing it adds no behavior.
 */
package com.selrorel.memorygame.splash_screen;

public interface TransitionGenerator {

}
