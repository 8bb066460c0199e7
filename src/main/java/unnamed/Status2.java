/*
 * Registration status value holding path, title, name, url, size and timestamp, built through an
 * abstract Builder that Status2Impl implements. The state predicates compare getState against
 * single states. Each with, mark, fail and clear method starts from toBuilder, sets only its
 * listed fields and calls build, so fields it does not set come from the current value.
 */
package unnamed;

public abstract class Status2 {
    public abstract Registration.Status getState();
    public abstract String getPath();
    public abstract String getTitle();
    public abstract String getName();
    public abstract String getUrl();
    public abstract long getSize();
    public abstract long getTimestamp();
    public abstract Builder toBuilder();

    /**
     * Built during class initialization from the builder() defaults, so it is in ATTEMPT_MIGRATION
     * with size and timestamp 0.
     */
    public static Status2 defaultStatus = Status2.builder().build();

    public abstract static class Builder {
        public abstract Builder setState(Registration.Status state);
        public abstract Builder setPath(String path);
        public abstract Builder setTitle(String title);
        public abstract Builder setName(String name);
        public abstract Builder setUrl(String url);
        public abstract Builder setSize(long size);
        public abstract Builder setTimestamp(long timestamp);
        public abstract Status2 build();
    }

    public static Builder builder() {
        // Only size, state and timestamp are preset; the other fields are not set here.
        return new Status2Impl.Builder()
                .setSize(0)
                .setState(Registration.Status.ATTEMPT_MIGRATION)
                .setTimestamp(0);
    }

    public boolean isPending() {
        // Counts both NOT_GENERATED and ATTEMPT_MIGRATION, so a migrating status is also pending.
        return this.getState() == Registration.Status.NOT_GENERATED
                || this.getState() == Registration.Status.ATTEMPT_MIGRATION;
    }

    public boolean isMigrating() {
        return this.getState() == Registration.Status.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return this.getState() == Registration.Status.REGISTERED;
    }

    public boolean isUnregistered() {
        return this.getState() == Registration.Status.UNREGISTERED;
    }

    public boolean isRegisterError() {
        return this.getState() == Registration.Status.REGISTER_ERROR;
    }

    public Status2 withFields(
            String title,
            long createdTime,
            long source
    ) {
        // The source argument is stored as the size.
        return toBuilder()
                .setTitle(title)
                .setTimestamp(createdTime)
                .setSize(source)
                .build();
    }

    public Status2 markNotGenerated() {
        return toBuilder()
                .setState(Registration.Status.NOT_GENERATED)
                .build();
    }

    /**
     * Records the destination path together with the error state.
     */
    public Status2 failRegistration(String destFileAbsolutePath) {
        return toBuilder()
                .setPath(destFileAbsolutePath)
                .setState(Registration.Status.REGISTER_ERROR)
                .build();
    }

    public Status2 withRegistered(String name, String url, long size, String title, long timestamp) {
        return toBuilder()
                .setName(name)
                .setState(Registration.Status.REGISTERED)
                .setTitle(title)
                .setUrl(url)
                .setTimestamp(timestamp)
                .setSize(size)
                .build();
    }

    public Status2 withUnregistered(String key) {
        // The key is stored as the name.
        return this.toBuilder()
                .setName(key)
                .setState(Registration.Status.UNREGISTERED)
                .build();
    }

    /**
     * Only the title is replaced, with null; name, url and the other fields keep their values.
     */
    public Status2 clearTitle() {
        return toBuilder()
                .setTitle(null)
                .build();
    }

}
