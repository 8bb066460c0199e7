/*
 * Adds no members to Callback3, so implementing it only marks a type as a SyncTarget.
 */
package unnamed;

public interface SyncTarget extends Callback3 {
}
