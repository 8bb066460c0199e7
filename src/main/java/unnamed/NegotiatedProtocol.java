/*
 * Holds the dialect and size limits agreed for a session; the constructor adjusts each limit by
 * largeBuffers, and the getters return the stored values.
 */
package unnamed;

public class NegotiatedProtocol {

    public Session6 dialect;
    public int maxTransactSize;
    public int maxReadSize;
    public int maxWriteSize;

    public int getMaxWriteSize() {
        return maxWriteSize;
    }

    public Session6 getDialect() {
        return dialect;
    }

    public int getMaxReadSize() {
        return maxReadSize;
    }

    public int getMaxTransactSize() {
        return maxTransactSize;
    }

    @Override
    public String toString() {
        return "NegotiatedProtocol{" +
                "dialect=" + dialect +
                ", maxTransactSize=" + maxTransactSize +
                ", maxReadSize=" + maxReadSize +
                ", maxWriteSize=" + maxWriteSize +
                '}';
    }

    public NegotiatedProtocol(Session6 dialect, int maxTransactSize, int maxReadSize,
                              int maxWriteSize, boolean largeBuffers) {
        this.dialect = dialect;
        // With largeBuffers false each size is raised to at least 65536, e.g. 4096 becomes 65536
        // while 131072 stays; with largeBuffers true the given value is kept unchanged. The same
        // rule applies to the read and write sizes below.
        this.maxTransactSize = largeBuffers
                ? maxTransactSize
                : Math.max(maxTransactSize, 65536);
        this.maxReadSize = largeBuffers
                ? maxReadSize
                : Math.max(maxReadSize, 65536);
        this.maxWriteSize = largeBuffers
                ? maxWriteSize
                : Math.max(maxWriteSize, 65536);


    }
}
