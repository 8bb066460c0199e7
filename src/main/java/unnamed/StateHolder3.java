/*
 * Holds one non-null State given at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class StateHolder3 {

    @NotNull
    public final State state;

    public StateHolder3(@NotNull final State state) {
        this.state = state;
    }

}
