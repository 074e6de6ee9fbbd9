/*
 * A single-method callback that ShakeDetector calls from its dodge animation's end handler.
 */
package com.solvolia.engineroom.Helpers;

/**
 * Told by ShakeDetector when the bird is back in place after a dodge.
 */
public interface DodgeFinishedListener {
	void onDodgeFinished();
}
