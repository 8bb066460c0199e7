/*
 * Tracker holder whose ids count as tracked only with consent: isTracked needs the consent cache
 * store to be allowed and to contain the id.
 */
package unnamed;

public abstract class PatternValidator extends PrefixedTrackerHolder {
    public PatternValidator(String domain) {
        super(domain);
        setTracker(PropertyUpdater.INSTANCE.createTracker());
    }

    @Override
    public boolean isTracked(String id) {
        if (!ConsentManager.INSTANCE.getCacheStore().isAllowed()) {
            return false;
        }
        if (!ConsentManager.INSTANCE.getCacheStore().contains(id)) {
            return false;
        }
        return true;
    }
}
