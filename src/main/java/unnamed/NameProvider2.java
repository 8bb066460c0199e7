package unnamed;

/**
 * Single-method source of a name.
 */
public interface NameProvider2 {

    /**
     * Get the name.
     *
     * @return name
     */
    public String getName();
}
