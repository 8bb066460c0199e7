package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers for streams written straight to a file descriptor. */
public final class OutputStreams {
    private OutputStreams() {
    }

    /**
     * Forces what the stream wrote to the storage device. A descriptor that can't be synced, such
     * as a pipe, is left as it is and false comes back.
     */
    public static boolean finishWrite(FileOutputStream stream) {
        try {
            stream.getFD().sync();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
