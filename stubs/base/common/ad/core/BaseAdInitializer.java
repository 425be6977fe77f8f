// Stand-in for the in-house ad library (base.common.ad), which can't be had: the base of the
// per-platform SDK initializers.
package base.common.ad.core;

import android.content.Context;

import java.util.Map;

public abstract class BaseAdInitializer {
    public String appId;
    public Map<String, String> extras;

    public abstract void init(Context context);
}
