// Stand-in for the in-house ad library (lib.common.ad), which can't be had: the config of one ad
// (platform ad or policy over sub-configs).
package lib.common.ad.core.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfig {
    public String type;
    public String postId;
    public boolean enabled = true;
    public int ratio = 1;
    public List<AdConfig> subConfigs = new ArrayList<>();
    public Map<String, String> extras = new HashMap<>();

    public String getType() {
        return type;
    }

    public String getPostId() {
        return postId;
    }

    public List<AdConfig> getSubConfigs() {
        return subConfigs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRatio() {
        return ratio;
    }

    public int getInt(String key, int defaultValue) {
        String v = extras.get(key);
        try {
            return v == null ? defaultValue : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = extras.get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v.trim());
    }
}
