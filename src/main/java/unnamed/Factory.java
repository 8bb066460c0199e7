package unnamed;

/**
 * Supplies JobLauncher values parameterized by the launched type T.
 */
public interface Factory<T> {
    /**
     * Creates a new instance.
     *
     * @return the created instance.
     */
    JobLauncher<T> make();
}
