/*
 * Contract for setting and reading a flag, plus a separate enable switch.
 */
package unnamed;

public interface BooleanState {
    void setFlag(boolean flag);
    boolean isFlagSet();

    void setFlagEnabled(boolean enabled);
}
