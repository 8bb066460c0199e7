package unnamed;

/**
 * The post-start prompt rules by id, as MainPostPolicy asks for them.
 */
public final class Agreement {
    public static final Agreement registry = new Agreement();

    /**
     * Valid ids are 2, 3 and 4; any other id fails.
     */
    public final ActivityAdGate fromId(int id) {
        switch (id) {
            case 2: return new ActivityGuard();
            case 3: return new PromoRule();
            case 4: return new ActivityActionRule();
        }
        IntArgumentErrors.fail("Unknown id: ", id);
        return null;
    }
}
