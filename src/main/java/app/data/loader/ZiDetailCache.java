/*
 * Process-wide cache of character details keyed by string, held through soft references so the
 * garbage collector may reclaim entries under memory pressure.
 */
package app.data.loader;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class ZiDetailCache {
    public static ZiDetailCache instance = null;
    public Map<String, SoftReference<ZZZiDetailItemDto>> entries = new ConcurrentHashMap<>();
}
