/*
 * Exposes the calling frame as another CallerFrameSource, so callers can be walked one
 * getCallerFrame call at a time.
 */
package unnamed;

public interface CallerFrameSource {
    CallerFrameSource getCallerFrame();
}
