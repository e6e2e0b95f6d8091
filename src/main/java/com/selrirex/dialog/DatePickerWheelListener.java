package com.selrirex.dialog;

import com.selrirex.wheel.WheelView;

final class DatePickerWheelListener
  implements com.selrirex.wheel.g
{
  final CampaignDateDialog dialog;

  DatePickerWheelListener(CampaignDateDialog paramCampaignDateDialog)
  {
    this.dialog = paramCampaignDateDialog;
  }

  @Override
  public final void a(WheelView paramWheelView)
  {
    if (paramWheelView.e() <= this.dialog.calendar.get(2))
      this.dialog.dayWheel.a(-1 + this.dialog.calendar.get(5));
    else
      this.dialog.dayWheel.a(0);
    this.dialog.updateDays(this.dialog.yearWheel.e(), this.dialog.monthWheel.e());
  }

  @Override
  public final void a()
  {
  }
}
