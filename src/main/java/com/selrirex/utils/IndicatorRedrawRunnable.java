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
    // Does nothing once b is false. Otherwise it posts o to the indicator.
    if (this.indicator.b)
    {
      this.indicator.post(this.indicator.o);
    }
  }
}
