/*
 * Parses a response body into the target type with its Gson TypeAdapter, reading the body as
 * characters in its declared charset.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  @Override
  public T convert(ResponseBody value) throws IOException {
    return this.fromBody(value);
  }

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  public T fromBody(ResponseBody value) throws IOException {
    JsonReader reader = new JsonReader(value.charStream());
    Object result;
    try {
      result = this.adapter.read(reader);
    } finally {
      value.close();
    }

    return (T) result;
  }
}
