package unnamed;

/**
 * A server that a server factory made for the link: started and stopped as a whole.
 */
public interface Server {
    void start();

    void stop();
}
