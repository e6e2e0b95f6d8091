/*
 * Uploads one bitmap through an UploadService accessor to the URL built from "getUpload.asp", then
 * reports the boolean result through the service's listener and handler. An exception is printed
 * and swallowed, so no handler message follows it.
 */
package com.selrirex.utils;

import android.graphics.Bitmap;

final class BitmapUploadTask implements Runnable
{
  final Bitmap bitmap;
  final String remotePath;
  final UploadService service;
  final String tag;

  /**
   * Arguments are the owning service, the bitmap, the remote path, then the tag that is handed
   * back to the listener.
   */
  BitmapUploadTask(UploadService paramUploadService, Bitmap paramBitmap, String paramString1, String paramString2)
  {
    this.service = paramUploadService;
    this.bitmap = paramBitmap;
    this.remotePath = paramString1;
    this.tag = paramString2;
  }

  public final void run()
  {
    try
    {
      boolean bool = UploadService.access$4800(this.service, UrlsConfig.URL_PUBLIC("getUpload.asp"), this.bitmap, this.remotePath);
      // Same order as PathUploadTask: the listener runs first, then 291 goes to the handler if
      // it is set. A false result sends 292.
      if (bool)
      {
          // Reads uploadedFileUrl from the service after the upload call has returned.
          this.service.listener.onUploadResult( this.service.uploadedFileUrl , this.tag);
        if (this.service.handler != null){
        	this.service.handler.sendEmptyMessage(291);
        }
      }
      if(!bool){
    	  if (this.service.handler != null){
              this.service.handler.sendEmptyMessage(292);
            }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return;
    }
  }
}
