/*
 * Describes one section of a listing page: a type number fixed at construction, a view type,
 * header and other titles, and lists of media items and banner sub-items. The constants name the
 * layout kinds, numbered 1 to 9. Both lists are created empty in the constructor and are never
 * reassigned, so getItems returns a non-null list that callers fill in place.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class ChannelType {
    public static final int FOUR_IMG = 4;
    public static final int FOUR_IMG_BOTTOM = 6;
    public static final int NAV_ICON = 7;
    public static final int ONE_IMG = 5;
    public static final int RECOMMEND_HOR = 8;
    public static final int RECOMMEND_VER = 9;
    public static final int THREE_IMG = 3;
    public static final int TITLE = 1;
    public static final int TWO_IMG = 2;

    public static final Companion companion = new Companion(null);
    private int type;
    private int viewType;
    private String headerTitle;
    private String title;
    private String apiName;
    private String jumpTitle;
    private int position;
    private ArrayList<MediaItem> items;
    private List<ChannelBanner> subItems;

    /**
     * The type is stored once here and no method changes it; position starts at -1.
     */
    public ChannelType(int i) {
        this.type = i;
        position = -1;
        items = new ArrayList();
        subItems = (List) new ArrayList();
    }


    public final int getType() {
        return this.type;
    }

    public final void setViewType(int i) {
        this.viewType = i;
    }

    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    public final void setHeaderTitle(String str) {
        this.headerTitle = str;
    }

    public final ArrayList<MediaItem> getItems() {
        return this.items;
    }

    /**
     * The mType label shows viewType rather than type, and subItems is left out. Item entries
     * print through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelType{mType=");
        sb.append(this.viewType);
        sb.append(", mPosition=");
        sb.append(this.position);
        sb.append(", mHeaderTitle='");
        sb.append(this.headerTitle);
        sb.append("', mTitle='");
        sb.append(this.title);
        sb.append("', mApiName='");
        sb.append(this.apiName);
        sb.append("', mJumpTitle='");
        sb.append(this.jumpTitle);
        sb.append("', mItems=");
        sb.append(this.items);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Has no members besides its constructors; the public one only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
