/*
 * Static helpers with no state of their own: string clean-up and splitting, toasts, image sampling
 * and rotation, and intents and permission results for an activity. Many of them answer null or
 * blank input with an empty, false, null or default result instead of throwing. Both toast helpers
 * try to show the toast directly and, if that throws, post the same toast through TaskExecutor.
 * Pixel conversion, the collection check and error reporting are delegated to
 * app.util.CommonUtils.
 */
package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * 将 dimen 的资源id，转换为 int 的 dp 类型
     *
     * @see TypedValue
     *
     * @param defaultDpValue default dp value （context 为 null 时直接返回该值）
     * @param dimenId    dimen 的资源id
     */
    public static int dimenToDp(Context context, @DimenRes int dimenId, @IntRange(from = 0) int defaultDpValue) {
        // Converts the dimension resource to pixels and back to dp with rounding: 48 px at density
        // 3.0 gives 48 / 3.0 + 0.5 = 16.5, truncated to 16. The default is only returned for a
        // null context.
        if (context == null){
            return defaultDpValue;
        }

        int pxValue = app.util.CommonUtils.dpToPx(context, defaultDpValue);
        if (context != null){
            pxValue = context.getResources().getDimensionPixelSize(dimenId);
        }
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (pxValue / scale + 0.5f);
    }

    public static void showToastBottom(final String message, final Context context){
        if(context == null){
            return;
        }

        // The offset lifts the toast 16 dp above the bottom edge and is computed once, outside the
        // try, so the posted fallback reuses it.
        int offset = app.util.CommonUtils.dpToPx(context, 16.0F);
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, offset);
            toast.show();
        } catch (Exception e) {
            // A thread without a message loop can't show a toast: the main thread shows it.
            TaskExecutor.post(() -> {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, offset);
                toast.show();
            });
        }
    }
    /**
     * Trims the input, then strips symbols in three passes. The first removes ASCII punctuation
     * plus newline, carriage return and tab. The second removes the listed full-width Chinese
     * marks and the plain space. The third removes anything in \p{Punct} or the Unicode
     * punctuation category \p{P}. For example " a-b。c d " becomes "abcd"; letters, digits and
     * Chinese characters stay.
     */
    public static String removeSymbols(String originalString) {
        if(originalString == null){
            return null;
        }

        String regEx = "[\n\r\t\\~!@#\\$%\\^\\&\\*\\(\\)\\-\\=_+\\[\\]\\\\{\\}|;':\",\\./<>\\?]"; // 保留中文
        Pattern p   = Pattern.compile(regEx);
        Matcher m   = p.matcher(originalString.trim());
        String string = m.replaceAll("").trim();

        String regEx2 = "[（）——+|【】「」‘；：”“’。， 、？￥》《「」——～』『]"; //去除中文符号
        Pattern p2  = Pattern.compile(regEx2);
        Matcher m2  = p2.matcher(string);

        String string2 = m2.replaceAll("").trim(); // 组件移除符号

        String regEx3 = "\\p{Punct}"; //组件移除符号
        return string2.replaceAll(regEx3,"").replaceAll("\\p{P}", "");
    }

    /**
     * Returns false when either side is null, even when both are.
     */
    public static boolean equalsIgnoreCase(@Nullable String s1, @Nullable String s2){
        if(s1 == null || s2 == null){
            return false;
        }
        else{
            return s1.equalsIgnoreCase(s2);
        }
    }

    /**
     * 对 tring 的 split 拆分方法进行 null 包装<br/>
     * Splits this string around matches of the given regular expression. <br/>
     * @see String#split(String)
     *
     * @param input 配置为 null，或解析失败时， 返回 空 list
     */
    @NonNull
    public static List<String> splitToList(String regex, final String input){
        // A null input gives an empty, growable list; otherwise the list from Arrays.asList is
        // fixed-size, so add or remove on it throws UnsupportedOperationException. String.split
        // drops trailing empty strings, so splitting "a,,b,," on "," gives [a, , b].
        if(input == null){
            return new ArrayList<>(0);
        }
        else
        {
            String[] tmpList = input.split(regex);

            if(tmpList == null){
                return new ArrayList<>(0);
            }
            else {
                return Arrays.asList(tmpList);
            }
        }
    }

    /**
     * A list the helper reports empty gives "" rather than null. Elements go through
     * StringBuilder.append, so a null element or a null joinStr appears as the text "null"; [1, 2,
     * 3] joined with "-" gives "1-2-3".
     */
    @Nullable
    public static <T> String joinList(@Nullable List<T> inputs, @Nullable String joinStr){
        if(app.util.CommonUtils.isCollectionEmpty(inputs)){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int i = 0;

        for(Object input : inputs){
            if(i > 0) {
                sb.append(joinStr);
            }

            sb.append(input);

            i++;
        }

        return sb.toString();
    }

    /**
     * @see StringUtils#isBlank(CharSequence)
     * @return true 即 空串 的时候就返回 true
     */
    public static boolean isBlank(CharSequence cs) {
        // trim() removes only characters up to U+0020, so "\t " counts as blank but a full-width
        // space U+3000 does not.
        return (cs == null) || (cs.toString().trim().isEmpty());
    }

    public static boolean containsChinese(String content){
        if(isBlank(content)){
            return false;
        }

        // True as soon as one character in U+4E00 to U+9FA5 is found, so "abc中" is true; a blank
        // input is false without matching.
        String regex = "[\\u4e00-\\u9fa5]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(String.valueOf(content));
        if(matcher.find()){
            return true;
        }
        return false;
    }


    /**
     * @see StringUtils#isNotBlank(CharSequence)
     */
    public static boolean isNotBlank(CharSequence cs){
        return !isBlank(cs);
    }

    /**
     * Same direct-then-posted fallback as showToastBottom, but with short duration and anchored 16
     * dp below the top edge.
     */
    public static void showToastTop(final Context context, final String msg3ToShow){
        int offset = app.util.CommonUtils.dpToPx(context, 16.0F);
        try {
            Toast toast = Toast.makeText(context, msg3ToShow, Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.TOP, 0, offset);

            toast.show();
        } catch (Exception e) {
            // A thread without a message loop can't show a toast: the main thread shows it.
            TaskExecutor.post(() -> {
                Toast toast = Toast.makeText(context, msg3ToShow, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, offset);
                toast.show();
            });
        }
    }

    /**
     * Splits into one-character strings by UTF-16 unit, so a character outside the Basic
     * Multilingual Plane becomes two entries; null gives an empty list.
     */
    public static List<String> splitChars(String input){
        if(input != null){
            int totalLen = input.length();
            final List<String> ret = new ArrayList<>(totalLen);
            if(totalLen > 0){
                for(int i = 0; i < totalLen; i++){
                    ret.add(input.substring(i, i+1));
                }
            }
            return ret;
        }
        else{
            return new ArrayList<>(0);
        }
    }

    /**
     * 安全的截取 substring， 不越界抛出异常
     *
     * @param input 待 substring 的目标 string
     * @param offset offset
     * @param length 长度
     * @return 为 null 时，说明 input 有问题
     */
    @Nullable
    public static String safeSubstring(String input, int offset, int length){
        if(input == null){
            return null;
        }

        // A negative offset is clamped to 0, an offset past the end gives null, and an offset
        // equal to the length gives "".
        if(offset < 0){
            offset = 0;
        }

        int totalLen = input.length();
        if(offset > totalLen){ //这里只有一个offset 可能会越界
            return null;
        }

        // The end is clamped to the length: "hello" with offset 3 and length 10 gives end 13, cut
        // to 5, so "lo".
        int end = offset + length;
        if(end > totalLen){
            end = totalLen;
        }

        return input.substring(offset, end);
    }

    /**
     * 是否全部为汉字（U+4E00 ~ U+9FA5）；空串或 null 返回 false
     */
    public static boolean isAllHanzi(String input){
        if(input == null || input.isEmpty()){
            return false;
        }
        for(int i = 0; i < input.length(); i++){
            char c = input.charAt(i);
            if(c < '\u4e00' || c > '\u9fa5'){
                return false;
            }
        }
        return true;
    }

    /**
     * 只保留汉字（U+4E00 ~ U+9FA5），不返回 null
     */
    public static String filterChars(String input){
        final StringBuilder sb = new StringBuilder();
        if(input != null){
            for(int i = 0; i < input.length(); i++){
                char c = input.charAt(i);
                // For example "a中b文1" gives "中文".
                if(c >= '\u4e00' && c <= '\u9fa5'){
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 读取图片 EXIF 中的旋转角度（0/90/180/270），读不到时返回 0
     */
    public static int getRotateAngle(String path){
        try {
            android.media.ExifInterface exif = new android.media.ExifInterface(path);
            int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to angles; normal, mirrored and transposed
            // orientations all fall through to 0.
            if(orientation == android.media.ExifInterface.ORIENTATION_ROTATE_90){
                return 90;
            }
            if(orientation == android.media.ExifInterface.ORIENTATION_ROTATE_180){
                return 180;
            }
            if(orientation == android.media.ExifInterface.ORIENTATION_ROTATE_270){
                return 270;
            }
        } catch (Exception e) {
            app.util.CommonUtils.reportError(e, "in getRotateAngle");
        }
        return 0;
    }

    /**
     * 按目标宽高计算 2 的幂次采样率，解码后的图不小于目标尺寸
     */
    public static int calculateInSampleSize(android.graphics.BitmapFactory.Options options, int reqWidth, int reqHeight){
        // Only outWidth and outHeight are read, so options must already hold the source size;
        // non-positive targets give 1.
        int inSampleSize = 1;
        if(reqWidth <= 0 || reqHeight <= 0){
            return inSampleSize;
        }
        // Doubles while the halved image still covers both targets: 4000×3000 toward 1000×750
        // passes at 2 and 4, fails at 8 (500 < 1000), and returns 4.
        while((options.outWidth / (inSampleSize * 2)) >= reqWidth && (options.outHeight / (inSampleSize * 2)) >= reqHeight){
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 将图片顺时针旋转 degree 度；bitmap 为 null 时返回 null
     */
    public static android.graphics.Bitmap rotateBitmap(android.graphics.Bitmap bitmap, int degree){
        if(bitmap == null){
            return null;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degree);
        // The rotation matrix is applied over the whole bitmap with filtering on; for 90 or 270
        // degrees the result's width and height are swapped.
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 打开系统相册选图，结果在 onActivityResult 的 requestCode 中返回
     */
    public static void openSystemAlbum(android.app.Activity activity, int requestCode){
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开本应用的系统设置页（权限设置）
     */
    public static void openAppSettings(android.app.Activity activity){
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen is chosen by a package: URI built from this app's package name.
        intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Receives the outcome of handlePermissionResult; exactly one of its methods is called per
     * result.
     */
    public interface PermissionCallback {
        void onGranted();

        /**
         * @param deniedForever 用户选择了"不再询问"，系统不会再弹出申请框
         */
        void onDenied(boolean deniedForever);
    }

    /**
     * 处理单个权限的申请结果
     */
    public static void handlePermissionResult(android.app.Activity activity, String permission, int result, PermissionCallback callback){
        if(result == android.content.pm.PackageManager.PERMISSION_GRANTED){
            callback.onGranted();
        }
        else {
            // The callback must be non-null. deniedForever is the negation of
            // shouldShowRequestPermissionRationale: after a denial with "don't ask again" the
            // system returns false there, so onDenied(true) is called.
            callback.onDenied(!activity.shouldShowRequestPermissionRationale(permission));
        }
    }

    /**
     * The number in s, or defaultValue when s is null or no integer.
     */
    public static Integer parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            // Surrounding whitespace is trimmed, so " 42 " gives 42, while "4.2", "" and values
            // beyond int range such as "3000000000" throw NumberFormatException and yield the
            // default.
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
