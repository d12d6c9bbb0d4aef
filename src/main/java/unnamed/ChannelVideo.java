/*
 * A show that can also carry a second guide entry, and compares by videoId like its parent.
 */
package unnamed;

import java.io.Serializable;

public final class ChannelVideo extends ChannelShow implements Serializable {

    public final EpgInfo getEpg2() {
        return this.epg2;
    }

    /**
     * Nothing in this class assigns it, so getEpg2 returns null for a newly constructed video.
     */
    private EpgInfo epg2;

    public ChannelVideo() {
    }


    public ChannelVideo(BaseVideoItem item) {
        super(item);
    }

    /**
     * A video equals any video with the same videoId; other objects go to ChannelShow.equals,
     * which also compares videoId.
     */
    @Override
    public boolean equals(Object obj) {
        boolean flag;
        if (obj instanceof ChannelVideo) {
            ChannelVideo video = (ChannelVideo) obj;
            int ownId = this.videoId;
            int otherId = video.videoId;
            flag = ownId == otherId;
        } else {
            flag = super.equals(obj);
        }

        return flag;
    }


}
