// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: the description of one
// ad (a platform ad with a post id, or a policy over a list of ads) with its extra settings.
package lib.shared.ad.core.info;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonAdInfo {
    public String type;
    public String postId;
    public List<CommonAdInfo> adList = new ArrayList<>();
    public Map<String, String> extras = new HashMap<>();

    public boolean isValid() {
        return !TextUtils.isEmpty(type) && (!TextUtils.isEmpty(postId) || !adList.isEmpty());
    }

    public String getType() {
        return type;
    }

    public String getPostId() {
        return postId;
    }

    public List<CommonAdInfo> getAdList() {
        return adList;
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
