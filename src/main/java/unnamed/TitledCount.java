/*
 * Immutable pair of a title and a count, both set in the constructor and read through getters.
 */
package unnamed;

public final class TitledCount {

    private final String title;
    private final int count;

    public TitledCount(String title, int count) {
        super();
        this.title = title;
        this.count = count;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

}
