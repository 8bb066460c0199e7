/*
 * Copies byte ranges between streams and formats HTTP Content-Range header values. copyRange skips
 * to the range start, then copies either a fixed count through copyBytes or the rest of the
 * stream. With no range, it copies the whole stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteRangeUtils {
    public static final LogChannel logger = LogChannels.getLogger(ByteRangeUtils.class);

    public static void copyBytes(InputStream in, OutputStream out, long nBytes) throws IOException {
        byte[] buf = new byte[1024];
        long nRead = 0;
        while(nRead < nBytes) {
            long diff = nBytes-nRead;
            // Reads at most 1024 bytes per pass, and diff is cast to int only once it fits the
            // buffer, so the cast cannot overflow.
            int len = in.read(buf, 0, diff > 1024 ? 1024 : (int) diff);
            // End of stream stops the copy early, so fewer than nBytes may be written without any
            // error.
            if(len < 0) {
                break;
            }
            nRead += len;
            out.write(buf, 0, len);
        }
    }

    public static String contentRangeHeader(long start, long finish, Long total) {
        String stot = total == null ? "*" : total.toString();
        if(finish > -1) {
            return "bytes " + start + "-" + finish + "/" + stot;
        }
        // With no finish, the last byte is total-1, or 0 when total is unknown. For example, start
        // 10 and total 100 give bytes 10-99/100.
        long fin = total == null ? 0 : total-1;
        return "bytes " + start + "-" + fin + "/" + stot;
    }

    public static void copyRange(InputStream in, ByteRange range, OutputStream out) throws IOException {
        if(range != null) {
            if(range.getStart() != null) {
                long toSkip = range.getStart();
                while(toSkip > 0) {
                    long skipped = in.skip(toSkip);
                    // skip may return 0 before the end, so one read tells end of stream apart from
                    // a stall and advances by one byte.
                    if(skipped <= 0) {
                        if(in.read() < 0) {
                            break;
                        }
                        skipped = 1;
                    }
                    toSkip -= skipped;
                }
            }
            if(range.getEnd() != null) {
                // The end is inclusive, so start 10 and end 19 copy 10 bytes.
                copyBytes(in, out, range.getEnd() - range.getStart() + 1);
            } else {
                StreamUtils.copy(in, out);
            }
        } else {
            StreamUtils.copy(in, out);
        }
    }
}
