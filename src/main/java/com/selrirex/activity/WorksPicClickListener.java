/*
 * Opens SeeImage with the works picture URL once the WorksDetails data and its picture are
 * present. A click before that, or when there is no picture, does nothing.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

final class WorksPicClickListener implements View.OnClickListener {

    final WorksDetails details;

    WorksPicClickListener(WorksDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        if (details.worksDetails != null
                && details.worksDetails.getWorksPic() != null) {
            details.startActivity(new Intent(details.context, SeeImage.class)
                    .putExtra("url_image", details.worksDetails.getWorksPic()));
            details.openActivityAnim();
        }
    }

}
