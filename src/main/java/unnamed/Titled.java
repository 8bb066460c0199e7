package unnamed;

/**
 * This interface defines anything that has a title
 */
public interface Titled {
    /**
     * @return The title
     */
    public String getTitle();
}
