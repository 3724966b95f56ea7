/*
 * Turns PCM buffers into a 0 to 100 loudness level that updates once per window of calls. Each
 * updateState call copies the previous state, measures the buffer's loudest frame, and keeps the
 * larger of that and the running amplitude. On every windowSize-th call it converts the amplitude
 * to a level through the three tables and then quarters it. Callers keep the returned state and
 * pass it back on the next call.
 */
package rtc.util;

import java.nio.ShortBuffer;

/**
 * Analyzes loudness from mean absolute sample values and converts it into a level in [0,100].
 */
public class LoudnessAnalyzer {

    // 该参数对应的的音量值直方图
    private static short[] levelThresholds = new short[]{0, 1, 2, 3, 4, 4, 5, 5, 5, 5, 6,
            6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 10};
    /**
     * Both tables are indexed by the bucket read from levelThresholds: levelBase is subtracted in
     * thousands and levelSteps divides in hundreds.
     */
    private static int[] levelSteps = new int[]{1, 1, 1, 1, 2, 4, 5, 4, 3, 10, 1};
    private static int[] levelBase = new int[]{0, 1, 2, 3, 4, 6, 10, 15, 19, 22, 32};

    public static class LoudnessState {
        public int amplitude = 0;  // decaying peak amplitude
        public int counter = 0;    // window counter
        public int level = 0;
        public int currentPeak = 0;
        public int windowSize = 8; // window size

        public LoudnessState() {
        }

        public LoudnessState(LoudnessState other) {
            this.amplitude = other.amplitude;
            this.counter = other.counter;
            this.level = other.level;
            this.currentPeak = other.currentPeak;
            this.windowSize = other.windowSize;
        }
    }

    public static LoudnessState updateState(ShortBuffer buf, int channels, LoudnessState state) {
        // A null state only creates a fresh one; that call measures nothing and returns level 0.
        if (state == null) {
            state = new LoudnessState();
            return state;
        }
        LoudnessState newState = new LoudnessState(state);
        newState.currentPeak = peakAmplitude(buf, channels);
        if (newState.currentPeak > state.amplitude) {
            newState.amplitude = newState.currentPeak;
        }
        newState.counter++;

        // Every windowSize updates the level is recomputed and the amplitude decays to a quarter
        if (newState.counter == newState.windowSize) {
            newState.counter = 0;

            // Example: amplitude 2500 gives index 2 and bucket 2, so mean is (2500 - 2000) / 100 =
            // 5 and the level is 25. Amplitudes of 32000 and above clamp to the last entry and
            // give level 100.
            int avgIndex = newState.amplitude / 1000;
            if (avgIndex >= LoudnessAnalyzer.levelThresholds.length) {
                avgIndex = LoudnessAnalyzer.levelThresholds.length - 1;
            }
            int mean = (newState.amplitude
                    - LoudnessAnalyzer.levelBase[LoudnessAnalyzer.levelThresholds[avgIndex]] * 1000)
                    / (LoudnessAnalyzer.levelSteps[LoudnessAnalyzer.levelThresholds[avgIndex]] * 100);
            if (LoudnessAnalyzer.levelThresholds[avgIndex] == 10) {
                newState.level = 100;
            } else {
                newState.level = LoudnessAnalyzer.levelThresholds[avgIndex] * 10 + mean;
            }
            // Quartering after each window lets the level fall when the input gets quieter; for
            // example, 8000 becomes 2000.
            newState.amplitude = newState.amplitude >> 2;
        }
        return newState;
    }

    public static int peakAmplitude(ShortBuffer buf, int channels) {

        int sum = 0;

        // Reads capacity() samples with relative get(), so the buffer should start at position 0
        // with all of it readable; it is left at its end.
        int size = buf.capacity();
        if (size == 0) {
            return 0;
        }

        int maxPeak = 0;
        int pos = 0;
        while (pos < size) {
            sum = 0;
            // Averages absolute values over one interleaved frame, and channels must be at least
            // 1. Example with 2 channels and samples -300 and 500: the mean is 400.
            for (int i = 0; i < channels && pos < size; i++, pos++) {
                sum += Math.abs(buf.get());
            }

            int mean = sum / channels;
            if (maxPeak < mean) {
                maxPeak = mean;
            }

        }

        return maxPeak;
    }
}
