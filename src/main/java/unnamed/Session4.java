/*
 * Session contract exposing its channel, connection and id, and a way to close it.
 */
package unnamed;

public interface Session4 {
    void close();

    Channel2 getChannel();

    Connection getConnection();

    String getId();
}
