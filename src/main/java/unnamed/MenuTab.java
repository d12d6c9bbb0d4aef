/*
 * Menu tabs in display order, each carrying the label text shown for it.
 */
package unnamed;

public enum MenuTab {
    EPISODE("选集"),
    DEFINITION("清晰度"),
    SCALE("比例"),

    COLLECT("收藏"),
    ;


    private final String label;



    MenuTab(String title) {

        this.label = title;

    }


    public final String getLabel() {
        return this.label;
    }



}
