/*
 * Turns a page URL or a live channel description into a playable stream URL by running a
 * downloaded JavaScript function, GetRealPlayUrl, in a JSContext. initialize loads the stored
 * script and starts a timer that asks the server for a newer one; a reply flows through
 * PlayUrlSuccessHandler into storeAndApply, which saves and evaluates it. A resolution builds a
 * JSON request, may fetch a page over HTTP through HttpCallback and then DeliverResponseTask on
 * the main thread, and passes the request to the script. The script either finishes with URLs or
 * asks for another fetch, which repeats the loop. Each resolve call replaces the static listener,
 * request, counter and callback data, so results go to the most recent caller.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;


import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.liquidplayer.javascript.JSContext;
import org.liquidplayer.javascript.JSFunction;
import org.liquidplayer.javascript.JSObject;
import org.liquidplayer.javascript.JSValue;

public final class PlayUrlResolver {
    /**
     * The only instance. The static helper methods take it as a parameter but read only static
     * fields.
     */
    public static final PlayUrlResolver INSTANCE = new PlayUrlResolver();
    private static ResolveListener listener;
    /**
     * One engine for the process. Evaluating a new script redefines its globals in this same
     * context.
     */
    private static final JSContext scriptEngine = new JSContext();
    /**
     * Holds GetRealPlayUrl from the last script that evaluated without error, and stays null until
     * then.
     */
    private static JSValue scriptContext;
    private static PeriodicTimer refreshTimer;
    /**
     * Counts script invocations for the current resolution and is sent to the script as "times".
     */
    private static int callCount;
    private static JSONObject requestBody;
    /**
     * Holds call_back_data from the script's previous answer, handed back to it on the next round.
     */
    private static JSONObject callBackData;
    private static OkHttpClient httpClient = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PlayUrlResolver() {
    }

    public static final void requestUpdates(PlayUrlResolver resolver) {
        resolver.queryUpdates();
    }

    public static final void onUrlResolved(PlayUrlResolver resolver, String script) {
        resolver.storeAndApply(script);
    }

    public static final ResolveListener getListener(PlayUrlResolver resolver) {
        return listener;
    }

    public static final void onHtmlFetched(PlayUrlResolver resolver, String htmlData) {
        resolver.handleScriptResponse(htmlData);
    }

    public static final Handler getMainHandler(PlayUrlResolver resolver) {
        return mainHandler;
    }

    public final void initialize() {
        String saved = AppPreferences.getScriptContent();
        if (!TextUtils.isEmpty((CharSequence) saved)) {
            Intrinsics.checkExpressionValueIsNotNull((Object) saved, "script");
            loadScript(saved);
        }

        // An initial delay of 0 triggers a server query at once, then another every 600000 ms,
        // which is ten minutes.
        refreshTimer = new PeriodicTimer(0, 600000, (PeriodicTimer.TickListener) (new RefreshTickListener()));
        PeriodicTimer timer = refreshTimer;
        if (timer != null) {
            timer.start();
        }

    }

    private final void queryUpdates() {
        RequestParams param = new RequestParams();
        // Sends the stored download time in seconds, or 0 if a script was never downloaded.
        param.put("last_update", AppPreferences.getScriptTime());
        // The network call runs on an IO thread and the result is handled on the main thread.
        // Errors are discarded, so a failed check simply waits for the next tick.
        RetrofitClient.getRetrofit().create(ScriptApi.class).fetchScript((Map) param.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) PlayUrlSuccessHandler.INSTANCE, (Consumer) IgnoreErrorHandler.INSTANCE);
    }

    private final void storeAndApply(String scriptContent) {
        // Saving comes first, so the text survives even if evaluation fails below.
        AppPreferences.setScriptContent(scriptContent);
        // Converts to seconds. For example, 1234567 ms becomes 1234.
        AppPreferences.setScriptTime(System.currentTimeMillis() / 1000L);
        loadScript(scriptContent);
    }

    private final void loadScript(String scriptContent) {
        try {
            scriptEngine.evaluateScript(scriptContent);
            // Only reached when evaluation succeeded, so a failing script leaves the previous
            // function in place.
            scriptContext = scriptEngine.getProperty("GetRealPlayUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void resolveUrl(String url, int quality, ResolveListener listener) {
        try {
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            // Resetting the counter and the request makes a new resolution start at times 1 with
            // no leftover fields.
            callCount = 0;
            requestBody = new JSONObject();
            JSONObject json = requestBody;
            if (json != null) {
                json.put("url", url);
            }

            json = requestBody;
            if (json != null) {
                // content_type is 2 here and 4 in resolveChannel. The script receives it inside
                // the JSON.
                json.put("content_type", 2);
            }

            json = requestBody;
            if (json != null) {
                json.put("provider", quality);
            }

            // Set before the request is sent, so every later callback reaches this listener.
            PlayUrlResolver.listener = listener;
            // The first round fetches the page with a plain GET, and its body later arrives in the
            // request as html_data.
            sendRequest(url, "get", (JSONObject) null, "");
        } catch (Throwable throwable) {
            // Rethrows a checked JSONException from put() without wrapping it.
            throw rethrow(throwable);
        }
    }

    public final void resolveChannel(String channel, int quality, long startTime, long endTime, String epgName, int backDay, String liveId, ResolveListener listener) {
        try {
            Intrinsics.checkParameterIsNotNull(channel, "channel");
            Intrinsics.checkParameterIsNotNull(epgName, "epgName");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            requestBody = new JSONObject();
            JSONObject json = requestBody;
            if (json != null) {
                json.put("content_type", 4);
            }

            json = requestBody;
            if (json != null) {
                json.put("provider", quality);
            }

            json = requestBody;
            if (json != null) {
                json.put("channel", channel);
            }

            json = requestBody;
            if (json != null) {
                // The backDay argument goes under the "quality" key, while the quality argument
                // went under "provider".
                json.put("quality", backDay);
            }

            json = requestBody;
            if (json != null) {
                String tvType = liveId;
                if (liveId == null) {
                    tvType = "";
                }

                json.put("tv_type", tvType);
            }

            // The time window and the programme title are sent only when startTime is non-zero.
            if (startTime != 0L) {
                json = requestBody;
                if (json != null) {
                    json.put("start_time", startTime);
                }

                json = requestBody;
                if (json != null) {
                    json.put("end_time", endTime);
                }

                json = requestBody;
                if (json != null) {
                    json.put("back_title", epgName);
                }
            }

            callCount = 0;
            PlayUrlResolver.listener = listener;
            // No page is fetched first. The script runs at once with an empty html_data and can
            // request fetches itself through fetch_url_new.
            handleScriptResponse((String) "");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private final void sendRequest(String url, String method, JSONObject headers, String body) throws JSONException {
        Request.Builder request = (new Request.Builder()).url(url);
        // Every entry in the headers JSON object is added as a request header.
        if (headers != null && headers.length() != 0) {
            Iterator<String> keys = headers.keys();
            Intrinsics.checkExpressionValueIsNotNull(keys, "headers.keys()");

            while (keys.hasNext()) {
                String key = keys.next();
                request.addHeader(key, headers.getString(key));
            }
        }

        // The comparison is case-sensitive, so only "get" sends a GET. Any other value, "GET"
        // included, builds a POST.
        if ("get".equals(method)) {
            request.get();
        } else {
            // Content-Type must be among the headers. getString throws JSONException when it is
            // missing, and handleScriptResponse catches that as a failure.
            String contentType = headers != null ? headers.getString("Content-Type") : null;
            request.post(RequestBody.create(MediaType.parse(contentType), body));
        }

        Call call = httpClient.newCall((Request) request.build());
        if (call != null) {
            // The call is asynchronous, and the reply comes back through HttpCallback on OkHttp's
            // thread.
            call.enqueue((Callback) (new HttpCallback()));
        }

    }

    private final void handleScriptResponse(String htmlData) {
        try {
            // Incremented first, so the first round sends times 1.
            ++callCount;
            JSONObject json = requestBody;
            if (json != null) {
                json.put("html_data", htmlData);
            }

            json = requestBody;
            if (json != null) {
                json.put("times", callCount);
            }

            // From the second round on, the script gets back the call_back_data it returned last
            // time.
            if (callCount > 1) {
                json = requestBody;
                if (json != null) {
                    json.put("call_back_data", callBackData);
                }
            }

            Object finalResult = null;

            try {
                JSValue context = scriptContext;
                if (context != null) {
                    JSFunction function = context.toFunction();
                    if (function != null) {
                        JSONObject request = requestBody;
                        // The whole request is passed as a single JSON string argument, with no
                        // this object.
                        finalResult = function.call((JSObject) null, new Object[]{request != null ? request.toString() : null});
                    }
                }

                Log.e("ScriptManager", String.valueOf(finalResult));
                // The result is stringified and parsed as JSON. With no script loaded, finalResult
                // is null, the string "null" fails to parse, and the catch below reports failure.
                JSONObject resultJson = new JSONObject(String.valueOf(finalResult));
                // The script must answer either with done true, a urls array and an issupportback
                // integer, or with done false, call_back_data and fetch_url_new.
                if (resultJson.getBoolean("done")) {
                    JSONArray array = resultJson.getJSONArray("urls");
                    int length = array.length();

                    for (int i = 0; i < length; ++i) {
                        Log.e("ScriptManager", array.getString(i));
                    }

                    if (array.length() > 0) {
                        ResolveListener callback = listener;
                        if (callback != null) {
                            String firstUrl = array.getString(0);
                            Intrinsics.checkExpressionValueIsNotNull(firstUrl, "array.getString(0)");
                            // Only the first URL is delivered. supportBack is true only when
                            // issupportback equals 1.
                            callback.onSuccess(firstUrl, resultJson.getInt("issupportback") == 1);
                        }
                    } else {
                        ResolveListener callback = listener;
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } else {
                    callBackData = resultJson.getJSONObject("call_back_data");
                    JSONObject fetch = resultJson.getJSONObject("fetch_url_new");
                    // fetch_url_new supplies the url, method, header and body for the next round.
                    // Its reply re-enters this method through HttpCallback and
                    // DeliverResponseTask.
                    sendRequest(fetch.getString("url"), fetch.getString("method"), fetch.getJSONObject("header"), fetch.getString("body"));
                }
            } catch (Throwable throwable) {
                // Any error in running the script or reading its result, including a missing
                // field, ends the resolution with onFailure.
                throwable.printStackTrace();
                ResolveListener callback = listener;
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }

    public final void stop() {
        PeriodicTimer timer = refreshTimer;
        if (timer != null) {
            // Stops only the refresh timer. The loaded script and the listener remain usable.
            timer.dispose();
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the checked exception passes
        // the compiler. The return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public interface ResolveListener {
        /**
         * url is the first resolved URL, and supportBack mirrors the script's issupportback flag.
         */
        void onSuccess(String url, boolean supportBack);

        void onFailure();
    }
}
