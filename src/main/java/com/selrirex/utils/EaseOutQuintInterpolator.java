/*
 * Ease-out quintic curve (input-1)^5+1: 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
 */
package com.selrirex.utils;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		float t = input - 1.0f;
		return t * (t * t * t * t) + 1.0f;
	}

}
