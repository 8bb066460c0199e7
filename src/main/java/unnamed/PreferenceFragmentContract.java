/*
 * Marker interface adding no members to CoroutineJob.
 */
package unnamed;

public interface PreferenceFragmentContract extends CoroutineJob {
}
