/*
 * Declares a single accessor for a process ID as an int.
 */
package unnamed;

public interface ProcessIdSource {

    int getPid();
}
