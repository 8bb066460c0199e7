package unnamed;

public final class StateConverter {
    /**
     * Builds a WorkGenerationalId from the state's work spec id and its generation.
     */
    public static final WorkGenerationalId toState(ConstraintState state) {
        return new WorkGenerationalId(state.workSpecId, state.getGeneration());
    }
}
