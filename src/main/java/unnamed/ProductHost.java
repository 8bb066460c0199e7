package unnamed;

/**
 * A screen that holds a product list (BaseProductFragment) as its part: the list asks it to
 * refresh after an upgrade, tells it when it first resumes, and asks its tracker whether a failed
 * product query may be shown.
 */
public interface ProductHost {
    void refresh();

    FeatureTracker getTracker();

    void onResumed();
}
