/*
 * Loads an image file at a target width and turns it upright. decodeSampledBitmap reads the
 * bounds, decodes at a reduced sample size, then scales and rotates in one matrix using the angle
 * from readExifRotation.
 */
package com.selrirex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public final class BitmapUtils {

	public static Bitmap decodeSampledBitmap(String path,float maxWidth) {
		// First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this only fills the size fields and returns null, so null
		// is what comes back if the later steps throw.
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		int width = options.outWidth;
		options.inJustDecodeBounds = false;
		int inSampleSize = 1;
		// The division truncates: a width of 3000 with maxWidth 800 gives 3, and a width at or
		// below maxWidth keeps 1.
		if (width > maxWidth)
			inSampleSize = (int) (width / maxWidth);
		if (inSampleSize <= 1)
			inSampleSize = 1;

		options.inSampleSize = inSampleSize;
		// Decode bitmap with inSampleSize set
		try {
			Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);
			int w = decodedBitmap.getWidth();
			int h = decodedBitmap.getHeight();
			// This scale brings the output width to maxWidth whatever sample size the decoder
			// used. Width 400 with maxWidth 800 gives scale 2, an enlargement.
			float scale = maxWidth / w;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale * h / h); // 长和宽放大缩小的比例
			// Rotation comes after scaling, so at 90 or 270 degrees the result's height equals
			// maxWidth.
			matrix.postRotate(readExifRotation(path));
			Bitmap resizedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, w, h,
					matrix, true);
			return resizedBitmap;
		} catch (Exception e) {
		}

		return bitmap;
	}

	/**
	 * Flipped or unknown orientations and unreadable files give 0 degrees.
	 */
	private static int readExifRotation(String p) {
		int rotation = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(p);
			switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}
}
