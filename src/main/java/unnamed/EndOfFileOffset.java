package unnamed;

/**
 * Offset that refers to position relative to end of file.
 */
public class EndOfFileOffset implements FileOffset {

    public long endOfFile;

    /**
     * Constructs end-of-file offset.
     * @param endOfFile position relative to end of file, must be greater than or equal to 0.
     */
    public EndOfFileOffset(long endOfFile) {
        // Zero is accepted and means the end itself; a negative value fails, and throw null raises
        // a NullPointerException, so one is never stored.
        if (endOfFile < 0L) {
            ArgumentChecks.fail("endOfFile MUST be greater than or equal to 0");
            throw null;
        }
        this.endOfFile = endOfFile;
    }

    /**
     *
     * @return position relative to end of file.
     */
    public long getEndOfFile() {
        return endOfFile;
    }

}
