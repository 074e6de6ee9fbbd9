/*
 * A single-method callback that ShakeDetector calls just before it starts the dodge.
 */
package com.solvolia.engineroom.Helpers;

/**
 * Told by ShakeDetector when the device is shaken.
 */
public interface ShakeListener {
	void onShake();
}
