/*
 * Retrofit converter factory that turns request and response bodies into JSON through one shared
 * Gson instance, handing each type's Gson TypeAdapter to the matching converter class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
  private final Gson gson;

  public static GsonConverterFactory create() {
    return createWithGson(new Gson());
  }

  public static GsonConverterFactory createWithGson(Gson gson) {
    // A null Gson is rejected here rather than failing later inside a converter.
    if (gson == null) {
      throw new NullPointerException("gson == null");
    } else {
      return new GsonConverterFactory(gson);
    }
  }

  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // Never returns null, so Retrofit hands every response type that reaches this factory to it
    // instead of to a later factory.
    TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter(this.gson, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter(this.gson, adapter);
  }
}
