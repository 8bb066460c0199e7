package unnamed;

// Builder interface for resolver creation
public interface Builder {
    /**
     * Takes no arguments; all configuration comes from the implementing builder.
     */
    NameResolver build();
}
