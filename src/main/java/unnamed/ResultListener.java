package unnamed;

public interface ResultListener<T, K extends DbRequest<?>> {
  void deliverKey(String key, K request);

  void deliver(T item, K request);
}
