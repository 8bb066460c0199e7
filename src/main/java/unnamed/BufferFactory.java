package unnamed;

public final class BufferFactory {
    /**
     * Each call builds a new bka. Nothing is cached.
     */
    public static final bka create(iyb generationalId, int systemId) {
        return new bka(generationalId.new__3(), generationalId.for__4(), systemId);
    }

}
