/*
 * Uploads a local file to the getUpload.asp URL when run, then reports the outcome. On success the
 * service's listener gets uploadedFileUrl and the tag, and the handler gets 291. On failure the
 * handler gets 292.
 */
package com.selrirex.utils;

final class PathUploadTask implements Runnable
{
  final float progress;
  final String filePath;
  final String remoteName;
  final UploadService service;
  final String tag;

  /**
   * The float is passed unchanged to uploadBitmapFromPath.
   */
  PathUploadTask(UploadService paramUploadService, String paramString1, float paramFloat, String paramString2, String paramString3)
  {
    this.service = paramUploadService;
    this.filePath = paramString1;
    this.progress = paramFloat;
    this.remoteName = paramString2;
    this.tag = paramString3;
  }



  public final void run()
  {
    try
    {
      // uploadedFileUrl is read from the service only after this call returns true.
      boolean bool = this.service.uploadBitmapFromPath(UrlsConfig.URL_PUBLIC("getUpload.asp"), this.filePath, this.progress, this.remoteName);
      // Unlike FileUploadTask, the listener runs before the handler and has no null check. If the
      // listener throws, 291 is never sent.
      if (bool)
      {
          this.service.listener.onUploadResult(this.service.uploadedFileUrl , this.tag);
        if (this.service.handler != null){
        	this.service.handler.sendEmptyMessage(291);
        }
      }
      // Tests the same flag negated, so at most one of 291 and 292 is sent.
      if(!bool){
    	  if (this.service.handler != null){
              this.service.handler.sendEmptyMessage(292);
            }
      }
    }
    catch (Exception localException)
    {
      // Exceptions are only printed, and no handler message follows.
      localException.printStackTrace();
      return;
    }
  }
}
