/*
 * Builds a table from each ArcMenu.Position ordinal to a case number from 1 to 4, so code can
 * switch on a position by ordinal. A constant missing at run time raises NoSuchFieldError, which
 * is swallowed and leaves that slot at 0.
 */
package com.selrirex.utils;

final class ArcMenuPositionMap {
	static final int[] $SwitchMap$com$selrirex$utils$ArcMenu$Position = new int[ArcMenu.Position.values().length];

	static {
		try {
			$SwitchMap$com$selrirex$utils$ArcMenu$Position[ArcMenu.Position.LEFT_TOP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$selrirex$utils$ArcMenu$Position[ArcMenu.Position.LEFT_BOTTOM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$selrirex$utils$ArcMenu$Position[ArcMenu.Position.RIGHT_TOP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$selrirex$utils$ArcMenu$Position[ArcMenu.Position.RIGHT_BOTTOM.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
