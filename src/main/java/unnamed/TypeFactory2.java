/*
 * Creates instances of three known AbstractModelBinding subclasses by class match, each through
 * its no-argument constructor. create reports an unknown class through ThrowHelper3, while
 * createOrNull returns null for it.
 */
package unnamed;

public final class TypeFactory2 {
    public static final TypeFactory2 INSTANCE = new TypeFactory2();

    public final AbstractModelBinding create(Class<? extends AbstractModelBinding> type) {
        AbstractModelBinding createOrNull = createOrNull(type);
        if (createOrNull != null) {
            return createOrNull;
        }
        ThrowHelper3.throwIllegalArgument("Unknown type: ", type);
        return null;
    }

    public final AbstractModelBinding createOrNull(Class<? extends AbstractModelBinding> cls) {
        // Exact class equality, so a subclass of a listed type is not matched.
        if (KotlinStubsKt.objectsEqual(cls, RewardedPromoSession.class)) {
            return new RewardedPromoSession();
        }
        if (KotlinStubsKt.objectsEqual(cls, ProUpgradeState.class)) {
            return new ProUpgradeState();
        }
        if (KotlinStubsKt.objectsEqual(cls, ProModeSettings.class)) {
            return new ProModeSettings();
        }
        return null;
    }
}
