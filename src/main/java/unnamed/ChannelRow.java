/*
 * Describes one row of channel content: its id, title, link, channel labels and programme items,
 * layout numbers such as span count, ratio and the top, left and bottom values, and an expanded
 * flag. Identity rests on the id alone, so rows with equal ids count as the same row in lists and
 * hash-based collections.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelRow implements Serializable {
    private String id;
    private String title;
    private String url;
    private List<TextHolder> channels;
    private int spanCount;
    /**
     * Starts at 1, and no method of this class assigns it.
     */
    private int displayType = 1;
    private boolean expanded;
    private int index;
    private int top;
    private int left;
    private int ratio;
    private int bottom;
    private ArrayList<ProgramInfo> items;


    public final String getTitle() {

        return (title);
    }

    public final void setTitle(String str) {

        title = (str);
    }

    public final void setUrl(String str) {

        url = (str);
    }

    public final void setIndex(int i) {
        index = i;
    }

    public final int getRatio() {
        return this.ratio;
    }

    public final void setRatio(int i) {
        this.ratio = i;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int i) {
        this.spanCount = i;
    }

    public final int getDisplayType() {
        return this.displayType;
    }

    public final void setItems(ArrayList<ProgramInfo> arrayList) {
        this.items = arrayList;
    }

    public final ArrayList<ProgramInfo> getItems() {
        return this.items;
    }

    public final void setTop(int i) {
        this.top = i;
    }

    public final int getTop() {
        return this.top;
    }

    public final void setLeft(int i) {
        this.left = i;
    }

    public final int getLeft() {
        return this.left;
    }

    public final void setBottom(int i) {
        this.bottom = i;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final void setChannels(List<TextHolder> list) {
        this.channels = list;
    }

    public final List<TextHolder> getChannels() {
        return this.channels;
    }

    public final void setExpanded(boolean z) {
        this.expanded = z;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Intrinsics.areEqual treats two null ids as equal and otherwise calls equals on this row's
     * id. A non-row object goes to Object.equals, which cannot match because it is a different
     * object.
     */
    @Override
    public boolean equals(Object obj) {
        boolean a;
        if (obj instanceof ChannelRow) {
            ChannelRow channelRow = (ChannelRow) obj;
            a = Intrinsics.areEqual((Object) this.id, (Object) channelRow.id);
        } else {
            a = super.equals(obj);
        }
        return a;
    }

    @Override
    public int hashCode() {
        return this.id == null ? 0 : this.id.hashCode();
    }
}
