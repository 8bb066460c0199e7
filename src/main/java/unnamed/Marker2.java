/*
 * Adds no members of its own to CancellableChannelTask.
 */
package unnamed;

public interface Marker2 extends CancellableChannelTask {}
