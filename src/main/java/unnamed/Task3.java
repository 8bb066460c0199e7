package unnamed;

public interface Task3 {

    /**
     * Declares no checked exceptions, so failures must surface as unchecked ones.
     */
    void run();
}
