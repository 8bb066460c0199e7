package unnamed;

/**
 * Scopes a {@link ContextRef} to a {@link SpanResult}.
 */
public final class SessionBinding {

    /**
     * Returns the reference held by the current registry.
     *
     * @return connection reference
     */
    public static ContextRef createConnection() {
        // Reads the reference from whichever registry is current at call time.
        return ContextRegistry.refOf(ContextRegistry.current());
    }

    /**
     * Bind a connection to a scope.
     *
     * @param connection reference to bind.
     * @param unbindOnClose whether closing the scope also unbinds the connection.
     */
    public static SpanResult openScope(ContextRef connection, boolean unbindOnClose) {
        return new ScopedConnection(connection, unbindOnClose);
    }

    public static final class ScopedConnection implements SpanResult {

        public final ParentNode registration;
        public final boolean unbindOnClose;
        public final ContextRef connection;

        public ScopedConnection(ContextRef connection, boolean unbindOnClose) {

            this.connection = connection;
            this.unbindOnClose = unbindOnClose;

            // Binding happens in the constructor, so the scope is active once it exists. The
            // registration is kept for close().
            registration = ContextRegistry.bind(ContextRegistry.current(), connection).attach();
        }

        @Override
        public void close() {
            // Detaches from the registry that is current when close() runs.
            ContextRegistry.current().detach(registration);
            // Unbinding happens only after the detach, and only if requested at construction.
            if (unbindOnClose) {
                connection.unbind();
            }
        }
    }
}
