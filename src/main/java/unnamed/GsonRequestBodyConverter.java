/*
 * Serializes a value to JSON with its Gson TypeAdapter and wraps the UTF-8 bytes in an OkHttp
 * request body tagged application/json.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  @Override
  public RequestBody convert(T value) throws IOException {
    return this.toBody(value);
  }

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  public RequestBody toBody(T value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter streamWriter = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
    // Going through gson.newJsonWriter applies the Gson instance's writer settings, such as null
    // serialization and HTML escaping.
    JsonWriter jsonWriter = this.gson.newJsonWriter(streamWriter);
    this.adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter, whose buffered characters would otherwise be missing
    // from the bytes read on the next line.
    jsonWriter.close();
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
  }
}
