package unnamed;

/**
 * A source that completes or fails: BaseCompletable's type.
 */
public interface CompletableSource {
    void subscribe(CompletionObserver s);
}
