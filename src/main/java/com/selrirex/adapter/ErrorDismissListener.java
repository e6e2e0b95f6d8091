package com.selrirex.adapter;

import com.selrirex.volley.Response;

/**
 * Error listener for LabAdapter requests. It only closes the loading dialog and shows no message.
 */
final class ErrorDismissListener
  implements Response.a
{
  final LabAdapter adapter;

  ErrorDismissListener(LabAdapter paramLabAdapter)
  {
    this.adapter = paramLabAdapter;
  }

  @Override
  public final void a()
  {
    this.adapter.dialog.dismiss();
  }
}
