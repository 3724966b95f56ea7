/*
 * Keeps one shared disk cache of strings and reads JSON lists back from it. getInstance lazily
 * builds the single manager and initCache opens the cache in a directory, reopening it if one is
 * already open; getString and getList then read entries. Until initCache succeeds, reads see an
 * empty string and lists come back empty.
 */
package app.player.cdn;

import android.text.TextUtils;

import com.baijiahulian.common.cache.disk.DiskCacheV2;
import com.baijiayun.download.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class DiskCacheManager {

    public volatile static DiskCacheManager instance;
    public DiskCacheV2 diskCache;

    public DiskCacheManager() {
        JsonUtils.init();
    }

    public static DiskCacheManager getInstance() {
        if (instance == null) {
            synchronized (DiskCacheManager.class) {
                if (instance == null) {
                    instance = new DiskCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化缓存
     */
    public synchronized void initCache(String dir) {
        try {
            // The old cache is closed before the new one is opened, which may be in a different
            // directory.
            if (diskCache != null) {//缓存存在，先关闭
                diskCache.close();
                diskCache = null;
            }
            File file = new File(dir);
            // mkdir creates only the last path element, not missing parents.
            file.mkdir();

            diskCache = DiskCacheV2.create(file, 20180115, 50 * 1024 * 1024);//50M的缓存

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getString(String key) {
        if (diskCache == null)
            return "";

        return diskCache.getString(key);
    }

    public synchronized <T> List<T> getList(String key, com.google.gson.reflect.TypeToken<List<T>> typeToken) {
        String json = getString(key);
        // An empty or null string, including the no-cache case, yields a new empty list rather
        // than null.
        if (TextUtils.isEmpty(json)) {
            return new CopyOnWriteArrayList<>();
        }
        return JsonUtils.fromJson(json, typeToken.getType());
    }
}
