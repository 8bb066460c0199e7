/*
 * Source of a Float value that ViewHolderWrapper listeners subscribe to, which can be read or
 * animated toward a target.
 */
package unnamed;

public interface FloatSource {
    void addListener(ViewHolderWrapper controller);

    Float currentValue();

    void removeListener(ViewHolderWrapper controller);

    void animateTo(float targetOffset, int durationMillis, float initialSpeed);
}
