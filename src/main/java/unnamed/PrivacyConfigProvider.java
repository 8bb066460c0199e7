package unnamed;

/**
 * Provides the privacy configuration made of three key lists.
 */
public final class PrivacyConfigProvider implements ValueProvider4 {
    @Override
    public PrivacyConfig invoke() {
        // Builds a new config on every call; the middle list holds only "value".
        return new PrivacyConfig(
                ListUtils.listOf(new String[]{"privacy", "unity", "pipl"}),
                Lists3.singletonList("value"),
                ListUtils.listOf(new String[]{"ts", "exclude", "pii", "nonBehavioral", "nonbehavioral"})
        );
    }
}
