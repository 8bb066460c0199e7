/*
 * Abstract result carrying a status, a message and a duration in milliseconds, built through an
 * abstract Builder. builder() returns Result5Impl's builder with the duration already set to 0, so
 * callers may omit it.
 */
package unnamed;

public abstract class Result5 {
    public abstract Status getStatus();

    public abstract String getMessage();
    public abstract long getDurationMillis();

    public enum Status {
        OK, BAD_CONFIG, AUTH_ERROR
    }

    public abstract static class Builder {
        public abstract Builder setStatus(Status status);

        public abstract Builder setMessage(String v);
        public abstract Builder setDurationMillis(long v);

        public abstract Result5 build();
    }

    public static Result5.Builder builder() {
        return new Result5Impl.Builder().setDurationMillis(0L);
    }
}
