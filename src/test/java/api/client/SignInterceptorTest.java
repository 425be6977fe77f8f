/*
 * A client with SignInterceptor followed by a capturing interceptor records the rewritten request
 * and answers with a canned 200 reply, so nothing goes over the network. The test posts a
 * one-field form and checks the captured request: the _rts query parameter, the JSON content type,
 * the fixed fields, and a _sign recomputed from the other fields.
 */
package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Every form POST leaves signed, as JSON, with the app's fixed fields and _rts on the URL. */
@RunWith(RobolectricTestRunner.class)
public class SignInterceptorTest {

    @Test
    public void formPostIsRewrittenAsSignedJson() throws Exception {
        // A one-element array lets the lambda store the request it saw.
        final Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://localhost/api/zi/suggest")
                .post(new FormBody.Builder().add("q", "高").build()).build()).execute();

        assertNotNull(sent[0].url().queryParameter("_rts"));
        assertEquals("application/json; charset=utf-8", sent[0].body().contentType().toString());
        Buffer buffer = new Buffer();
        sent[0].body().writeTo(buffer);
        JSONObject json = new JSONObject(buffer.readUtf8());
        assertEquals("高", json.getString("q"));
        assertEquals("6", json.getString("_version_code"));
        assertEquals("android", json.getString("_platform"));
        assertEquals("qq", json.getString("_flavor"));

        // The signature is rebuilt from every field but _sign, in key order via the TreeMap. Each
        // field is written as value then key, joined with "-", and the salt string is appended
        // before MD5. Fields a=1, b=2 give "1a-2b" plus the salt.
        TreeMap<String, String> signed = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("_sign")) {
                signed.put(key, json.getString(key));
            }
        }
        List<String> parts = new ArrayList<>();
        signed.forEach((key, value) -> parts.add(value + key));
        byte[] md5 = MessageDigest.getInstance("md5").digest((String.join("-", parts) + "SIGN_SALT_PLACEHOLDER").getBytes());
        // BigInteger(1, …) reads the digest as positive, and %032x pads with leading zeros, so the
        // expected value is always 32 lowercase hex digits.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), json.getString("_sign"));
    }
}
