/*
 * Exposes a MimePart as a named, typed stream source. openStream picks the raw stream by part kind
 * and, when a file name can be decoded from the part and its encoding, passes the stream and that
 * name to Encoding.decodeStream. getName and getMimeType fall back to "" and
 * application/octet-stream when the part throws MessagingException. getDataHandler builds one
 * DataHandler lazily under the instance lock.
 */
package unnamed;

import jakarta.mail.FolderClosedException;
import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.InputStream;

public class PartDataSource implements NamedSource2, DataHandlerProvider {
    public DataHandler dataHandler;
    public MimePart part;

    public PartDataSource(MimePart part) {
        this.part = part;
    }

    @Override
    public synchronized DataHandler getDataHandler() {
        if (dataHandler == null)
            dataHandler = new DataHandler(this.part);

        return dataHandler;
    }

    @Override
    public InputStream openStream() throws IOException {

        try {
            InputStream guts = null;

            if (part instanceof FilePart) {
                FilePart filePart = (FilePart) part;
                guts = filePart.getFileInputStream();

            } else if (part instanceof StreamPart) {

                StreamPart streamPart = (StreamPart) part;
                guts = streamPart.getInputStream();
            } else {
                // Any other part kind is reported as a MessagingException, which the second catch
                // below handles.
                throw new MessagingException("Unknown part");
            }

            String filename = FilePart.decodeFileName(this.part, this.part.getEncoding());

            if (filename != null) {
                return Encoding.decodeStream(guts, filename);
            }

            return guts;

        } catch (FolderClosedException fex) {

            // A closed folder becomes an IOException wrapping a new FolderClosedException that
            // keeps the caught one as its cause.
            throw new IOException(new FolderClosedException(fex.getFolder(), fex.getMessage(), fex));

        } catch (MessagingException mex) {
            IoExceptions2.throwIoException(mex.getMessage());
            return null;
        }
    }

    @Override
    public String getName() {
        if (part instanceof FilePart) {
            FilePart df = (FilePart) part;

            try {
                return df.getFileName();
            } catch (MessagingException mex) {
            }
        }

        return "";
    }

    @Override
    public String getMimeType() {

        try {
            return part.getContentType();
        } catch (MessagingException mex) {
        }

        return "application/octet-stream";
    }

} // PartDataSource
