package unnamed;

public abstract class Filter<F> {
    
    public abstract boolean matches(F options);
    
    /**
     * Both methods receive the same options value.
     */
    public abstract Continuation<Unit>[] getRequirements(F options);
}
