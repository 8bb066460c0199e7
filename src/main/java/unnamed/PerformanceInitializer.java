package unnamed;

public final class PerformanceInitializer implements Builder2.Action {

    public static final DebugLogger LOGGER = DebugLogger.getInstance();

    @Override
    public void perform() {
        // getInstance throws IllegalStateException when the app is not initialized. The error is
        // logged instead of propagated, so this step does not fail.
        try {
            DefaultAppHolder.getInstance();
        } catch (IllegalStateException ex) {
            LOGGER.infoFormatted("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[]{ex});
        }
    }
}
