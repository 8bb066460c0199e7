/*
 * Abstract value made of bytes and a list of names, built through a Builder; newBuilder hands out
 * ExperimentIds.Builder as the concrete builder.
 */
package unnamed;

import java.util.List;

public abstract class Payload {
    public static Builder newBuilder() {
        return new ExperimentIds.Builder();
    }

    public abstract byte[] getBytes();

    public abstract List<String> getNames();

    public static abstract class Builder {
        public abstract Payload build();

        public abstract Builder setBytes(byte[] bArr);

        public abstract Builder setNames(List<String> list);
    }
}
