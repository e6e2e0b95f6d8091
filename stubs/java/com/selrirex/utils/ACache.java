package com.selrirex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the file cache (ASimpleCache style ACache) copied under com.selrirex.utils: keeps
 * strings and bitmaps as one file a key in a cache folder, reads them back, removes and clears
 * them. The folder's size and file count are counted in the background by CacheScanTask.
 */
public class ACache {
	private static final Map<String, ACache> instances = new HashMap<String, ACache>();

	private final CacheState state;

	public static ACache get(Context context, String cacheName) {
		return get(new File(context.getCacheDir(), cacheName));
	}

	public static synchronized ACache get(File cacheDir) {
		String key = cacheDir.getAbsolutePath();
		ACache cache = instances.get(key);
		if (cache == null) {
			cache = new ACache(cacheDir);
			instances.put(key, cache);
		}
		return cache;
	}

	private ACache(File cacheDir) {
		cacheDir.mkdirs();
		state = new CacheState(cacheDir);
		new Thread(new CacheScanTask(state)).start();
	}

	public void put(String key, String value) {
		write(key, value.getBytes());
	}

	public String getAsString(String key) {
		byte[] data = read(key);
		return data == null ? null : new String(data);
	}

	public void put(String key, Bitmap value) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		value.compress(Bitmap.CompressFormat.PNG, 100, out);
		write(key, out.toByteArray());
	}

	public Bitmap getAsBitmap(String key) {
		byte[] data = read(key);
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public boolean remove(String key) {
		File file = state.file(key);
		long length = file.length();
		if (file.delete()) {
			state.cacheSize.addAndGet(-length);
			state.cacheCount.decrementAndGet();
			state.lastUsageDates.remove(file);
			return true;
		}
		return false;
	}

	public void clear() {
		File[] files = state.cacheDir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		state.lastUsageDates.clear();
		state.cacheSize.set(0);
		state.cacheCount.set(0);
	}

	private void write(String key, byte[] data) {
		File file = state.file(key);
		state.cacheDir.mkdirs();
		boolean existed = file.exists();
		long oldLength = file.length();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			close(out);
		}
		// ASimpleCache's ACache deletes its least recently used files once a size or count limit
		// is passed, but this stub only keeps the totals and never evicts anything.
		state.cacheSize.addAndGet(data.length - oldLength);
		if (!existed) {
			state.cacheCount.incrementAndGet();
		}
		state.lastUsageDates.put(file, System.currentTimeMillis());
	}

	private byte[] read(String key) {
		File file = state.file(key);
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			state.lastUsageDates.put(file, System.currentTimeMillis());
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/** The cache folder and its running totals. */
	static final class CacheState {
		final File cacheDir;
		final AtomicLong cacheSize = new AtomicLong();
		final AtomicInteger cacheCount = new AtomicInteger();
		final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());

		CacheState(File cacheDir) {
			this.cacheDir = cacheDir;
		}

		File file(String key) {
			return new File(cacheDir, String.valueOf(key.hashCode()));
		}
	}
}
