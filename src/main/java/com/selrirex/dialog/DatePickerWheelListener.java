/*
 * Keeps CampaignDateDialog's day wheel consistent after a wheel stops scrolling: it picks a
 * starting day, then has the dialog rebuild the day list for the selected year and month.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

final class DatePickerWheelListener
  implements OnWheelScrollListener
{
  final CampaignDateDialog dialog;

  DatePickerWheelListener(CampaignDateDialog paramCampaignDateDialog)
  {
    this.dialog = paramCampaignDateDialog;
  }

  @Override
  public final void onScrollingFinished(WheelView paramWheelView)
  {
    // calendar.get(2) is Calendar.MONTH, which is zero-based, and get(5) is DAY_OF_MONTH. With the
    // calendar on month index 4 and day 10, a wheel at index 3 or 4 selects day item 9, while
    // index 6 selects item 0.
    if (paramWheelView.getCurrentItem() <= this.dialog.calendar.get(2))
      this.dialog.dayWheel.setCurrentItem(-1 + this.dialog.calendar.get(5));
    else
      this.dialog.dayWheel.setCurrentItem(0);
    this.dialog.updateDays(this.dialog.yearWheel.getCurrentItem(), this.dialog.monthWheel.getCurrentItem());
  }

  @Override
  public final void onScrollingStarted()
  {
  }
}
