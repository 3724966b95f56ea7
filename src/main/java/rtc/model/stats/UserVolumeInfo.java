package rtc.model.stats;

public class UserVolumeInfo {
    // 用户id
    public String userId;
    // 音量值
    public int volume;

    /**
     * Stores both values as given; volume is not clamped to any range.
     */
    public UserVolumeInfo(String userId, int volume) {
        this.userId = userId;
        this.volume = volume;
    }
}
