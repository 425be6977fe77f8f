/*
 * Rewrites every outgoing POST before it is sent: the form fields are collected, fixed client
 * parameters and a Unix-seconds timestamp are added, and an MD5 signature over the sorted
 * parameters is added as _sign. The body is then replaced by a JSON object of all these
 * parameters, and a _rts query parameter is appended to the URL. Requests with any other method
 * pass through unchanged.
 */
package api.client;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.navigation.EntryKeyComparator;
import app.util2.CommonUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONObject;

public class SignInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Interceptor.Chain realInterceptorChain = chain;

    Request originRequest = realInterceptorChain.request();
    Objects.requireNonNull(originRequest);
    Request.Builder newBuilder = originRequest.newBuilder();

    boolean isPost = "POST".equalsIgnoreCase(originRequest.method());

    if (isPost) {
      RequestBody body = originRequest.body();

      // 对于 POST 数据
      HashMap<String, String> paramMap = new HashMap<String, String>();

      // 1. paramMap 转为 url encoded map
      boolean isUrlEncodedPostBody = (body instanceof FormBody);
      // Only a FormBody yields parameters; any other POST body, or none, is replaced by JSON
      // holding just the added parameters.
      if (isUrlEncodedPostBody) {
        FormBody urlEncodedPostBody = (FormBody) body;
        for (int i = 0; i < urlEncodedPostBody.size(); i++) {
          String encodedName = urlEncodedPostBody.name(i);
          String encodedValue = urlEncodedPostBody.value(i);
          // Null values are skipped, and a repeated name keeps only its last value because the map
          // overwrites it.
          if (encodedValue != null) {
            paramMap.put(encodedName, encodedValue);
          }
        }
      }

      // 2. paramMap 增加额外参数
      paramMap.put("_version_code", "6");
      paramMap.put("_platform", "android");
      // Whole seconds: 12345678 ms becomes "12345".
      long ts_secs = System.currentTimeMillis() / 1000L;
      paramMap.put("_ts", String.valueOf(ts_secs));

      String flavor = "qq";
      if (CommonUtils.isNotBlank(flavor)) {
        paramMap.put("_flavor", flavor);
      }

      // 3. paramMap 增加 _sign 参数
      // 3.1 先排序
      final TreeMap<String, String> paramMapSorted = new TreeMap<String, String>(paramMap);
      List<Map.Entry<String, String>> paramMapSortedList = new ArrayList<Map.Entry<String, String>>(paramMapSorted.entrySet());
      Collections.sort(paramMapSortedList, new EntryKeyComparator());

      // 3.2 加签
      // 3.2.1 做拼接字符串算
      List<String> signStringList = new ArrayList<String>();
      // The TreeMap iterates in ascending String order, so keys starting with an underscore come
      // before lowercase names: with form field q=ab and _ts=12345 the string is
      // qq_flavor-android_platform-12345_ts-6_version_code-abq followed by the fixed suffix.
      for (Map.Entry<String, String> entry : paramMapSorted.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();

        String final_str = "" + value + key;
        signStringList.add(final_str);
      }
      String string_to_sign = CommonUtils.joinList(signStringList, "-");
      string_to_sign += "SIGN_SALT_PLACEHOLDER";

      // 3.2.2 MD5 计算算法
      String _sign = null;
      try {
        MessageDigest m = MessageDigest.getInstance("md5");
        byte[] digested_string = m.digest(string_to_sign.getBytes());

        // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so a digest
        // starting with byte 0x0f gives 31 digits and the loop restores one 0 to reach 32.
        BigInteger bi = new BigInteger(1, digested_string);
        String hashText = bi.toString(16);
        int expectedLen = 32;
        if (hashText.length() == 32) {
          _sign = hashText;
        } else {
          //保证md5值长度为32
          int md5_len = hashText.length();
          int miss_len = expectedLen - md5_len;
          for (int i = 0; i < miss_len; i++) {
            hashText = "0" + hashText;
          }
          _sign = hashText;
        }
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException("没有这个md5算法！");
      }

      // 3.3 增加 _sign 参数
      paramMap.put("_sign", _sign);

      // 4. 创建新的 paramMap 作为参敷 post body
      MediaType mediaType = MediaType.get("application/json; charset=utf-8");
      // _sign is added after hashing, so it appears in the body but is not part of the signed
      // string.
      JSONObject jsonObject = new JSONObject(paramMap);
      String jsonString = jsonObject.toString();
      Charset charset = StandardCharsets.UTF_8;
      // The declared type carries utf-8, so charset resolves to UTF-8; the fallback appends a
      // charset only when none is given or the name is unknown.
      if (mediaType != null) {
        try {
          String charsetName = mediaType.charset() != null ? mediaType.charset().name() : null;
          if (charsetName != null) {
            charset = Charset.forName(charsetName);
          } else {
            charset = null;
          }
        } catch (IllegalArgumentException e) {
          charset = null;
        }
        if (charset == null) {
          charset = StandardCharsets.UTF_8;
          mediaType = MediaType.get(mediaType + "; charset=utf-8");
        }
      }
      newBuilder.method("POST", RequestBody.create(mediaType, jsonString.getBytes(charset)));

      // 5. 额外增加 _rts URL参数
      HttpUrl.Builder httpUrlBuilder = originRequest.url().newBuilder();
      // Read separately from _ts, so _rts can be one second later if the clock crosses a second
      // between the two reads.
      long ts_secs_2 = System.currentTimeMillis() / 1000L;
      httpUrlBuilder.addQueryParameter("_rts", String.valueOf(ts_secs_2));

      newBuilder.url(httpUrlBuilder.build());
    }

    Request newRequest = newBuilder.build();

    Response response = realInterceptorChain.proceed(newRequest);

    return response;
  }
}
