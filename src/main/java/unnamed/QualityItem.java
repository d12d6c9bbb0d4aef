package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One play source of a channel or episode at one quality. The int fields start at 0: type 0 is a
 * single-level source whose urls are tried in turn, resolveType and parseType 0 mean the url plays
 * as it is.
 */
public class QualityItem implements Serializable {
    public int id;
    public String url;
    public List<String> urls;
    public String playUrl;
    public String p2pUrl;
    public String newP2pUrl;
    public int quality;
    public String name;
    public boolean vipOnly;
    public int provider;
    public int level;
    public int index;
    public int type;
    public int definition;
    public int parseType;
    public int resolveType;
    public int resolveExtra;
}
