package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

/**
 * Moves the owner's year wheel to each value reported to it.
 */
final class YearValueListener implements ValueChangeListener {
    final BoundedCampaignDateDialog owner;

    YearValueListener(BoundedCampaignDateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.yearWheel.setCurrentItem(newValue);
    }
}
