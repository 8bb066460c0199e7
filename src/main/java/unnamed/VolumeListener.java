/*
 * Receives each new volume value as a float.
 */
package unnamed;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
