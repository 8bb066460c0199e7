/*
 * Two-way choice between running work synchronously and asynchronously.
 */
package unnamed;

public enum ExecutionMode {
   Synchronously,
   Asynchronously
}
