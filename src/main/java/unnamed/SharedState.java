/*
 * Supplies a SearchState. create returns a new Default on each call, and each Default holds its
 * own SearchState made once at construction.
 */
package unnamed;

public abstract class SharedState {

    public static final class Default extends SharedState {
        public final SearchState state = SearchState.create();

        @Override
        public SearchState getState() {
            return this.state;
        }

        public Default() {
        }
    }

    public abstract SearchState getState();

    public static SharedState create() {
        return new Default();
    }
}
