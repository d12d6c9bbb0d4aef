/*
 * Forwards play URLs received as a PlayUriListener to SchemeHandler for routing.
 */
package unnamed;

/**
 * URL scheme
 */
public class UrlSchemeListener implements PlayUriListener {
    @Override
    public void onPlayUri(String url) {
        SchemeHandler.handleScheme(url);
    }
}
