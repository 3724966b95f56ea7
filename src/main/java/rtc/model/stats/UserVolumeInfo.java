package rtc.model.stats;

public class UserVolumeInfo {
    // 用户id
    public String label;
    // 音量值
    public int count;

    /**
     * Stores both values as given; count is not clamped to any range.
     */
    public UserVolumeInfo(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
