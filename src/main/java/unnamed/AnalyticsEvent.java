/*
 * Carries one analytics event's id, info text, url and whether it already sits in the local store.
 */
package unnamed;

public class AnalyticsEvent {
    String eventId;
    String eventInfo;
    boolean stored;
    String url;

    @Override
    public String toString() {
        return "{id: " + eventId + " info: " + eventInfo + " stored: " + stored + "url:"+url+"}";
    }
}
