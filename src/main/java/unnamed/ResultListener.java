/*
 * Callback pair: a failure key or a result item, each with its request.
 */
package unnamed;

public interface ResultListener<T, K extends DbRequest<?>> {
  void onFailure(String key, K request);

  void onSuccess(T item, K request);
}
