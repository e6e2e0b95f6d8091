/*
 * Moves BoundedCampaignDateDialog's month wheel, the wheel it is registered on, to each new value
 * reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class MonthValueListener implements ValueChangeListener {
    final BoundedCampaignDateDialog owner;

    MonthValueListener(BoundedCampaignDateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.monthWheel.setCurrentItem(newValue);
    }
}
