// Stands in for androidx.core's TypefaceCompat statics: the compat implementation and the typeface cache.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

import app.core.TaggedHolder;

public class TypefaceCache {
    /**
     * Fixed here; TypefaceCompat picks its implementation by API level.
     */
    public static final TaggedHolder impl = new TaggedHolder(new ConcurrentHashMap<>(), 0);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
