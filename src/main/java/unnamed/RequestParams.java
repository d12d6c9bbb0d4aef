/*
 * Collects request parameters in insertion order, starting with four common fields, then signs
 * them with a timestamp and a keyed hash before handing them to Retrofit as a query map or a JSON
 * body. Signing writes timestamp and sign into the same map the puts fill, so values added after
 * toMap are not covered until it runs again.
 */
package unnamed;

import com.app.TvApplication;
import com.app.util.EncryptUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParams {
  private LinkedHashMap<String, Object> params = new LinkedHashMap<>();

  public RequestParams() {
    params.put("os_type", 1);
    params.put("app_key", "YOUR_APP_KEY");
    params.put("app_version", AppUtils.getVersionName(TvApplication.getInstance()));
    params.put("installation_id", PreferenceUtils.get(TvApplication.getInstance(), Long.class.getSimpleName(), "installation_id", 0L));
  }

  // Signs the params, then expands list values into repeated keys
  public IdentityHashMap<String, Object> toMap() {
    getSignedParams();
    IdentityHashMap<String, Object> map = new IdentityHashMap<String, Object>();
    for (Map.Entry<String, Object> entry : params.entrySet()) {
      if (entry.getValue() instanceof List) {
        List<Object> list = (List<Object>) entry.getValue();
        for (Object item : list) {
          // IdentityHashMap compares keys by reference, so a fresh String per item keeps every
          // list value: "id" with [1, 2] becomes two entries, sent as two id query parameters.
          map.put(new String(entry.getKey()), item);
        }
      } else {
        map.put(entry.getKey(), entry.getValue());
      }
    }
    return map;
  }

  public RequestBody toRequestBody() {
    String toJson = new Gson().toJson(toMap());
    // The media type has no charset, so OkHttp encodes the string as UTF-8.
    return RequestBody.create(MediaType.parse("application/json"), toJson);
  }

  public RequestParams put(String key, String val) {
    // A repeated key replaces its earlier value but keeps its original position.
    params.put(key, val);
    return this;
  }

  public RequestParams put(String key, int val) {
    params.put(key, val);
    return this;
  }

  public RequestParams put(String key, long val) {
    params.put(key, val);
    return this;
  }

  public RequestParams put(String key, boolean val) {
    params.put(key, val);
    return this;
  }

  public RequestParams put(String key, double val) {
    params.put(key, val);
    return this;
  }

  public RequestParams put(String key, List val) {
    params.put(key, val);
    return this;
  }

  public RequestParams put(String key, Object val) {
    params.put(key, val);
    return this;
  }

  public static Map<String, Object> signParams(Map<String, Object> params) {
    long timeSecond = System.currentTimeMillis() / 1000;
    // The timestamp goes in before the string is built, so it is part of what gets signed.
    params.put("timestamp", timeSecond);
    String sb = buildQueryString(params);
    // The HMAC key is the rotated timestamp written in decimal.
    long secret = rotateBits(timeSecond);
    LogUtil.logInfo("smsverify", "sb " + sb);
    try {
      params.put("sign", EncryptUtil.hmacSha1(sb, Long.toString(secret)));
    } catch (Exception e) {
      // the request goes out without a signature
    }
    return params;
  }

  public Map<String, Object> getSignedParams() {
    Map<String, Object> paramsAll = signParams(params);
    return paramsAll;
  }

  // Derives the signing key by rotating the timestamp's bits
  private static long rotateBits(long v) {
    // Example: v = 130 gives n = 2, 130 >> 62 = 0 and (130 << 2) & mask = 520, so the key is 520;
    // the mask clears the sign bit. With n = 0 Java masks the shift count, v >> 64 equals v, and v
    // comes back unchanged.
    int n = (int) (v % 64);
    long mask = 0x7FFFFFFFFFFFFFFFL;
    LogUtil.logInfo("smsverify", " n " + n);
    return ((v >> (64 - n)) | ((v << n) & mask));
  }

  // Builds the key-sorted "k=v&k=v" string that gets signed
  private static String buildQueryString(Map<String, Object> params) {
    StringBuilder sb = new StringBuilder();
    List<String> keys = new ArrayList<>();
    keys.addAll(params.keySet());
    Collections.sort(keys);
    for (String key : keys) {
      Object obj = params.get(key);
      if (obj instanceof List) {
        // A sorted copy leaves the caller's list order intact; the elements must be mutually
        // comparable or the sort throws.
        List lv = new ArrayList((List)obj);
        Collections.sort(lv);
        for (Object value : lv) {
          sb.append("&").append(key).append("=").append(value);
        }
      } else {
        sb.append("&").append(key).append("=").append(params.get(key));
      }

    }
    // Drops the leading '&'; an empty map yields an empty string. Example: {b=2, a=[3, 1]} gives
    // a=1&a=3&b=2.
    if (sb.length() > 1) {
      sb.deleteCharAt(0);
    }
    return sb.toString();
  }
}
