/*
 * Immutable transfer settings built through TransferOptionsBuilder: an idle timeout in seconds, a
 * size threshold for resumable transfers, an optional message digest, a CRC32C helper and a
 * forced-multipart flag. Callers get a builder from newBuilder, set its public fields directly and
 * call build, which copies each field into a new instance. equals, hashCode and toString all cover
 * the same five fields.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class TransferOptions {
    public final MessageDigest digest;
    public final rj7 crc32c;
    public final long idleTimeoutSec;
    public final boolean forceMultipart;
    public final long resumableThreshold;

    public static class TransferOptionsBuilder {
        public MessageDigest digest;
        public long idleTimeoutSec;
        public rj7 crc32c;
        public boolean forceMultipart;
        public long resumableThreshold;

        public TransferOptionsBuilder() {
            // Defaults are a 60-second timeout, threshold 0, crc32c set to m1.INSTANCE and
            // multipart off. digest stays null unless set.
            this.idleTimeoutSec = 60L;
            this.resumableThreshold = 0;
            this.crc32c = m1.INSTANCE;
            this.forceMultipart = false;
        }

        public TransferOptions build() {
            return new TransferOptions(this);
        }
    }

    public TransferOptions(TransferOptionsBuilder builder) {
        this.idleTimeoutSec = builder.idleTimeoutSec;
        this.resumableThreshold = builder.resumableThreshold;
        this.digest = builder.digest;
        this.crc32c = builder.crc32c;
        this.forceMultipart = builder.forceMultipart;
    }

    public static TransferOptionsBuilder newBuilder() {
        return new TransferOptionsBuilder();
    }

    public MessageDigest getDigest() {
        return digest;
    }

    public long getResumableThreshold() {
        return resumableThreshold;
    }

    public rj7 getCrc32c() {
        return crc32c;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransferOptions) {
            TransferOptions options = (TransferOptions)other;
            // Objects.equals boxes the longs and booleans, so they compare by value. crc32c is
            // compared with its own equals and must be non-null. MessageDigest keeps identity
            // equality, so two digests match only when they are the same instance.
            if (Objects.equals(this.idleTimeoutSec, options.idleTimeoutSec) &&
                    Objects.equals(this.resumableThreshold,  options.resumableThreshold) &&
                    Objects.equals(this.digest, options.digest) &&
                    this.crc32c.equals(options.crc32c) &&
                    Objects.equals(this.forceMultipart, options.forceMultipart)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isForceMultipart() {
        return this.forceMultipart;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal options give equal hashes.
        return Arrays.hashCode(new Object[]{this.idleTimeoutSec, this.resumableThreshold, this.digest, this.crc32c, this.forceMultipart });
    }

    @Override
    public String toString() {
        // Locale.US keeps the number formatting identical whatever the device locale.
        return String.format(Locale.US,
                "TransferOptions[idleTimeout %d sec, resumableTransferThreshold=%d, digest=%s, crc32c=%s, forceMultipart=%s]",
                this.idleTimeoutSec, this.resumableThreshold, this.digest, this.crc32c.try__3(supplier -> ((rha) supplier).get()), this.forceMultipart);
    }

    public long getIdleTimeout() {
        return this.idleTimeoutSec;
    }
}
