package unnamed;

import org.slf4j.LoggerFactory;

import java.io.OutputStream;

/**
 * Writes buffers to a file handle.
 */
public class FileWriter2 {
    public static final Logger3 logger = LoggerFactory.getLogger(FileWriter2.class);
    public FileId fileHandle;
    public RemoteFile file;
    public String fileName;

    public FileWriter2(RemoteFile file, FileId fileHandle, String fileName)
    {
        this.file = file;
        this.fileHandle = fileHandle;
        this.fileName = fileName;
    }

    public OutputStream openOutputStream(PairCallback latestOffsetCB,
                                            long offset){
        // The stream writes in chunks capped at the file's max write size, starting at offset.
        return new BufferedOutput2(this, this.file.getMaxWriteSize(), offset, latestOffsetCB);
    }

    /**
     * write the entire buffer starting from its current offset
     * @return the total written length in bytes
     */
    public long write(ByteChunkProvider buffer)
    {
        return writeWithProgress(buffer, null);
    }

    /**
     * write with latest offset committed using offset callback.
     * @param latestWrittenOffset may be null
     * @return the total written length in bytes
     */
    public long writeWithProgress(ByteChunkProvider buffer,
                                  PairCallback latestWrittenOffset){

        long totalWrittenLength = 0;
        // A single write may take only part of the buffer, so this loops until it is drained. An
        // empty buffer writes nothing and returns 0.
        while (buffer.hasRemaining()) {
            logger.infoWith("Writing to {} from offset {}", fileName, buffer.getOffset());
            HeaderRecord2 writeResponse =
                    this.file.write(this.fileHandle, buffer);
            totalWrittenLength += writeResponse.getLength();
            // The callback gets this chunk's length and the buffer offset after the write.
            if (latestWrittenOffset != null)
            latestWrittenOffset.onValues(writeResponse.getLength(), buffer
                    .getOffset());
        }
        return totalWrittenLength;
    }

}
