/*
 * Audio capture settings whose defaults have aec, ns and high-pass filtering enabled, with the
 * OPUS codec and bitrate 32.
 */
package rtc.model.params;

public class RecordConfig {
    public static final int DEFAULT_BITRATE = 32;

    public boolean aecEnabled = true;
    public boolean nsEnabled = true;
    public boolean highpassEnabled = true;
    public AudioCodec codec = AudioCodec.OPUS;
    public int bitrate = DEFAULT_BITRATE;

    @Override
    public String toString() {
        // With the defaults this prints "OPUS, bps: 32, aec:true, ns:true, highpass_filter:true".
        return codec.name() + ", "
                + "bps: " + bitrate + ", "
                + "aec:" + aecEnabled + ", "
                + "ns:" + nsEnabled + ", "
                + "highpass_filter:" + highpassEnabled;
    }

    public enum AudioCodec {
        OPUS
    }

}
