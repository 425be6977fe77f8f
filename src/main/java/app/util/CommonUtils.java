/*
 * Gathers stateless static helpers used across the app: theme and attribute lookups, SQLite schema
 * checks, analytics and error reporting, view, dialog and chip binding, and small number, bit,
 * colour and date calculations. The class has no fields, so calls share no state and may run in
 * any order. Several helpers build on each other: getThemeAttrValue goes through
 * getThemeAttrOrThrow to resolveThemeValue, logInfo and logError check isRtLogEnabled and then
 * pass text through addCallerInfo, isSameDay relies on clearCalendarFields, and openAppMarket
 * builds its store link from getPackageName2. Failures in the clipboard, analytics, URL and
 * database helpers are caught and turned into null, false or a log entry instead of being thrown.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.synotra.common.activity.WebViewAgentWebActivity;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;


import app.search.result.SearchItem;
import app.main.feature.screen.ju.JuDeleteCallback;
import app.main.feature.screen.ju.JuSaveCallback;
import app.util2.AppInfo;
import app.navigation.TagSelectListener;
import app.ui.tag.TagClickListener;
import fav.realm.async.FavManager;
import ui.popup.ToastPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import app.crashlog.CrashLogger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Final holder for static methods only; nothing here keeps data between calls.
 */
public final class CommonUtils {

