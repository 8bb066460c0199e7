/*
 * Wraps an OutputStream to report request progress to a ConnectionStats. After each successful
 * write it passes on the running byte total, and on close it passes on the final total and the
 * completion time from the ClockTime. On any IOException from the wrapped stream, it records the
 * error time and calls HttpHelper.closeResponse before rethrowing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public final OutputStream out;
    public final ClockTime clock;
    public ConnectionStats progressListener;
    /**
     * -1 means no successful write yet. Each write lifts it to at least 0 before adding, so a
     * first write of 10 bytes gives max(-1, 0) + 10 = 10.
     */
    public long count = -1;

    public CountingOutputStream(OutputStream out, ConnectionStats progressListener,
                                ClockTime clock) {

        this.out = out;
        this.progressListener = progressListener;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {

        // Skipped when nothing was written, so an unused stream reports no byte count.
        if (count != -1) {
            progressListener.setBytesWritten(count);
        }

        // The completion time is recorded before the wrapped close, so a failing close leaves both
        // the completion time and the error time set.
        progressListener.setRequestCompletedMicros(clock.elapsedMicros());

        try {
            out.close();
        } catch (IOException e) {
            progressListener.setErrorTimeMicros(clock.elapsedMicros());
            HttpHelper.closeResponse(progressListener);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            out.flush();
        } catch (IOException e) {
            progressListener.setErrorTimeMicros(clock.elapsedMicros());
            HttpHelper.closeResponse(progressListener);
            throw e;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            out.write(oneByte);
            // The count changes only after the wrapped write returns, so bytes from a failed write
            // are not counted.
            count = Math.max(count, 0) + 1;
            progressListener.setBytesWritten(count);
        } catch (IOException e) {
            // The error time is taken at failure, then the exception is rethrown unchanged after
            // closeResponse.
            progressListener.setErrorTimeMicros(clock.elapsedMicros());
            HttpHelper.closeResponse(progressListener);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            out.write(buffer);
            count = Math.max(count, 0) + (long) buffer.length;
            progressListener.setBytesWritten(count);
        } catch (IOException e) {
            progressListener.setErrorTimeMicros(clock.elapsedMicros());
            HttpHelper.closeResponse(progressListener);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length)
            throws IOException {

        try {
            out.write(buffer, offset, length);
            count = Math.max(count, 0) + (long) length;
            progressListener.setBytesWritten(count);
        } catch (IOException e) {
            progressListener
                    .setErrorTimeMicros(clock.elapsedMicros());
            HttpHelper.closeResponse(progressListener);
            throw e;
        }
    }
}
