/*
 * Maps an index from 1 to 5 to a new BaseFeature instance. createByIndex returns null for any
 * other value, while create passes the bad index to IntArgumentErrors.fail, so create(6) reports
 * "Unknown index: " with 6.
 */
package unnamed;

public final class IndexedFactory {
    public static final IndexedFactory instance = new IndexedFactory();

    public final BaseFeature create(int index) {
        BaseFeature feature = createByIndex(index);
        if (feature != null) {
            return feature;
        }
        IntArgumentErrors.fail("Unknown index: ", index);
        return null;
    }

    public final BaseFeature createByIndex(int index) {
        if (index == 1) {
            return new RatingPrompt();
        } else if (index == 2) {
            return new ProAccessCheck();
        } else if (index == 3) {
            return new ActivityPermissionCheck();
        } else if (index == 4) {
            return new StandardFeature();
        } else if (index == 5) {
            return new ActivityRuleHandler();
        } else {
            return null;
        }
    }
}
