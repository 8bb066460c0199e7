package unnamed;

/**
 * Reports whether count characters of the text, starting at start, read right to left.
 */
public interface RtlDetector {
    boolean isRtl(CharSequence charSequence, int start, int count);
}
