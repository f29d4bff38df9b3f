/*
 * Single-method callback run when an animation finishes.
 */
package com.brabenia.common.util;

public interface AnimationEndListener {

    void onAnimationEnd();

}
