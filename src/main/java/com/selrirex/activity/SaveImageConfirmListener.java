/*
 * Saves the loaded image when the dialog returns index 1. It checks first for external storage,
 * then for a loaded bitmap, and toasts the outcome.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.FileUtils;

final class SaveImageConfirmListener implements IntCallback
{
	final SaveImageClickListener clickListener;
	SaveImageConfirmListener(SaveImageClickListener arg0) 
	{
		clickListener = arg0;
	}

	@Override
	public final void onIndex(int index) 
	{
		// Any other index does nothing.
		if(index == 1)
    	{
			if(FileUtils.getSdFile() == null)
			{
				clickListener.activity.Toast_Show(clickListener.activity.context, "未检测到SD卡~");
			}
			else if(clickListener.activity.bitmap != null)
    		{
        		// saveBitmap's boolean result picks the success toast or the error toast.
        		if(SeeImage.saveBitmap(clickListener.activity.bitmap))
        		{
        			clickListener.activity.Toast_Show(clickListener.activity.context, "图片保存在SD卡flavourhim/image目录下~");
        		}
        		else
        		{
        			clickListener.activity.Toast_Show(clickListener.activity.context, "保存图片出错了~");
        		}
    		}
			else
			{
				// The bitmap is still null here, e.g. while the loader thread runs or after it
				// failed.
				clickListener.activity.Toast_Show(clickListener.activity.context, "图片尚未加载完毕~");
			}
    	}
	}
}
