package com.selrirex.utils;

final class IndicatorRedrawRunnable implements Runnable
{
  final UnderlinePageIndicator indicator;

  IndicatorRedrawRunnable(UnderlinePageIndicator paramUnderlinePageIndicator)
  {
    this.indicator = paramUnderlinePageIndicator;
  }

  public final void run()
  {
    // Does nothing once fades is false. Otherwise it posts the fade runnable to the indicator.
    if (this.indicator.fades)
    {
      this.indicator.post(this.indicator.fadeRunnable);
    }
  }
}
