package unnamed;

public final class BufferFactory {
    /**
     * Each call builds a new SystemIdInfo. Nothing is cached.
     */
    public static final SystemIdInfo create(WorkGenerationalId generationalId, int systemId) {
        return new SystemIdInfo(generationalId.getWorkSpecId(), generationalId.getGeneration(), systemId);
    }

}
