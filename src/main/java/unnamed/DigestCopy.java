/*
 * Declares a chainable element that exposes the element after it and accepts another appended to
 * it.
 */
package unnamed;

public interface DigestCopy {
    DigestCopy next();

    void append(DigestCopy next);
}
