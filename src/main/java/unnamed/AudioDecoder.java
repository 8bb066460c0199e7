package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the 16-bit PCM samples of a WAV file, the form the text to speech engine synthesizes to,
 * block by block from start to stop. The format (sample rate, channel count) is read from the
 * file's header when the decoder is made; a file of another form fails there.
 */
public final class AudioDecoder {
    /** Bytes read per block. */
    public static final int BLOCK_SIZE = 8192;

    public final String url;
    public final int sampleRate;
    public final int channelCount;
    public final long dataOffset;
    public final long dataLength;
    public boolean enabled;
    public RandomAccessFile input;
    public Block pending;
    /** Bytes handed on through advance since the first start. */
    public long decodedBytes;
    public long startBytes;

    /** One block of samples; a negative size ends the stream. */
    public static final class Block {
        public final int size;
        public final ByteBuffer buffer;

        public Block(int size, ByteBuffer buffer) {
            this.size = size;
            this.buffer = buffer;
        }
    }

    public AudioDecoder(String url) {
        this.url = url;
        try (RandomAccessFile file = new RandomAccessFile(url, "r")) {
            if (readTag(file) != 0x46464952 /* RIFF */) {
                throw new IOException("Not a WAV file: " + url);
            }
            file.readInt();
            if (readTag(file) != 0x45564157 /* WAVE */) {
                throw new IOException("Not a WAV file: " + url);
            }
            int rate = 0;
            int channels = 0;
            // Chunks are walked until the data chunk; its format chunk comes before it.
            while (true) {
                int tag = readTag(file);
                long size = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                long body = file.getFilePointer();
                if (tag == 0x20746d66 /* fmt  */) {
                    int format = Short.reverseBytes(file.readShort());
                    channels = Short.reverseBytes(file.readShort());
                    rate = Integer.reverseBytes(file.readInt());
                    file.skipBytes(6);
                    int bits = Short.reverseBytes(file.readShort());
                    if (format != 1 || bits != 16) {
                        throw new IOException("Not 16-bit PCM: " + url);
                    }
                } else if (tag == 0x61746164 /* data */) {
                    if (rate <= 0 || channels <= 0) {
                        throw new IOException("No format before the samples: " + url);
                    }
                    this.sampleRate = rate;
                    this.channelCount = channels;
                    this.dataOffset = body;
                    // A size the engine left open runs to the end of the file.
                    long rest = file.length() - body;
                    this.dataLength = size == 0 || size > rest ? rest : size;
                    return;
                }
                file.seek(body + size + (size & 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int readTag(RandomAccessFile file) throws IOException {
        return Integer.reverseBytes(file.readInt());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Opens the file where the last stop left it. */
    public void start() {
        try {
            RandomAccessFile file = new RandomAccessFile(url, "r");
            file.seek(dataOffset + decodedBytes);
            this.input = file;
            this.startBytes = decodedBytes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next block, the same one until advance hands it on. */
    public Block readBlock() {
        if (pending != null) {
            return pending;
        }
        int frame = 2 * channelCount;
        int size = (int) Math.min(BLOCK_SIZE / frame * frame, dataLength - decodedBytes);
        if (input == null || size <= 0) {
            return new Block(-1, ByteBuffer.allocate(0));
        }
        byte[] bytes = new byte[size];
        try {
            input.readFully(bytes);
        } catch (EOFException e) {
            return new Block(-1, ByteBuffer.allocate(0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pending = new Block(size, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN));
        return pending;
    }

    public void advance(int size) {
        decodedBytes += size;
        pending = null;
    }

    public void flush() {
        pending = null;
    }

    public void stop() {
        RandomAccessFile file = input;
        input = null;
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The sample rate. */
    public int getPosition() {
        return sampleRate;
    }

    /** The channel count. */
    public int getIndex() {
        return channelCount;
    }

    public int getBufferSize() {
        return BLOCK_SIZE;
    }

    /** Microseconds of sound handed on so far. */
    public long getDecodedPosition() {
        return toMicros(decodedBytes);
    }

    /** Microseconds of sound before the last start. */
    public long getStartPosition() {
        return toMicros(startBytes);
    }

    private long toMicros(long bytes) {
        return bytes / (2L * channelCount) * 1_000_000L / sampleRate;
    }
}
