package app.util2;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.a;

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
        if (context == null){
            return defaultDpValue;
        }

        int pxValue = a.q(context, defaultDpValue);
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

        int offset = a.q(context, 16.0F);
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, offset);
            toast.show();
        } catch (Exception e) {
            Looper.prepare();
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, offset);
            toast.show();
            Looper.loop();
        }
    }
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

    @Nullable
    public static <T> String joinList(@Nullable List<T> inputs, @Nullable String joinStr){
        if(a.J(inputs)){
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
        return (cs == null) || (cs.toString().trim().isEmpty());
    }

    public static boolean containsChinese(String content){
        if(isBlank(content)){
            return false;
        }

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

    public static void showToastTop(final Context context, final String msg3ToShow){
        int offset = a.q(context, 16.0F);
        try {
            Toast toast = Toast.makeText(context, msg3ToShow, Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.BOTTOM, 0, offset);

            toast.show();
        } catch (Exception e) {
            Looper.prepare();
            Toast toast = Toast.makeText(context, msg3ToShow, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, offset);
            toast.show();
            Looper.loop();
        }
    }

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

        if(offset < 0){
            offset = 0;
        }

        int totalLen = input.length();
        if(offset > totalLen){ //这里只有一个offset 可能会越界
            return null;
        }

        int end = offset + length;
        if(end > totalLen){
            end = totalLen;
        }

        return input.substring(offset, end);
    }

}
