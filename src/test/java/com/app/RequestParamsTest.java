/*
 * Checks the request path end to end: one test sends a filter query with a list value through the
 * Retrofit filter API to the test server and reads the parsed answer, the other rebuilds the
 * expected signature by hand and compares it with getSignedParams.
 */
package com.app;

import static org.junit.Assert.assertEquals;

import com.app.service.response.RspFilterVideo;
import com.app.util.EncryptUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppUtils;
import unnamed.FilterApi;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

/** The request path every screen takes: RequestParams, signed, through RetrofitClient to the server and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RequestParamsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aListParameterReachesTheServerAsRepeatedKeysAndTheAnswerIsParsed() {
        // Drama (1) and 2024 (12): only Quiet Garden has both.
        RequestParams params = new RequestParams().put("tag_id", new ArrayList<>(List.of("12", "1"))).put("offset", 0).put("limit", 18);
        // The cast through a raw Map only retypes toMap's result for fetchFilterResult, and
        // blockingFirst waits for the first answer.
        RspFilterVideo answer = RetrofitClient.getRetrofit().create(FilterApi.class).fetchFilterResult((Map<String, Object>) (Map) params.toMap()).blockingFirst();
        assertEquals(1, answer.getTotal());
        assertEquals("Quiet Garden", answer.getData().get(0).getTitle());
    }

    @Test
    public void theSignatureCoversTheSortedParametersUnderAKeyFromTheTimestamp() throws Exception {
        // The list is given as y then x, and the expected text below lists it as a=x&a=y.
        Map<String, Object> signed = new RequestParams().put("b", "2").put("a", new ArrayList<>(List.of("y", "x"))).getSignedParams();
        long time = (Long) signed.get("timestamp");
        String text = "a=x&a=y&app_key=" + signed.get("app_key") + "&app_version=" + AppUtils.getVersionName(HostApplication.copyActivityListeners())
                + "&b=2&installation_id=" + signed.get("installation_id") + "&os_type=1&timestamp=" + time;
        // The key rotates the timestamp left by its value mod 64 and clears the sign bit, so its
        // text has no minus; for 130 the shift is 2, giving 520.
        long key = Long.rotateLeft(time, (int) (time % 64)) & Long.MAX_VALUE;
        assertEquals(EncryptUtil.hmacSha1(text, Long.toString(key)), signed.get("sign"));
    }
}
