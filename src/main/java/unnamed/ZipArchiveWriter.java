/*
 * Adapts zip writing to StreamCodec. createWriter wraps the output stream in a ZipOutputStream,
 * write runs the supplied block against it, and finish completes the zip structure. prepare calls
 * the base behavior and then closes the stream quietly.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;

public class ZipArchiveWriter implements StreamCodec<ZipOutputStream> {

    public final ZipStreamFactory encoderFactory;
    public final UnaryFunction<ZipOutputStream, Unit> writeBlock;

    public ZipArchiveWriter(ZipStreamFactory encoder, UnaryFunction<? super ZipOutputStream, Unit> writeBlocks) {
        // Fails at once on a null block instead of at write time.
        writeBlocks.getClass();
        this.encoderFactory = encoder;
        this.writeBlock = (UnaryFunction<ZipOutputStream, Unit>) writeBlocks;
    }

    @Override
    public void prepare(ZipOutputStream zipOutputStream) {
        zipOutputStream.getClass();
        StreamCodec.super.prepare(zipOutputStream);
        CloseUtils.closeQuietly(zipOutputStream);
    }

    @Override
    public void finish(ZipOutputStream zipOutputStream) throws IOException {
        zipOutputStream.getClass();
        StreamCodec.super.finish(zipOutputStream);
        // ZipOutputStream.finish writes the remaining zip data without closing the underlying
        // stream.
        zipOutputStream.finish();
    }

    @Override
    public ZipOutputStream createWriter(OutputStream stream) {
        stream.getClass();
        // A missing factory, or a factory that returns null, falls back to a plain
        // ZipOutputStream.
        if (this.encoderFactory != null) {
            ZipOutputStream newEncoder = this.encoderFactory.create(stream);
            if (newEncoder != null) {
                return newEncoder;
            }
        }
        return new ZipOutputStream(stream);
    }

    @Override
    public void write(ZipOutputStream stream) {
        stream.getClass();
        this.writeBlock.invoke(stream);
    }
}
