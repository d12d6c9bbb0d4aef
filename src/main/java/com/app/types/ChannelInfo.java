/*
 * Serializable mutable record of public fields: level and playType start at -1, isEnc and
 * startTime at 0, isVipOnly at false, and the strings at null.
 */
package com.app.types;

import java.io.Serializable;

public class ChannelInfo implements Serializable {
    public int showId;
    public int videoId;
    public int level = -1;
    public int videoUrlId;
    public int playType = -1;
    public int isEnc = 0; //是否加密流
    public boolean isVipOnly = false;

    public String videoUrl;

    public long startTime = 0;
    public String showName;
    public String videoName;
    public String videoFlag;
    public String newP2pUrl;

}
