/*
 * Describes an outgoing video stream: resolution, frame rate, bitrate, codec and orientation,
 * along with resolution presets and enums for the allowed choices. The no-arg constructor fills
 * every field with defaults. The other two constructors take explicit values and store a
 * non-positive bitrate as -1. Dimensions objects are mutable and are kept by reference, so a
 * preset passed in is shared rather than copied.
 */
package rtc.model.params;

public class StreamConfig {
    public static final Dimensions RES_120x120 = new Dimensions(120, 120);
    public static final Dimensions RES_160x90 = new Dimensions(160, 90);
    public static final Dimensions RES_160x120 = new Dimensions(160, 120);
    public static final Dimensions RES_160x160 = new Dimensions(160, 160);
    public static final Dimensions RES_256x144 = new Dimensions(256, 144);
    public static final Dimensions RES_240x180 = new Dimensions(240, 180);
    public static final Dimensions RES_320x240 = new Dimensions(320, 240);
    public static final Dimensions RES_280x210 = new Dimensions(280, 210);
    public static final Dimensions RES_270x270 = new Dimensions(270, 270);
    /**
     * Has the same size as RES_320x240 but is a separate object, so the two match in width and
     * height yet are not ==.
     */
    public static final Dimensions RES_320x240_ALT = new Dimensions(320, 240);
    public static final Dimensions RES_400x300 = new Dimensions(400, 300);
    public static final Dimensions RES_480x270 = new Dimensions(480, 270);
    public static final Dimensions RES_480x360 = new Dimensions(480, 360);
    public static final Dimensions RES_480x480 = new Dimensions(480, 480);
    public static final Dimensions RES_640x360 = new Dimensions(640, 360);
    public static final Dimensions RES_640x480 = new Dimensions(640, 480);
    public static final Dimensions RES_960x540 = new Dimensions(960, 540);
    public static final Dimensions RES_960x720 = new Dimensions(960, 720);
    public static final Dimensions RES_1280x720 = new Dimensions(1280, 720);
    public static final Dimensions RES_1920x1080 = new Dimensions(1920, 1080);
    /**
     * Used only by the no-arg Dimensions constructor.
     */
    public static final int DEFAULT_WIDTH = 640;
    public static final int DEFAULT_HEIGHT = 360;
    /**
     * Default bitrate for the no-arg constructor; toString labels this field kbps.
     */
    public static final int DEFAULT_BITRATE_KBPS = 400;

    public Dimensions dimensions;
    public int frameRate;
    public int bitrate;
    public VideoCodec codec = VideoCodec.H264;
    public OrientationMode orientationMode;

    /**
     * These defaults give 640x360 at 15 fps, 400 kbps, H264 and auto orientation.
     */
    public StreamConfig() {
        frameRate = FrameRate.FRAME_RATE_FPS_15.getValue();
        bitrate = DEFAULT_BITRATE_KBPS;
        dimensions = new Dimensions();
        orientationMode = OrientationMode.ORIENTATION_MODE_AUTO;
    }

    @Override
    public String toString() {
        // With the defaults this prints "[640x360@15fps, 400kbps, ORIENTATION_MODE_AUTO]"; the
        // codec is left out.
        return "["
                + dimensions.width + "x" + dimensions.height + "@"
                + frameRate + "fps, "
                + bitrate + "kbps, "
                + orientationMode + "]";
    }

    /**
     * Takes fps as a raw int, so any value is accepted, unlike the FrameRate overload below.
     */
    @Deprecated
    public StreamConfig(int width, int height, int fps, int kbps, OrientationMode orientation) {
        dimensions = new Dimensions(width, height);
        frameRate = fps;
        // A kbps of zero or below is stored as -1.
        if (kbps <= 0) {
            bitrate = -1;
        } else {
            bitrate = kbps;
        }
        codec = VideoCodec.H264;
        orientationMode = orientation;
    }


    public StreamConfig(Dimensions dimensions, FrameRate fps, int kbps, OrientationMode orientation) {
        // The caller's Dimensions object is kept as is. Mutating config.dimensions later also
        // changes any RES_ preset that was passed in.
        this.dimensions = dimensions;
        frameRate = fps.getValue();
        if (kbps <= 0) {
            bitrate = -1;
        } else {
            bitrate = kbps;
        }
        codec = VideoCodec.H264;
        orientationMode = orientation;
    }


    /**
     * getValue maps AUTO, PORTRAIT and the landscape constant to 0, 1 and 2.
     */
    public enum OrientationMode {
        ORIENTATION_MODE_AUTO(0),
        ORIENTATION_MODE_PORTRAIT(1),
        ORIENTATION_MODE_LANDSACPE(2);

        OrientationMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        private int value;

    }

    /**
     * Limits frame rate to 5, 10, 15 or 30; StreamConfig stores the int from getValue, not the
     * enum itself.
     */
    public enum FrameRate {
        FRAME_RATE_FPS_5(5),
        FRAME_RATE_FPS_10(10),
        FRAME_RATE_FPS_15(15),
        FRAME_RATE_FPS_30(30);

        FrameRate(int fps) {
            value = fps;
        }

        public int getValue() {
            return value;
        }

        private int value;

    }

    public enum VideoCodec {
        H264
    }

    /**
     * Width and height are public and mutable, and every RES_ constant is an instance of this
     * class, so changing their fields alters them for all users.
     */
    public static class Dimensions {
        public int width;
        public int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Dimensions() {
            width = DEFAULT_WIDTH;
            height = DEFAULT_HEIGHT;
        }

    }

}
