/*
 * Raises the sample rate of interleaved 16-bit mono or stereo PCM. It copies input frames to
 * destination and inserts repeats of the frame just written, spreading the repeats by comparing
 * the fractions of input frames and extra frames still remaining. Other channel counts only log a
 * warning, and an input rate above the output rate goes to ArgumentChecks.fail.
 */
package unnamed;

import java.nio.ShortBuffer;

public class UpsampleResampler implements AudioResampler {
  /**
   * Reads the sample one frame behind the write position, which is the same channel of the last
   * written frame: in stereo, both the left and the right repeat read two slots back.
   */
  public static short peekPreviousSample(ShortBuffer output, ShortBuffer input, int channelOffset, int channels) {
    return output.get(output.position() - channels);
  }

  private static float ratio(int remaining, int total) {
    return (float)remaining / (float)total;
  }

  @Override
  public void resample(ShortBuffer source, int inputRate, ShortBuffer destination, int outputRate, int channels) {
    if(inputRate <= outputRate) {
      if (channels == 1 || channels == 2) {
        int inputFrames = source.remaining() / channels;
        // For 8000 Hz to 16000 Hz with 4 input frames, this gives 8 expected frames and 4 extra
        // frames.
        int expectedOutputFrames = (int)Math.ceil(((double)outputRate / (double)inputRate) * (double)inputFrames);
        int extraFrames = expectedOutputFrames - inputFrames;
        // inputRatio starts at 1.0, and outputRatio starts at 1.0, or at 0/0 = NaN when there are
        // no extra frames; either way the first pass copies, so a repeat always has a written
        // frame to read back.
        float inputRatio = ratio(inputFrames, inputFrames);
        float outputRatio = ratio(extraFrames, extraFrames);
        int remainingOutput = extraFrames;
        int remainingInput = inputFrames;

        // Interleave copied input frames with repeats of the last written frame
        while(remainingInput > 0) {
          // The zero check comes first because with equal rates outputRatio is NaN, and then every
          // frame is a plain copy. Otherwise ties go to copying, which in the 4-frame example
          // gives copy, repeat, copy, repeat.
          if(remainingOutput == 0 || inputRatio >= outputRatio) {
            destination.put(source.get());
            if(channels == 2) {
              destination.put(source.get());
            }

            remainingInput--;
            inputRatio = ratio(remainingInput, inputFrames);
          } else {
            destination.put(peekPreviousSample(destination, source, 1, channels));
            if(channels == 2) {
              destination.put(peekPreviousSample(destination, source, 2, channels));
            }

            remainingOutput--;
            outputRatio = ratio(remainingOutput, extraFrames);
          }
        }

      } else {
        DebugLog.warn("Illegal use of UpsampleAudioResampler. Channels:", channels);
      }
    } else {
      ArgumentChecks.fail("Illegal use of UpsampleAudioResampler");
    }
  }
}
