/*
 * Narrows RxJava's Consumer so that accept declares no checked exception.
 */
package unnamed;

/**
 * 值消费者
 */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T t);
}
