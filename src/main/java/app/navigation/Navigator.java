/*
 * Starts app screens from an Activity by building explicit Intents with screen-specific extra
 * keys, and opens a feedback web page whose URL carries an app version tag. Most methods return
 * without doing anything when the activity is null. openCiSearchByTag, openCiSearch and
 * openCiSearchWithParams need a non-null activity. openFeedback accepts a null activity while it
 * builds the URL and passes that activity on unchanged. Optional values are added as extras only
 * when present, so a receiving screen finds the key absent rather than holding a blank value.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;
import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.activity.ju.IxneRiaActivity;
import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

import app.util2.AppInfo;
import app.util2.CommonUtils;
import okhttp3.HttpUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * 总的 Navigator 入口，将页面之间的跳转方式统一
 *
 */
public class Navigator {


    /**
     * 打开 用户反馈 页面
     */
    public static void openFeedback(Activity activity) {
        // These are the query parameters appended to the feedback URL.
        Map<String, String> params = new HashMap<>();
        AppInfo.getAppVersionCode(activity);
        String appVersionName = null;
        if (activity != null) {
            try {
                // The version name is read from the package manager, and any failure leaves it
                // null.
                appVersionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                appVersionName = null;
            }
        }
        // A null version still produces a value: the tag becomes "android-null", while a
        // versionName of X gives "android-X".
        params.put("f", "android" + "-" + appVersionName);

        String url = "https://app.example/feedback/";
        String currentUrl = null;
        if (!CommonUtils.isBlank(url)) {
            HttpUrl parse = null;
            try {
                // HttpUrl.get throws IllegalArgumentException for a malformed URL, which leaves
                // parse null and currentUrl null.
                parse = HttpUrl.get(url);
            } catch (IllegalArgumentException ignored) {
            }
            if (parse != null) {
                HttpUrl.Builder newBuilder = parse.newBuilder();
                if (!params.isEmpty()) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // addQueryParameter percent-encodes the key and value before appending
                        // them, for example as f=android-X.
                        newBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                currentUrl = newBuilder.toString();
            }
        }
        // currentUrl stays null when the base URL is blank or cannot be parsed, and it is passed
        // on as is.
        app.util.CommonUtils.openWebPage(activity, "用户反馈", currentUrl, false);
    }

    public static void openCiDetail(Activity activity, String ci, Long ciId) {
        if (activity != null) {
            Intent intent = new Intent(activity, CiDetailActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_CI", ci);
            intent.putExtra("INTENT_EXTRA_KEY_CI_ID", ciId);
            activity.startActivity(intent);
        }
    }

    public static void openCiSearchByTag(Activity activity, ZZCiTagDto zZCiTagDto) {
        Intent intent = new Intent(activity, CiSearchResultActivity.class);
        // zZCiTagDto must be non-null because its id is read without a check. Only the id travels
        // to the result screen.
        intent.putExtra("INTENT_EXTRA_KEY_CAT_ITEM_ID", zZCiTagDto.id);
        activity.startActivity(intent);
    }

    /**
     * @param ci       词语
     */
    public static void openCiSearch(Activity activity, String ci) {
        Intent intent = new Intent(activity, CiSearchResultActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_CI", ci);
        activity.startActivity(intent);
    }

    /**
     * @param params   参数
     */
    public static void openCiSearchWithParams(Activity activity, Map<String, String> params) {
        Intent intent = new Intent(activity, CiSearchResultActivity.class);
        // Each entry becomes a String extra under its own key, so params must be non-null and use
        // the result screen's keys.
        for (Map.Entry<String, String> value : params.entrySet()) {
            intent.putExtra(value.getKey(), value.getValue());
        }
        activity.startActivity(intent);
    }

    public static void openCiSuggest(Activity activity, String initText) {
        if (activity != null) {
            Intent intent = new Intent(activity, CiSearchSuggestActivity.class);
            // Null or blank text adds no extra at all.
            if (CommonUtils.isNotBlank(initText)) {
                intent.putExtra("INTENT_EXTRA_KEY_INIT_TEXT", initText);
            }
            activity.startActivity(intent);
        }
    }

    public static void openLanteBex(Activity activity, Long juId, String juContent) {
        if (activity != null) {
            Intent intent = new Intent(activity, LanteBexActivity.class);
            intent.putExtra("JU_ID", juId);
            intent.putExtra("JU_CONTENT", juContent);
            activity.startActivity(intent);
        }
    }

    /**
     * 搜索句子
     */
    public static void openIxneRia(Activity activity, String str) {
        if (activity != null) {
            Intent intent = new Intent(activity, IxneRiaActivity.class);
            if (CommonUtils.isNotBlank(str)) {
                intent.putExtra("JU_SEARCH_INIT_TEXT", str);
            }
            activity.startActivity(intent);
        }
    }

    public static void openIxneRiaByCat(Activity activity, String keyword, Long catItemId) {
        // This is the category-only entry point: no tag id is given, so JU_TAG_ID is left out.
        openIxneRiaResult(activity, keyword, catItemId, null);
    }

    /**
     * @param keyword    关键字
     * @param catTagId   分类 tag 的 Id
     */
    public static void openIxneRiaResult(Activity activity, String keyword, Long catItemId, Long catTagId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, IxneRiaResultActivity.class);
        // Each filter is added only when present. With keyword "a" and only catTagId set, the
        // Intent carries JU_QUERY and JU_TAG_ID but no JU_CAT_ITEM_ID.
        if (CommonUtils.isNotBlank(keyword)) {
            intent.putExtra("JU_QUERY", keyword);
        }
        if (catItemId != null) {
            intent.putExtra("JU_CAT_ITEM_ID", catItemId);
        }
        if (catTagId != null) {
            intent.putExtra("JU_TAG_ID", catTagId);
        }
        activity.startActivity(intent);
    }

    public static void openZiDetail(Activity activity, String zi) {
        if (activity != null) {
            Intent intent = new Intent(activity, ZiDetailActivity.class);
            intent.putExtra("ZI_STRING", zi);
            activity.startActivity(intent);
        }
    }

    public static void openZiSearch(Activity activity, String initText) {
        if (activity != null) {
            Intent intent = new Intent(activity, ZiSearchActivity.class);
            if (CommonUtils.isNotBlank(initText)) {
                intent.putExtra("ZI_SEARCH_INIT_TEXT", initText);
            }
            activity.startActivity(intent);
        }
    }

}
