/*
 * Immutable holder for one title string, set once in the constructor.
 */
package unnamed;

public final class TitleItem {

    private final String title;

    public TitleItem(String title) {
        super();
        this.title = title;
    }


    public final String getTitle() {
        return this.title;
    }



}
