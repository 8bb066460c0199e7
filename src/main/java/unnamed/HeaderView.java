package unnamed;

public interface HeaderView<E> extends rk1, io7<E> {
    /**
     * Returns an io7 carrying the same element type E.
     */
    io7<E> getChannel();
}
