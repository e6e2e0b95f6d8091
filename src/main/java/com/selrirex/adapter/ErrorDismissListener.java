/*
 * Closes LabAdapter's loading dialog when a Volley request fails; the error is neither shown nor
 * logged.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class ErrorDismissListener
  implements Response.ErrorListener
{
  final LabAdapter adapter;

  ErrorDismissListener(LabAdapter paramLabAdapter)
  {
    this.adapter = paramLabAdapter;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    this.adapter.dialog.dismiss();
  }
}
