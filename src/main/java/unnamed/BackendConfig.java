/*
 * Describes a backend configuration (project ID, region, API key, status and a Result5 policy) as
 * an abstract value type whose instances come from a Builder. builder() returns a new
 * AutoBackendConfig.AutoBuilder, so the concrete storage and any build checks live in that class.
 */
package unnamed;

public abstract class BackendConfig {
    public static BackendConfig.Builder builder() {
        return new AutoBackendConfig.AutoBuilder();
    }

    /**
     * Two values only, set through Builder.setStatus to mark the configuration usable or not.
     */
    public enum ConfigStatus {
        OK,
        BAD_CONFIG,
    }

    public abstract String getProjectId();

    public abstract String getRegion();

    public abstract String getApiKey();

    /**
     * The status of the Backend Config
     */
    public abstract BackendConfig.ConfigStatus getStatus();

    public abstract Result5 getPolicy();

    /**
     * Builder for Backend Config
     */
    public abstract static class Builder {
        public abstract BackendConfig.Builder setProjectId(String projectId);

        public abstract BackendConfig.Builder setRegion(String region);

        public abstract BackendConfig.Builder setApiKey(String apiKey);

        public abstract BackendConfig.Builder setStatus(BackendConfig.ConfigStatus status);

        public abstract BackendConfig.Builder setPolicy(Result5 policy);

        public abstract BackendConfig build();
    }
}
