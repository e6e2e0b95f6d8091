/*
 * Scans the cache directory once on its own thread. It records each file's modification time in
 * the shared CacheState, then publishes the total byte size and file count.
 */
package com.selrirex.utils;

import java.io.File;

/**
* Calculates the current cache size and file count in a thread.
*/
final class CacheScanTask implements Runnable
{ private final ACache.CacheState cache;

  CacheScanTask(ACache.CacheState aCache)
  {
    cache = aCache;
  }

  @Override
  public final void run()
  {
    final File[] cachedFiles = cache.cacheDir.listFiles();
    int sizeTmp = 0, countTmp = 0;
    if (cachedFiles != null)
    { for (File cachedFile : cachedFiles)
      { sizeTmp += cachedFile.length();
        countTmp += 1;
        cache.lastUsageDates.put(cachedFile, cachedFile.lastModified());
      }
      // The totals are only set when the listing succeeds, so a missing directory leaves the
      // earlier values.
      cache.cacheSize.set(sizeTmp);
      cache.cacheCount.set(countTmp);
    }
  }
}
