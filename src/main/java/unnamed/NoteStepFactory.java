package unnamed;

/**
 * Creates the note screen's steps (NoteActivity's presenters) from their class keys, as
 * ActionFactory does for the main screen.
 */
public final class NoteStepFactory {

    public static final NoteStepFactory INSTANCE = new NoteStepFactory();

    /**
     * Unknown keys fail with "Unknown type"; null comes back only if that failure returns.
     */
    public final NoteBaseFragment createOrThrow(final Class<? extends NoteBaseFragment> key) {
        key.getClass();
        NoteBaseFragment step = create(key);
        if (step != null) {
            return step;
        }
        Failures3.fail("Unknown type: ", key);
        return null;
    }

    /**
     * Matches each known class in turn; any other key yields null.
     */
    public final NoteBaseFragment create(final Class<? extends NoteBaseFragment> key) {
        key.getClass();
        if (Objects2.isEqual(key, SplashRouter.class)) {
            return new SplashRouter();
        } else if (Objects2.isEqual(key, UpgradePromptState.class)) {
            return new UpgradePromptState();
        } else if (Objects2.isEqual(key, AnalyticsActivity.class)) {
            return new AnalyticsActivity();
        }
        return null;
    }
}