    /**
     * 配置第三方Sdk
     * @param context
     */
    public static void initUmengSdk(final Context context){
        //从Manifest的meta-data中读取友盟的AppKey和渠道
        String umengAppKeyStr = AppInfo.getMetaData(context, "UMENG_APP_KEY");
        // Both values come from manifest meta-data, so a missing entry reaches the SDK as null.
        String umengChannelStr = AppInfo.getMetaData(context,"UMENG_CHANNEL");
        // The application context is passed so the SDK does not keep a reference to a short-lived
        // Activity.
        UMConfigure.init(context.getApplicationContext(), umengAppKeyStr, umengChannelStr,
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static boolean isRtl(View view) {
        // 1 is the value the platform uses for View.LAYOUT_DIRECTION_RTL, so any other resolved
        // direction counts as left-to-right.
        return view.getLayoutDirection() == 1;
    }

    public static int blendColorAlpha(int bottomColor, int topColor, float alpha) {
        // Scale the top color's alpha by the given factor, then composite it over the bottom color
        int blended = ColorUtils.setAlphaComponent(topColor,
                Math.round(Color.alpha(topColor) * alpha));
        // Example: a top colour with alpha 255 and alpha 0.5 gives round(127.5) = 128, so the top
        // colour is drawn at about half opacity over the bottom colour. An alpha of 0 returns the
        // bottom colour and 1 keeps the top colour's own alpha.
        return ColorUtils.compositeColors(blended, bottomColor);
    }

    /**
     * @param url
     * 通过url解析出host
     * @return
     */
    public static String parseHostFromUrl(String url){
        // java.net.URL only accepts input with a known scheme, so a string such as "host/path"
        // with no scheme ends in the catch block.
        URL uri = null;
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in MyHttpUtils.parseHostFromUrl", e);
            CrashLogger.logException(e, "in MyHttpUtils.parseHostFromUrl");
            // Callers get null for unparsable input and must check for it.
            return null;
        }

        // Returns just the host, without scheme, port or path; it can be empty for URLs that have
        // no host.
        String domain = uri.getHost();
        return domain;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        String[] permissions = new String[] {permission};
        // From API 23 permissions are granted at runtime through the system dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Activities that implement the validator check the request code first and can throw
            // before any dialog opens.
            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            }

            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            // The result is posted to the main looper instead of being delivered inline, so the
            // callback always runs after requestPermission returns, as it does on newer platforms.
            // An activity that does not implement the callback gets no result at all.
            new Handler(Looper.getMainLooper()).
                    post(() -> {
                        // before M the permissions are granted at install time: report their state
                        int[] grantResults = new int[permissions.length];
                        for (int i = 0; i < permissions.length; i++) {
                            // Each entry holds PERMISSION_GRANTED or PERMISSION_DENIED for this
                            // package.
                            grantResults[i] = activity.getPackageManager().checkPermission(permissions[i], activity.getPackageName());
                        }
                        ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    });
        }
    }

    /**
     * 展示message的Dialog
     * @param message
     */
    public static void showMessageDialog(String message,Context context,int style){
        // The style is passed as the dialog's theme resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context,
                style);
        builder.setMessage(message);
        // A null listener makes the button only dismiss the dialog.
        builder.setPositiveButton("确定", null);
        builder.show();
    }


    /**
     * 展示“喜欢 +1”的提示
     * @param view
     */
    public static void showLikeSnackbar(View view) {
        // Returns quietly when there is no view to anchor the popup to.
        if (view == null || view.getContext() == null) {
            return;
        }
        ToastPopup toastPopup = new ToastPopup(view.getContext());
        Context context = view.getContext();
        // The text is drawn in the theme's secondary colour at size 18; the dislike popup uses
        // black at 16.
        toastPopup.updateText("喜欢 +1", context!=null?context.getResources().getColor(R.color.color_secondary):Color.BLACK,18);
        toastPopup.showAbove(view);
    }

    /**
     * 跳转到应用市场
     * @param activity
     */
    public static void openAppMarket(Activity activity){
        if(activity == null){
            return;
        }
        try {
            // A market: link for this app's own package; it opens only if some installed app
            // handles that scheme.
            Uri uri = Uri.parse("market://details?id=" + getPackageName2(activity));
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throws ActivityNotFoundException when no store app is installed, which sends control
            // to the catch block and its fallback toast.
            activity.startActivity(goToMarket);
            // The thank-you toast is shown only after startActivity has returned without error.
            app.util2.CommonUtils.showToastBottom("请您到应用市场评价，十分感谢", activity);
        } catch (Exception e) {
            app.util2.CommonUtils.showToastBottom("未检测到匹配的应用市场，请您手动到应用市场评价，十分感谢", activity);
            e.printStackTrace();
            Log.e("YH_ERROR", "intoCommentPage ", e);
            CrashLogger.logException(e, "intoCommentPage ");
        }
    }

    /**
     * 复制内容到剪切板
     * @param context
     * @param text
     * @return 是否复制成功
     */
    public static boolean copyToClipboard(final Context context,
                                          final String text) {
        try {
            // Any failure, including a null service or a null context, is caught below and
            // reported as false.
            final ClipboardManager cmb = (ClipboardManager) context.
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is stored as plain text under a fixed label.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in ClipboardUtils.copyTextToClipboard", e);
            CrashLogger.logException(e, "in ClipboardUtils.copyTextToClipboard");
        }
        return false;
    }

    /**
     * 上报Umeng事件
     * @param eventName
     * @param eventEnum
     * @param value
     */
    public static void reportUmengEvent(Context context,String eventName, String eventEnum,
                                        String value){
        try {
            // Each event carries exactly one key/value attribute.
            HashMap<String, String> eventMap = new HashMap<String, String>();
            eventMap.put(eventEnum, value);
            MobclickAgent.onEvent(context, eventName, eventMap);
        } catch (Exception e) {
            // The log text repeats event name, key and value so a failed report can be traced
            // without a debugger.
            String info = "in UmengManager event eventName:" + eventName +
                    ", key:" + eventEnum + ", value:" + value + ", e:" + e.getMessage();
            e.printStackTrace();
            Log.e("YH_ERROR", info, e);
            CrashLogger.logException(e, info);
        }
    }

    /**
     * 通过view的context获取主题属性attr的值，未设置时抛出异常
     * @param view
     * @param attr
     * @return
     */
    public static int getThemeAttrValue(View view, int attr) {
        // The view's class name is only used to say in the error message which component needs the
        // attribute.
        return getThemeAttrOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Finds a container that overlays can be added to, searching from the given view's window
     * root.
     */
    public static ViewGroup findContentRoot(View view) {
        if (view == null) {
            return null;
        }

        View rootView = view.getRootView();
        // Prefers the window's standard content frame, the parent of the inflated activity layout.
        ViewGroup contentView = rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView;
        }

        // Falls back to the root itself, but not when the view is its own root, so a detached view
        // does not return itself.
        if (rootView != view && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        }

        // Reached for a null view or for a detached view that is not a ViewGroup.
        return null;
    }

    /**
     * Returns the drawable for the requested attribute from the given theme attributes.
     */
    public static Drawable getDrawableFromAttr(Context c, TypedArray a,int index) {
        // An attribute given as a resource reference is loaded through AppCompatResources; inline
        // values have resource id 0 and skip this branch.
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0) {
                Drawable value = AppCompatResources.getDrawable(c, id);
                if (value != null) {
                    return value;
                }
            }
        }
        // Also the path when the attribute is absent; TypedArray.getDrawable then returns null.
        return a.getDrawable(index);
    }


    /**
     * 通过key来获取metaDataValue
     * @param context
     * @param metaDataKey
     * @return
     */
    public static String getMetaDataValue(final Context context, final String metaDataKey) {
        // Returns null when the package cannot be found, the manifest has no meta-data, or the key
        // is missing.
        final PackageManager packageMgr = context.getPackageManager();
        Bundle metaData = null;
        String value = null;
        try {
            ApplicationInfo app = packageMgr.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (app != null) {
                metaData = app.metaData;
                if (metaData != null) {
                    Object tempValue = metaData.get(metaDataKey);
                    if (tempValue != null) {
                        // Values of any type (integers, booleans, strings) come back as their
                        // toString form.
                        value = tempValue.toString();
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取package包名
     * @param context
     * @return
     */
    public static String getPackageName2(Context context) {
        String packName = null;
        // A null context, or one with no application context, gives null.
        if (null != context && null != context.getApplicationContext()) {
            packName = context.getApplicationContext().getPackageName();
        }
        return packName;
    }

    /**
     * 根据tag和日志内容来实现日志打印
     * @param tag
     * @param content
     */
    public static void logInfo(String tag,String content){
        // Logging happens only while the debug.umeng.rtlog system property is "1".
        boolean rtLogEnabled = CommonUtils.isRtLogEnabled();
        if (rtLogEnabled) {
            // With isForce false, addCallerInfo returns the content unchanged, so no caller prefix
            // is added.
            Log.i(tag, CommonUtils.addCallerInfo(content, false));
        }
    }

    /**
     * 判断collection是否为空
     * @param collection
     * @return
     */
    public static boolean isCollectionEmpty(final Collection<?> collection) {
        // Null and empty collections are treated the same.
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断当前字体是否是大字体模式
     */
    public static boolean isLargeFontScale(Context context){
        Configuration configuration = context.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        // Font scale 1.3 counts as large; 1.15 does not.
        float easyScale = 1.3f;
        return fontScale >= easyScale;
    }

    /**
     * 判断当前字体是否是特大字体模式
     */
    public static boolean isHugeFontScale(Context context){
        // Example: a font scale of 2.0 is both large and huge, while 1.5 is large only.
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }

    /**
     * 判断collection是否为不为空
     * @param collection
     * @return
     */
    public static boolean isNotEmpty(final Collection<?> collection) {
        // True only for a non-null collection with at least one element.
        return !isCollectionEmpty(collection);
    }

    /**
     * 判断时间戳比对是否属于今天
     * @param timeStamp
     * @return
     */
    public static boolean isSameDay(long timeStamp){
        // Uses the default time zone and locale, so "today" follows the device setting.
        Calendar today = Calendar.getInstance();
        // Clearing the hour, minute, second and millisecond moves both calendars to local midnight
        // of their own day.
        final int[] CALENDAR_HOUR_MS_CLEAR_FIELDS = {
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND};

        //把时分秒及其之后的都置0
        clearCalendarFields(today, CALENDAR_HOUR_MS_CLEAR_FIELDS);
        long todayTimeStampMillis = today.getTimeInMillis();

        //判断是否是同一天
        Calendar itemCalendar = Calendar.getInstance();
        itemCalendar.setTimeInMillis(timeStamp);
        //把时分秒及其之后的都置0
        clearCalendarFields(itemCalendar, CALENDAR_HOUR_MS_CLEAR_FIELDS);
        long itemTimeStampMillis = itemCalendar.getTimeInMillis();
        // Equal midnights mean the same calendar day. Example: today 23:59 and today 00:01 both
        // become today 00:00 and match; yesterday 23:59 becomes yesterday 00:00 and does not.
        return todayTimeStampMillis == itemTimeStampMillis;
    }

    /**
     * 是否为true
     * @param object
     * @return
     */
    public static boolean isTrue(Boolean object) {
        // A null Boolean counts as false, so callers need not unbox it themselves.
        if(object == null){
            return false;
        }
        return object.booleanValue() == true;
    }

    /**
     * 按比例计算浮点值
     * @param start
     * @param end
     * @param fraction
     * @return
     */
    public static float lerpFloat(final float start, final float end, final float fraction) {
        // Linear interpolation: fraction 0 gives start and 1 gives end. Example: start 10, end 20,
        // fraction 0.25 gives 5 + 7.5 = 12.5. Fractions outside 0..1 extrapolate instead of
        // clamping.
        return fraction * end +
                (1.0f - fraction) * start;
    }

    /**
     * 根据paramsPart生成对应的友盟文档的url
     * @param paramsPart
     * @return
     */
    public static String buildUmengDocUrl(String paramsPart){
        String preUrl = "https://developer.umeng.com/docs/66632/detail/";
        String afterUrl = "?um_channel=sdk";
        // The part is joined as given, without any encoding.
        return preUrl + paramsPart + afterUrl;
    }

    /**
     * 匹配下regex 规则
     * @param s
     * @param rule
     * @return
     */
    public static boolean matchesRegex(String s,String rule){
        if(s != null){
            // The pattern is compiled again on every call.
            Pattern pattern = Pattern.compile(rule);
            Matcher matcher = pattern.matcher(s);
            // find() succeeds on a match anywhere in the string: "abc123" with rule "\\d+" is
            // true, even though the whole string is not digits.
            return matcher.find();
        }
        // A null string never matches.
        return false;
    }

    public static void handleFavoriteClick(SearchItem item, Context context) {
        // Items without an inner item are ignored.
        if (item != null && item.item != null) {
            // Acts as a toggle: an item already checked is removed from favourites, an unchecked
            // one is added. The callbacks receive the item and context to handle the outcome.
            if (item.checked) {
                FavManager.deleteFav(
                        item.item.id,
                        new JuDeleteCallback(item,context));
            } else {
                FavManager.addFav(
                        item.item.id,
                        new JuSaveCallback(item,context));
            }
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Maps the integer codes below to modes; any other code, including 0, returns defaultMode.
        // Example: 5 returns SRC_IN.
        switch (value) {
            case 3 :
                return PorterDuff.Mode.SRC_OVER;
            case 5 :
                return PorterDuff.Mode.SRC_IN;
            case 9 :
                return PorterDuff.Mode.SRC_ATOP;
            case 14 :
                return PorterDuff.Mode.MULTIPLY;
            case 15 :
                return PorterDuff.Mode.SCREEN;
            case 16 :
                return PorterDuff.Mode.ADD;
            default :
                return defaultMode;
        }
    }

    /**
     * 一起播放多个动画
     * @param animatorSet
     * @param animators
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet,
                                             List<Animator> animators) {
        // The longest start delay plus duration among the animators sets how long the whole set
        // runs.
        long playTime = 0;
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            // Example: (delay 100, duration 300) and (delay 0, duration 500) give max(400, 500) =
            // 500 ms.
            playTime =
                    Math.max(
                            playTime,
                            animator.getStartDelay() + animator.getDuration());
        }
        // A do-nothing animator with that duration is put first so the set lasts at least
        // playTime.
        Animator assist = ValueAnimator.ofInt(0, 0);
        assist.setDuration(playTime);
        // The caller's list itself is changed, so it must be mutable; passing the same list twice
        // adds a second helper animator.
        animators.add(0, assist);
        animatorSet.playTogether(animators);
    }

    public static TypedValue resolveThemeValue(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        // References are resolved, so an attribute pointing at a resource returns the final value.
        // Null means the theme does not define the attribute.
        if (context.getTheme().resolveAttribute(attrRes, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     *
     * 将valueNow按照bit位来设置值
     * @param valueNow
     * @param bit
     * @param on
     *
     */
    public static final byte setBit(byte valueNow, int bit, boolean on) {
        // Example: valueNow 0b0101 with bit 1 on gives 0b0111; bit 0 off gives 0b0100. Bits are
        // counted from 0, and the cast keeps only the low 8 bits.
        return (byte) (on
                ? (valueNow | (1 << bit))
                : (valueNow & (~(1 << bit))));
    }


    /**
     * 按照attr获取对应的boolean值
     * @param context
     * @param attr
     * @param defaultValue
     * @return
     */
    public static boolean resolveBooleanAttr(Context context, int attr,boolean defaultValue) {
        TypedValue tv = resolveThemeValue(context, attr);
        if(tv==null){
            return defaultValue;
        }else if(tv.type==TypedValue.TYPE_INT_BOOLEAN){
            return tv.data != 0;
        }
        return defaultValue;
    }

    public static int getThemeAttrOrThrow(Context context, int attrRes,String errorMessageComponentName) {
        TypedValue tv = resolveThemeValue(context,attrRes);

        if (tv == null) {
            // Thrown when the theme lacks the attribute, naming both the component and the
            // attribute's resource name.
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set "
                                    + "in your app theme. You can either set the attribute "
                                    + "in your theme or update your theme to inherit from "
                                    + "Theme.MaterialComponents (or a descendant).",
                            errorMessageComponentName,
                            context.getResources().getResourceName(attrRes)));
        }
        // The raw data word: a colour, a dimension in packed form or a resource id, depending on
        // the attribute's type.
        return tv.data;
    }

    /**
     * Add a column to an existing table.
     *
     * @param db         The database.
     * @param onTable    The table to add the column to.
     * @param columnName The name of the column to add.
     * @param columnType The type of the column to add.
     */
    public static void addColumn(SQLiteDatabase db, String onTable, String columnName,
                                 String columnType) {
        // Names and type are concatenated directly into the SQL, so they must be valid SQLite
        // identifiers and type text.
        db.execSQL("alter table " + onTable + " add " + columnName + " " + columnType);
    }

    public static void setGridSpanCount(View view, Integer spanCount) {
        // Only a RecyclerView with a positive span count is touched; null or values up to 0 leave
        // the current layout manager in place.
        if(view instanceof RecyclerView
                && spanCount != null && spanCount.intValue() > 0) {
            // Each call installs a fresh GridLayoutManager and replaces any earlier manager.
            GridLayoutManager glm = new GridLayoutManager(view.getContext(),
                    spanCount.intValue());
            ((RecyclerView) (view)).setLayoutManager(glm);
        }
    }

    /**
     * Check a byte value to see if a bit flag is set.
     *
     * @param value Byte with 8 status bits.
     * @param bit   Index of target bit. Note starts at 0.
     *
     *
     */
    public static final boolean getBit(byte value, int bit) {
        //value&1 << bit表示value中的bit位是为1 还是为0
        return (value & (1 << bit)) != 0;
    }

    /**
     * 给view设置htmlText
     * @param view
     * @param htmlText
     */
    public static void setHtmlText(View view, String htmlText){
        // Views that are null or not TextViews are ignored.
        if(view == null){
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Spanned fromHtml = null;
            if(htmlText != null) {
                // API 24 and above need an explicit mode; older versions use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FROM_HTML_MODE_COMPACT：html块元素之间使用一个换行符分隔
                    fromHtml = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
                } else {
                    fromHtml = Html.fromHtml(htmlText);
                }
            }
            // A null html string clears the text instead of leaving the old text.
            textView.setText(htmlText != null ? fromHtml : "");
        }
    }

    /**
     * Check if a column exists in a table.
     *
     * @param table The table to check for the column.
     * @param column The column to check for.
     *
     * @return The findings.
     */
    public static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // Returns false when the table is missing, the query fails, or the column is absent; all
        // exceptions are caught.
        boolean bReturn = false;
        Cursor cursor = null;
        try {
            //没有效率的做法是：SELECT * FROM TABLE_NAME，有执行效率问题，推荐使用SELECT * FROM TABLE_NAME LIMIT 0
            //或者SELECT column_name FROM TABLE_NAME LIMIT 0;来判断某一个字段是否存在
            cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
            // LIMIT 0 returns no rows but the cursor still lists the table's column names, so
            // getColumnIndex is -1 only for a missing column.
            if (cursor != null && cursor.getColumnIndex(column) != -1) {
                bReturn = true;
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed whether or not the query succeeded.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return bReturn;
    }

    /**
     * 给ChipGroup设置对应的扩展tag数据
     * @param view
     * @param tagDtoList
     * @param tagSelectListener
     */
    public static void bindTagChips(View view, List<ZZCiTagDto> tagDtoList, TagSelectListener tagSelectListener) {
        // Anything other than a ChipGroup is ignored.
        if (view instanceof ChipGroup) {
            ChipGroup chipGroup = (ChipGroup) view;
            // The value is in pixels.
            chipGroup.setChipSpacingVertical(1);
            // Old chips are removed first, so binding the same group again replaces the tags
            // instead of appending.
            if (chipGroup.getChildCount() > 0) {
                chipGroup.removeAllViews();
            }
            if (CommonUtils.isNotEmpty(tagDtoList)) {
                for (ZZCiTagDto tagDto : tagDtoList) {
                    LayoutInflater layoutInflater;
                    int layoutId;
                    //按tag的type选择对应样式的布局
                    if (TextUtils.equals(tagDto.type, "ci_xing")) {
                        layoutInflater = LayoutInflater.from(view.getContext());
                        layoutId = R.layout.item_tag_chip_for_ci_detail_for_ci_xing_type;
                    } else if (TextUtils.equals(tagDto.type, "bao_bian")) {
                        layoutInflater = LayoutInflater.from(view.getContext());
                        layoutId = R.layout.item_tag_chip_for_ci_detail_for_bao_bian_type;
                    } else if (TextUtils.equals(tagDto.type, "max_grade_level")) {
                        layoutInflater = LayoutInflater.from(view.getContext());
                        layoutId = R.layout.item_tag_chip_for_ci_detail_for_max_grade_level_type;
                    } else if (TextUtils.equals(tagDto.type, "structure")) {
                        layoutInflater = LayoutInflater.from(view.getContext());
                        layoutId = R.layout.item_tag_chip_for_ci_detail_for_structure_type;
                    } else {
                        layoutInflater = LayoutInflater.from(view.getContext());
                        layoutId = R.layout.item_tag_chip_for_ci_detail;
                    }
                    // Inflated with no parent, so the chip takes its size from the ChipGroup when
                    // added, not from the layout's root parameters.
                    Chip chip = (Chip) layoutInflater.inflate(layoutId, null);
                    // Each chip gets its own listener holding its tag, so a click reports the
                    // matching tag to tagSelectListener.
                    chip.setOnClickListener(new TagClickListener(tagSelectListener, tagDto));
                    // Tag names are shown with a leading "#".
                    chip.setText("#" + tagDto.name);
                    chipGroup.addView(chip);
                }
            }
        }
    }

    /**
     * 判断database中是否包括tableName的表
     * @param tableName
     * @param database
     * @return
     */
    public static boolean hasTable(String tableName, SQLiteDatabase database) {
        // A null tableName makes trim() throw inside the try, so the method returns false.
        boolean bReturn = false;
        Cursor cursor = null;
        try {
            tableName = tableName.trim();
            // Table type and name are bound as parameters instead of being concatenated into the
            // SQL.
            String sql = "select count(*) as c from sqlite_master where type=? and name=?";
            String[] params = new String[]{"table", tableName.trim()};
            cursor = database.rawQuery(sql, params);
            // count(*) always returns one row; the table exists when that count is above 0.
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    bReturn = true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bReturn;
    }

    public static boolean isRtLogEnabled() {
        // Only the exact value "1" enables logging; a missing property falls back to "0".
        boolean developMode = "1".equals(UMUtils.getSystemProperty("debug.umeng.rtlog", "0"));
        return developMode;
    }

    public static String getDatabaseDirectory(Context context) {
        // Only the parent directory of the database path is used, with a trailing separator; the
        // file need not exist.
        return context.getDatabasePath("ua.db").getParent() + File.separator;
    }

    public static void showDislikeSnackbar(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        ToastPopup toastPopup = new ToastPopup(view.getContext());
        // Same popup as the like popup, but black text at size 16.
        toastPopup.updateText("不喜欢 +1", Color.BLACK, 16);
        toastPopup.showAbove(view);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            // The exception carries no message.
            throw new IllegalArgumentException();
        }
    }

    /**
     * 快速判断是否拥有某个权限
     * @param context
     * @param permission
     */
    public static boolean hasPermission(Context context, String permission){
        // True only for PERMISSION_GRANTED; denied permissions return false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 将对应的index数组位置对应的内容（即某些字段）清除掉
     * @param calendar
     * @param fields
     */
    public static void clearCalendarFields(Calendar calendar, int...fields){
        // Each listed field is set to 0; isSameDay uses this to move a calendar to midnight.
        for(int field : fields){
            calendar.set(field, 0);
        }
    }

    /**
     * 将string安全的转换成long类型值，失败时返回null
     * @param sNull
     * @param setDefaultWhenZero
     * @return
     */
    public static Long parseLongOrNull(String sNull, Long setDefaultWhenZero){
        // A null string gives null, not an exception.
        if(sNull == null){
            return null;
        }
        try{
            // Non-numeric or out-of-range text such as "12a" throws NumberFormatException, which
            // is logged and turned into null.
            return Long.parseLong(sNull);
        }catch (Exception e){
            Log.e("MyNumberUtils.toLong", "", e);
            return null;
        }
    }

    /**
     * 跳转到webView 展示对应的webPage
     */
    public static void openWebPage(Activity activity, String title, String url, boolean showProgressUrl) {
        if(activity == null){
            return;
        }
        // Title, URL and the progress flag travel as extras under fixed string keys.
        Intent intent = new Intent(activity, WebViewAgentWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("show_progress_url_text",showProgressUrl);
        activity.startActivity(intent);
    }

    /**
     * 管理Color的PorterDuffColorFilter对象
     * @param drawable
     * @param tint
     * @param tintMode
     * @return
     */
    public static PorterDuffColorFilter createTintFilter(
            Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode){
        // No tint or no mode means no filter, so callers can clear a colour filter with the
        // result.
        if(tint == null || tintMode == null){
            return null;
        }
        // Picks the colour for the drawable's current state; a state with no match gives a
        // transparent tint. drawable must be non-null here.
        int tintColor = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(tintColor, tintMode);
    }

    /**
     * 添加是从哪个文件调用的信息
     * @param content
     * @param isForce
     * @return
     */
    public static String addCallerInfo(String content, boolean isForce) {
        // Without isForce the content is returned unchanged.
        String retStr = content;
        if(!isForce) {
            return retStr;
        }

        try {
            // Index 0 is this method and index 1 its caller, so index 2 is the code that called
            // that caller. When logInfo calls this, the prefix names the place that called
            // logInfo.
            final StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            // Guards against stacks too short to have a third frame.
            if(stackTraceElements.length >= 3) {
                String fileName = stackTraceElements[2].getFileName();
                String methodName = stackTraceElements[2].getMethodName();
                int lineNumber = stackTraceElements[2].getLineNumber();
                StringBuffer sb = new StringBuffer();
                // The prefix has the form "<File.java:method:line> " before the content.
                sb.append("<").append(fileName).append(":").append(methodName)
                        .append(":").append(lineNumber).append("> ");
                sb.append(content);
                retStr = sb.toString();
            }
        } catch (Throwable e) {
        }
        return retStr;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int)(dp * scale + 0.5F);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Straight-line distance between the two points; hypot avoids overflow in the intermediate
        // squares.
        return (float)Math.hypot((double)(x2 - x1), (double)(y2 - y1));
    }


    public static float dipToPx(Context context, int dipValue) {
        Resources resources = context.getResources();
        // Unlike dpToPx, the result is left as an unrounded float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dipValue, resources.getDisplayMetrics());
    }

    public static void logError(String tag, String content) {
        boolean rtLogEnabled = CommonUtils.isRtLogEnabled();
        if (rtLogEnabled) {
            // Logged only while real-time logging is enabled, without a caller prefix, as in
            // logInfo.
            Log.e(tag, CommonUtils.addCallerInfo(content, false));
        }
    }

    public static int getThemeAttrOrDefault(Context context, int attr, int fallbackColorId) {
        TypedValue attrValue = CommonUtils.resolveThemeValue(context, attr);
        // The fallback is returned as given and is not resolved as a resource, so it must already
        // be the value the caller wants.
        int themeAttrId = attrValue != null ? attrValue.data : fallbackColorId;
        return themeAttrId;
    }

    public static ColorStateList getColorStateListFromArray(Context c, TypedArray a,
                                                            int index) {
        // Like getDrawableFromAttr: resource references go through AppCompatResources, and inline
        // colours or missing attributes fall back to the TypedArray.
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(c, id);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * 上报错误信息
     * @param e
     * @param logStr
     */
    public static void reportError(Throwable e, String logStr){
        // A null throwable skips the stack-trace print but is still passed to the log and the
        // crash logger.
        if(e != null) {
            e.printStackTrace();
        }
        Log.e("ZZ_ERROR", logStr, e);
        CrashLogger.logException(e, logStr);
    }

}
