package com.selrirex.utils;

final class IndicatorFadeRunnable implements Runnable {
	final UnderlinePageIndicator indicator;

	 IndicatorFadeRunnable(UnderlinePageIndicator paramUnderlinePageIndicator) {
	    this.indicator = paramUnderlinePageIndicator;
	  }

	  public final void run() {
	    // While b is true, lowers a's alpha by e, never below 0. It reposts every 30 ms until the
	    // alpha reaches 0.
	    if (this.indicator.b)
	    {
	      int i = Math.max(this.indicator.a.getAlpha() - this.indicator.e, 0);
	      this.indicator.a.setAlpha(i);
	      this.indicator.invalidate();
	      if (i > 0)
	        this.indicator.postDelayed(this, 30L);
	    }
	  }
}
