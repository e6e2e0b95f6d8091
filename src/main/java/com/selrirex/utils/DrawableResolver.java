/*
 * Looks up a drawable's resource id by name in the app's own package; getIdentifier gives 0 when
 * none exists.
 */
package com.selrirex.utils;

import android.content.Context;

public final class DrawableResolver {

	public static int getDrawableId(Context context, String name){  
		return context.getResources().getIdentifier(name, "drawable",
			context.getPackageName());  
	}
}
