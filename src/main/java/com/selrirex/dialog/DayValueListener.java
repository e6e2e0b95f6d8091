/*
 * Moves BoundedCampaignDateDialog's day wheel, the wheel it is registered on, to each new value
 * reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class DayValueListener implements ValueChangeListener {
    final BoundedCampaignDateDialog owner;

    DayValueListener(BoundedCampaignDateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.dayWheel.setCurrentItem(newValue);
    }
}
