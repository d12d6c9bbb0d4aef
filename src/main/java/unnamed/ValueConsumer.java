package unnamed;

/**
 * 值消费者
 */
public interface ValueConsumer<T> {
    void accept(T t);
}
