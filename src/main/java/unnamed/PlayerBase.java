/*
 * Abstract player holding an enabled flag and a volume that starts at 1.0. Subclasses supply
 * buffer size, index, position, priority, timestamp, playing state, pause and seek.
 */
package unnamed;

public abstract class PlayerBase {
    public boolean enabled;
    public float volume = 1.0f;

    public abstract int getBufferSize();

    public abstract int getIndex();

    public abstract int getPosition();

    public abstract short getPriority();

    public abstract long getTimestamp();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void seekTo(int position, int mode);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getVolume() {
        return this.volume;
    }
}
