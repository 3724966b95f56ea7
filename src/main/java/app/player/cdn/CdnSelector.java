/*
 * Maps a VideoDefinition to the matching quality entry of a VideoItem's playInfo.
 * isDefinitionAvailable checks that the entry exists, and getCdnInfo returns its first CDN.
 * Calling the availability check first avoids null dereferences in getCdnInfo for the six listed
 * definitions.
 */
package app.player.cdn;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.VideoItem;

public class CdnSelector {

    /**
     * Returns element 0 of the chosen quality's cdnList, so playInfo, that quality and a non-empty
     * cdnList are required. Any other definition falls back to the high-quality list.
     */
    public static CDNInfo getCdnInfo(VideoItem item, VideoDefinition definition) {
        CDNInfo cdnInfo;
        switch (definition) {
            case SD:
                cdnInfo = item.playInfo.low.cdnList[0];
                break;
            case HD:
                cdnInfo = item.playInfo.high.cdnList[0];
                break;
            case SHD:
                cdnInfo = item.playInfo.superHD.cdnList[0];
                break;
            case _720P:
                cdnInfo = item.playInfo._720p.cdnList[0];
                break;
            case _1080P:
                cdnInfo = item.playInfo._1080p.cdnList[0];
                break;
            case Audio:
                cdnInfo = item.playInfo.audio.cdnList[0];
                break;
            default:
                cdnInfo = item.playInfo.high.cdnList[0];
                break;
        }
        return cdnInfo;
    }

    /**
     * Returns false when playInfo is null, when the definition's quality entry is null, or for any
     * definition outside the six cases; it does not inspect cdnList. Example: HD with high set
     * returns true.
     */
    public static boolean isDefinitionAvailable(VideoItem videoItem, VideoDefinition videoDefinition) {
        if (videoItem.playInfo == null) {
            return false;
        }
        switch (videoDefinition) {
            case SD:
                if (videoItem.playInfo.low == null) {
                    return false;
                }
                break;
            case HD:
                if (videoItem.playInfo.high == null) {
                    return false;
                }
                break;
            case SHD:
                if (videoItem.playInfo.superHD == null) {
                    return false;
                }
                break;
            case _720P:
                if (videoItem.playInfo._720p == null) {
                    return false;
                }
                break;
            case _1080P:
                if (videoItem.playInfo._1080p == null) {
                    return false;
                }
                break;
            case Audio:
                if (videoItem.playInfo.audio == null) {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
