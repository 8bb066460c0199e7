/*
 * Reports, as a single boolean query, whether the implementer was recreated.
 */
package unnamed;

public interface RecreationStateProvider {
	boolean isRecreated();
}
