/*
 * Converts between microsecond durations and byte counts, taking 2 × rate × channels bytes per
 * second; for example bytesForDuration(1000000, 44100, 2) is ceil(176400.0) = 176400, and
 * bytesForHalfDuration halves that rounded result with integer division.
 */
package unnamed;

public class Bitrates {
    public static int bytesForHalfDuration(long micros, int bitrate, int channels) {
        return bytesForDuration(micros, bitrate, channels) / 2;
    }

    public static long microsPerFrame(int bitrate, int frameSize, int channelCount) {
        return (long) bitrate * 1000000L / (long) (2 * frameSize * channelCount);
    }

    public static long microsPerDoubleFrame(int sampleRate, int frameSize, int channelCount) {
        return microsPerFrame(2 * sampleRate, frameSize, channelCount);
    }

    public static int bytesForDuration(long micros, int bitrate, int channels) {
        return (int) Math.ceil((double) micros * (2 * bitrate * channels) / 1.0E6D);
    }
}
