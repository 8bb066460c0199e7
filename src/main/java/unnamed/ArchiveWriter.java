package unnamed;

import de.sciss.jump3r.lowlevel.LameEncoder;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.sound.sampled.AudioFormat;

/**
 * Writes the sound of its inputs into one MP3 file at the given path: in SEQUENTIAL mode one input
 * after another, at the highest sample rate and channel count among them. finish encodes, close
 * closes the file.
 */
public final class ArchiveWriter {

    public enum Mode {
        SEQUENTIAL
    }

    public final OutputStream output;
    public final List<PlayerBase> inputs = new ArrayList<>();
    public Mode mode;

    public ArchiveWriter(String path) {
        try {
            this.output = new FileOutputStream(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void add(PlayerBase input) {
        inputs.add(input);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void finish() {
        if (mode != Mode.SEQUENTIAL) {
            throw new IllegalStateException("Unsupported mode " + mode);
        }
        if (inputs.isEmpty()) {
            return;
        }
        int sampleRate = 0;
        int channels = 1;
        for (PlayerBase input : inputs) {
            sampleRate = Math.max(sampleRate, input.getPosition());
            channels = Math.max(channels, Math.min(2, input.getIndex()));
        }
        LameEncoder encoder = new LameEncoder(new AudioFormat(sampleRate, 16, channels, true, false),
                LameEncoder.BITRATE_AUTO, channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                LameEncoder.QUALITY_MIDDLE, false);
        byte[] pcm = new byte[encoder.getPCMBufferSize()];
        byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        int filled = 0;
        try {
            for (PlayerBase input : inputs) {
                input.seekTo(sampleRate, channels);
                while (input.isPlaying()) {
                    short sample = input.getPriority();
                    pcm[filled++] = (byte) sample;
                    pcm[filled++] = (byte) (sample >> 8);
                    if (filled == pcm.length) {
                        output.write(mp3, 0, encoder.encodeBuffer(pcm, 0, filled, mp3));
                        filled = 0;
                    }
                }
                input.pause();
            }
            if (filled > 0) {
                output.write(mp3, 0, encoder.encodeBuffer(pcm, 0, filled, mp3));
            }
            output.write(mp3, 0, encoder.encodeFinish(mp3));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            encoder.close();
        }
    }

    public void close() {
        try {
            output.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
