package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base specification of a call.
 */
public abstract class CallSpec {
    public static final Joiner JOINER = new Joiner();

    public PaperTheme theme;
    public PickerMode type;

    /**
     * Calls {@link #buildCall(boolean)}, using {@code false} when bit 1 of the mask marks the argument as defaulted.
     */
    public static Task<CallInput, DrawableItem> buildCall$default(CallSpec spec, boolean paged, int mask, Object handler) {
        // Only a null handler reaches buildCall. With the low mask bit set, paged is forced to
        // false; otherwise the caller's value passes through.
        if (handler == null) {
            return spec.buildCall((mask & 1) != 0 ? false : paged);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: task");
    }

    public static String join(Object... args) {
        return JOINER.join(args);
    }

    public static final class Joiner {
        public String join(@NonNull Object[] args) {
            // Arguments are joined with "_" and no leading separator, so join("a", 1, null) gives
            // "a_1_null" and no arguments give "". A separator follows every argument but the
            // last, even one that prints as empty.
            var builder = new StringBuilder();
            var first = true;

            for (var arg : args) {
                if (!first) {
                    builder.append("_");
                }
                first = false;
                builder.append(arg);
            }

            return builder.toString();
        }
    }

    /**
     * Build the task for this spec.
     *
     * @param paged page request flag
     * @return task
     */
    @NonNull
    public abstract Task<CallInput, DrawableItem> buildCall(boolean paged);

    /**
     * Get call name.
     *
     * @return name
     */
    @NonNull
    public abstract String getName();

    /**
     * Get type.
     *
     * @return picker type
     */
    @NonNull
    public final PickerMode getType() {
        // Returns null until setType has been called.
        return type != null ? type : null;
    }

    /**
     * Set type.
     *
     * @param type picker type
     */
    public final void setType(@NonNull PickerMode type) {
        this.type = type;
    }

    /**
     * Attach desired theme.
     *
     * @param theme paper theme
     */
    public final void setTheme(@NonNull PaperTheme theme) {
        this.theme = theme;
    }

    /**
     * Get assigned theme.
     *
     * @return paper theme
     */
    @NonNull
    public final PaperTheme getTheme() {
        // Returns null until setTheme has been called.
        return theme != null ? theme : null;
    }

    /**
     * Get optional specification item.
     *
     * @return drawable item or {@code null}
     */
    @Nullable
    public DrawableItem getSpec() {
        // By default there is no item, and accepts() matches nothing.
        return null;
    }

    /**
     * Checks whether supplied specification is accepted by this spec.
     *
     * @param item drawable item specification
     * @return {@code true} when accepted
     */
    public boolean accepts(@NonNull DrawableItem item) {
        return false;
    }
}
