/*
 * Base type for renderers that keeps a public enabled flag and a speed starting at 1.0, leaving
 * sizing, release and every state query to subclasses.
 */
package unnamed;

public abstract class AbstractSurfaceRenderer {
    public boolean enabled;
    public float speed = 1.0F;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getSpeed() {
        return this.speed;
    }

    public abstract short getFlags();

    public abstract int getOffset();

    public abstract int getCount();

    public abstract void setSize(int width, int height);

    public abstract int getIndex();

    public abstract boolean isActive();

    public abstract void release();

    public abstract long getTimestamp();
}
