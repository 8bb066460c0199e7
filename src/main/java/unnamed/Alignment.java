package unnamed;

/**
 * Where a popup of a given size sits along one axis of its anchor, which spans from..to: before
 * it (START), on its start edge (ALIGN_START), centred, on its end edge (ALIGN_END) or after it
 * (END). interpolate gives the popup's start coordinate; Interpolator3 names it evaluate.
 */
public enum Alignment implements Easing, Interpolator3 {
    START,
    ALIGN_START,
    CENTER,
    ALIGN_END,
    END;

    @Override
    public double interpolate(double from, double to, double size) {
        switch (this) {
            case START:
                return from - size;
            case ALIGN_START:
                return from;
            case CENTER:
                return (from + to) / 2 - size / 2;
            case ALIGN_END:
                return to - size;
            default:
                return to;
        }
    }

    /** The mirrored placement: START and END, ALIGN_START and ALIGN_END swap. */
    @Override
    public Easing reverse() {
        switch (this) {
            case START:
                return END;
            case ALIGN_START:
                return ALIGN_END;
            case ALIGN_END:
                return ALIGN_START;
            case END:
                return START;
            default:
                return CENTER;
        }
    }

    @Override
    public double evaluate(double from, double to, double size) {
        return interpolate(from, to, size);
    }

    @Override
    public Interpolator3 reverse2() {
        return (Alignment) reverse();
    }
}
