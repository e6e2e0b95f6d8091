package com.selrirex.utils;

final class IndicatorFadeRunnable implements Runnable {
	final UnderlinePageIndicator indicator;

	 IndicatorFadeRunnable(UnderlinePageIndicator paramUnderlinePageIndicator) {
	    this.indicator = paramUnderlinePageIndicator;
	  }

	  public final void run() {
	    // While fades is true, lowers the paint's alpha by fadeBy, never below 0. It reposts every 30 ms until the
	    // alpha reaches 0.
	    if (this.indicator.fades)
	    {
	      int i = Math.max(this.indicator.paint.getAlpha() - this.indicator.fadeBy, 0);
	      this.indicator.paint.setAlpha(i);
	      this.indicator.invalidate();
	      if (i > 0)
	        this.indicator.postDelayed(this, 30L);
	    }
	  }
}
