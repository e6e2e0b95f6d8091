/*
 * Turns a picked image Uri into a file path in one of three ways. A file Uri gives its path
 * directly. A media-provider image document is looked up by id in the external images table. Any
 * other Uri is itself queried for the _data column.
 */
package com.selrirex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 从选图返回的 Uri 取得图片文件的路径
 */
public class FileUtils2 {

	public static String getPath(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}

	/**
	 * file:// 直接取路径；content:// 查询媒体库的 _data 列（媒体库图片文档 Uri 按图片 id 查）。取不到时返回 null
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)
				&& "com.android.providers.media.documents".equals(uri.getAuthority())
				&& DocumentsContract.getDocumentId(uri).startsWith("image:")) {
			String id = DocumentsContract.getDocumentId(uri);
			return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?",
					new String[] { id.substring(id.indexOf(':') + 1) });
		}
		return queryData(context, uri, null, null);
	}

	private static String queryData(Context context, Uri uri, String selection, String[] args) {
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				selection, args, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Column 0 is _data, the only column asked for; an empty cursor gives null, and the
			// finally block closes the cursor even if getString throws.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
