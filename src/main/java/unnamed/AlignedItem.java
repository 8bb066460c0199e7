/*
 * Holds a mutable alignment (left, center or right) and a wrapped flag. Each is read and written
 * only through plain getters and setters, with no checks or side effects.
 */
package unnamed;

public class AlignedItem extends ExtraBase2 {

    public Alignment alignment;
    public boolean wrapped;

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public boolean isWrapped() {
        return wrapped;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }
}
