/*
 * Uploads one file through an UploadService accessor to the URL built from "getUpload.asp" and
 * reports the result. Failure sends 292 when a handler is set, and an exception is printed and
 * swallowed.
 */
package com.selrirex.utils;

import java.io.File;

final class FileUploadTask implements Runnable
{
  final File file;
  final String remotePath;
  final UploadService service;
  final String tag;

  FileUploadTask(UploadService paramUploadService, File paramFile, String paramString1, String paramString2)
  {
    this.service = paramUploadService;
    this.file = paramFile;
    this.remotePath = paramString1;
    this.tag = paramString2;
  }

  public final void run()
  {
    try
    {
      boolean bool = UploadService.access$5600(this.service, UrlsConfig.URL_PUBLIC("getUpload.asp"), this.file, this.remotePath);
      if (bool)
      {
        // Here 291 goes out before the listener runs, which is the reverse of the bitmap task's
        // order.
        if (this.service.handler != null)
          this.service.handler.sendEmptyMessage(291);
        this.service.listener.onUploadResult(this.service.uploadedFileUrl, this.tag);
        return;
      }
      if (this.service.handler != null){
        this.service.handler.sendEmptyMessage(292);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return;
    }
  }
}
