package unnamed;

public class Point {

    public int x;
    public int y;

    public boolean selected;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
