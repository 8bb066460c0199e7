/*
 * Abstract configuration holding an optional integer code, created through a Builder that
 * ExternalRequestContext.Builder provides.
 */
package unnamed;

public abstract class RequestConfig {

    public abstract Integer getCode();

    public static Builder builder() {
        return new ExternalRequestContext.Builder();
    }

    /**
     * Builder to create {@link RequestConfig}
     */
    public abstract static class Builder {

        public abstract Builder setCode(Integer code);

        public abstract RequestConfig build();
    }
}
