package unnamed;

import kotlin.text.StringsKt;

/**
 * Singleton factory creating {@link AccountSettings} for email connections.
 */
public final class EmailAccountFactory extends BackupController<AccountSettings> {

    /**
     * One shared instance, but createInstance returns a new AccountSettings on each call.
     */
    public static final EmailAccountFactory INSTANCE = new EmailAccountFactory();

    public static final ConnectionType TYPE = ConnectionType.EMAIL;

    /**
     * @return The [ConnectionType.EMAIL] enum constant.
     */
    @Override
    public ConnectionType getStorageConfig() {
        return TYPE;
    }

    /**
     * Builds the target string from a task result.
     * <p>
     * If the result holds a [LoginRequest], its host and path are joined with exactly one slash.
     * Otherwise, it delegates to the superclass behavior.
     */
    @Override
    public String extractValue(TaskResult2 i) {
        Object path = i.getValue();
        if (path instanceof LoginRequest v) {
            String relative = v.getHost();
            String temp = v.getPath();
            if (!StringsKt.endsWith(relative, "/", false)) {
                relative = relative + "/";
            }
            return relative + StringsKt.removePrefix(temp, "/");
        }
        // A result without a LoginRequest, including a null value, uses the superclass behavior.
        return super.extractValue(i);
    }

    /**
     * Creates a new [AccountSettings] with a fresh [TargetSettings] set as its target.
     */
    @Override
    public AccountSettings createInstance() {
        AccountSettings settings = new AccountSettings();
        // Each settings object gets its own new TargetSettings, never a shared one.
        settings.setTarget(new TargetSettings());
        return settings;
    }
}
