/*
 * Declares accessors for a session target, an SmbMessage source and a task spec.
 */
package unnamed;

public interface SessionSource {
    public SessionTarget getTarget();

    public SmbMessage getSource();

    public BaseSpec getTask();
}
