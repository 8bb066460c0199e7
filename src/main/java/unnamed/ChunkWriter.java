/*
 * Writes data to a stored file location through a session handle, either as a stream opened at a
 * given offset or by draining an input packet by packet. writeWithListener calls writePacket until
 * the input has nothing left, sums the count from each packet and reports progress after each one
 * when a listener is given.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.io.OutputStream;

public class ChunkWriter {
    public final static Logger LOG = LoggerFactory.getLogger(ChunkWriter.class);

    public SessionHandle store;
    public FileId location;
    public String name;

    public ChunkWriter(SessionHandle store, FileId location,String name) {
        this.store = store;
        this.location = location;
        this.name = name;
    }

    /**
     * 得到指定offset的OutputStream
     *
     * @param offset
     * @return
     */
    public OutputStream openOutputStream(final ProgressCallback listener, long offset) {
        return new BufferedSinkStream(this, store.getSession(), offset, listener);
    }

    /**
     * 写入参数流,等同于writeWithListener(inputStream,null)
     *
     * @param inputStream
     * @return 写入字节的字节数
     */
    public long write(InputStreamBase inputStream) {
        return writeWithListener(inputStream, null);
    }

    /**
     * 写入参数流
     *
     * @param inputStream 待写入的流
     * @param listener    进度回调，可null
     * @return 写入字节的字节数
     */
    public long writeWithListener(InputStreamBase inputStream, ProgressCallback listener) {
        // Running total, taken from getVersion on each returned header; if the input has nothing
        // remaining the loop never runs and 0 is returned.
        long wiriten = 0;
        while (inputStream.hasRemaining()) {
            LOG.debug("Writing to {} from offset {}", name, inputStream.getOffset());
            PacketHeader transferredResult = store.writePacket(location, inputStream);
            wiriten += transferredResult.getVersion();
            if (listener != null) {
                listener.onProgress(transferredResult.getVersion(), inputStream.getOffset());
            }
        }
        return wiriten;
    }
}
