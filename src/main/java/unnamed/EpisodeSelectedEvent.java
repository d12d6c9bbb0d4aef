/*
 * Carries an x and y pair and a selected flag that starts false, which the constructor leaves
 * unset.
 */
package unnamed;

public class EpisodeSelectedEvent {

    public int x;
    public int y;

    public boolean selected;

    public EpisodeSelectedEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
