/*
 * Uploads one analytics event. Its JSON text is gzip-compressed, Base64-encoded and URL-encoded,
 * then posted as a text/plain body to the save-action path under ApiConfig.baseUrl. Each reply or
 * error is logged and recorded in success.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import android.util.Log;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetworkDispatcher {

    boolean success = false;

    public boolean send(AnalyticsEvent eventInfo) {
        // Throws if the event or its eventInfo text is null, since getBytes is called on it.
        String jsonBase64Url = compressAndEncode(eventInfo.eventInfo);
        RequestBody formBody = RequestBody.create(MediaType.parse("text/plain"), jsonBase64Url);
        ApiClient.getRetrofit().create(ApiClient.ApiService.class).postUrl(ApiConfig.baseUrl + "dcms/index/Api/saveAction/android", formBody)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.d("NetworkDispatcher", "accept: " + s);
                        success = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("NetworkDispatcher", "error: " + throwable);
                        success = false;
                    }
                });
        return success;
    }

    /**
     * 压缩并BASE64编码
     *
     * @param eventInfo 原始编码内容
     * @return 压缩后的BASE64字符串
     */
    private String compressAndEncode(String eventInfo) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Closing the gzip stream writes its trailer, so bos holds a complete stream only
            // after close.
            GZIPOutputStream os = new GZIPOutputStream(bos);
            os.write(eventInfo.getBytes("UTF-8"));
            os.close();
        } catch (IOException e) {
            // After a write failure the partial bytes in bos are still encoded and sent.
            e.printStackTrace();
        }
        //BASE64编码
        String jsonBase64 = String.valueOf(Base64Encoder.encode(bos.toByteArray()));

        //URL编码，防止+/=等符号不能在URL中直接传输
        try {
            // Example: a Base64 string "ab+/=" becomes "ab%2B%2F%3D".
            jsonBase64 = URLEncoder.encode(jsonBase64, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return jsonBase64;
    }

}
