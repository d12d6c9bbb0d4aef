/*
 * Wraps configuration page beans so pages can be read by name, type and alias. The companion's
 * wrapPages keeps only beans whose alias is in a fixed set and wraps each one that passes, in
 * input order. Each getter reads through to the stored bean, so that bean must be non-null.
 */
package unnamed;

import com.app.service.response.RspConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageItem implements Serializable {
    public static final Companion companion = new Companion(null);
    private RspConfig.DataBean.PagesBean page;


    public PageItem(RspConfig.DataBean.PagesBean item) {
        this.page = item;
    }

    public final RspConfig.DataBean.PagesBean getPage() {
        return this.page;
    }


    public final String getName() {
        String name = this.page.getName();
        return name;
    }

    public final int getType() {
        return this.page.getType();
    }

    public final String getAlias() {
        String alias = this.page.getAlias();
        return alias;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Filters first into a temporary list, then wraps each kept bean. If CollectionUtils
         * reports the input empty, the method returns an empty list. For example, aliases home,
         * news and movie give two items, one for home and one for movie.
         */
        public final ArrayList<PageItem> wrapPages(List<? extends RspConfig.DataBean.PagesBean> pages) {
            ArrayList<PageItem> items = new ArrayList<>();
            if (!CollectionUtils.isCollectionEmpty((Collection) pages)) {
                Iterable source = (Iterable) pages;

                Collection destination = (Collection) (new ArrayList());
                Iterator iterator = source.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    RspConfig.DataBean.PagesBean it = (RspConfig.DataBean.PagesBean) element;
                    Companion aliasCheck = PageItem.companion;
                    String alias = it.getAlias();
                    if (aliasCheck.isSupportedAlias(alias)) {
                        destination.add(element);
                    }
                }

                source = (Iterable) ((List) destination);
                destination = (Collection) items;
                iterator = source.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    RspConfig.DataBean.PagesBean it = (RspConfig.DataBean.PagesBean) item;
                    destination.add(new PageItem(it));
                }
            }

            return items;
        }

        /**
         * Matches exact lowercase strings, so Home is rejected. A null alias makes the String
         * switch throw NullPointerException, which ends wrapPages.
         */
        private final boolean isSupportedAlias(String it) {
            boolean flag;
            switch (it) {
                case "stream":
                case "tv":
                case "art":
                case "home":
                case "life":
                case "mine":
                case "movie":
                case "animation":
                    flag = true;
                    break;
                default:
                    flag = false;
            }
            return flag;
        }
    }
}
