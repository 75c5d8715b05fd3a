package com.sylavia.gadgetbazaar.ui.screens.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/** Loops a pulse (to 1.2 and back) and a wiggle (to 10, -10 and back to 0), pausing 1.5 s after each round. */
internal suspend fun runPulseAndRotate(
    pulseAnim: Animatable<Float, AnimationVector1D>,
    rotateAnim: Animatable<Float, AnimationVector1D>,
) {
    // Never returns; cancelling the calling coroutine is the only way to stop it.
    while (true) {
        pulseAnim.animateTo(
            1.2f,
            tween(durationMillis = 700),
        )
        pulseAnim.animateTo(1f, tween(durationMillis = 700))

        // The wiggle starts only after the pulse is back at 1, so they never overlap; one round
        // takes 1400 + 900 + 1500 = 3800 ms.
        rotateAnim.animateTo(10f, tween(durationMillis = 300))
        rotateAnim.animateTo(-10f, tween(durationMillis = 300))

        rotateAnim.animateTo(0f, tween(durationMillis = 300))

        delay(1500)
    }
}
