/*
 * Result of opening a stream: Success carries a name and an InputStream, and Failure adds no
 * members here. Callers check isSuccess before using the asSuccess or asFailure casts, because
 * Success throws on asFailure.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamResult {
    public StreamResult() {
    }

    public abstract boolean isSuccess();

    public abstract StreamResult.Success asSuccess();

    public abstract StreamResult.Failure asFailure();

    /**
     * The path becomes the success's name.
     */
    public static StreamResult ofStream(String path, InputStream stream) {
        return new StreamResult.Success(path, stream);
    }

    public static class Success extends StreamResult {
        public final String name;
        public final InputStream stream;

        public Success(String name, InputStream stream) {
            super();
            this.name = name;
            this.stream = stream;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }

        @Override
        public StreamResult.Success asSuccess() {
            return this;
        }

        @Override
        public StreamResult.Failure asFailure() {
            throw new IllegalStateException();
        }

        public String getName() {
            return this.name;
        }

        public InputStream getStream() {
            return this.stream;
        }
    }

    public abstract static class Failure extends StreamResult {
    }
}
