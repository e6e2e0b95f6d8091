/*
 * Flips Robolectric's external storage state inside one test, first mounted and then removed, so
 * the same FileUtils calls are checked with and without a card. While the card is mounted,
 * createFile must leave a real file on disk, not just return a path.
 */
package com.selrirex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;

/** Saved pictures go to flavourhim/<dir> on the SD card, and nowhere when there is no card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {

	@Test
	public void createFileLandsInTheAppFolderOnlyWithACard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = FileUtils.createFile("image", "1.jpg");
		assertTrue(file.isFile());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "flavourhim/image/1.jpg"), file);

		// The file made above stays where it is; only calls after this change see no card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertNull(FileUtils.getSdFile());
		assertNull(FileUtils.createFile("image", "2.jpg"));
	}
}
