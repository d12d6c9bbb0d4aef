/*
 * Builds image URLs by inserting a size suffix, chosen by channel number, before the file
 * extension, or by appending it when there is no extension. resolveUrl dispatches on the item
 * type, and channel feeds get a time parameter that changes every 30 seconds instead.
 */
package unnamed;

import android.text.TextUtils;

/**
 *  动态加载各种格式的图片
 */

public class ImageUrlUtil {

    public static String getSizeSuffix(int channel) {

        // Channels not listed get the default @w320_h208.
        String sizeSuffix = "@w320_h208";

        switch (channel) {

            case 3:
            case 9:
                sizeSuffix = "@w240_h320";
                break;

            case 5:
                sizeSuffix = "@w480_h272";
                break;

            case 8:
                sizeSuffix = "@w320_h192";
                break;
        }

        return sizeSuffix;
    }

    public static String appendSizeSuffix(String baseUrl, int channel) {

        if (!TextUtils.isEmpty(baseUrl)){

            String sizeSuffix = getSizeSuffix(channel);

            if (hasExtension(baseUrl)){

                baseUrl =  baseUrl.substring(0, baseUrl.lastIndexOf(".")) +  sizeSuffix +
                        baseUrl.substring(baseUrl.lastIndexOf("."));
                return baseUrl;
            } else {

                baseUrl += sizeSuffix;
                return baseUrl;
            }
        }
        // Null or empty URLs come back unchanged.
        return baseUrl;
    }

    public static String getSuffixedUrl(VideoItem item, int channel) {

        String url = null;
        switch (channel) {

            case 3:
            case 9:
                url = appendSizeSuffix(item.getThumbY(), channel);
                break;

            default:
                url = appendSizeSuffix(item.getTitle2(), channel);
                break;
        }

        return url;
    }

    public static String buildTimestampUrl(ChannelFeed feed) {

        // The value changes every 30 seconds, so the URL stays the same within one 30-second
        // window and differs after it.
        long secs = System.currentTimeMillis() / 30000;
        String url = feed.getTitle2() + "?" + secs;

        return url;
    }

    public static String resolveUrl(MediaItem item, int channel){

        String url = null;
        // Video items use thumbY for channels 3 and 9 and title2 otherwise; any other item uses
        // title2.
        if (item instanceof VideoItem){

            url = getSuffixedUrl((VideoItem) item, channel);

        } else if (item instanceof ChannelFeed){

            url = buildTimestampUrl((ChannelFeed) item);
        } else {
            url = appendSizeSuffix(item.getTitle2(), channel);
        }

        return url;
    }

    public static boolean hasExtension(String url){

        boolean hasExtension = false;
        if(!TextUtils.isEmpty(url)){
            String urlSuffix = url.substring(url.lastIndexOf("/") + 1);
            if(!TextUtils.isEmpty(urlSuffix) && urlSuffix.contains(".")){
                hasExtension = true;
            }
        }

        return hasExtension;
    }

}
