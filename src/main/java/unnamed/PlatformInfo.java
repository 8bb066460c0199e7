/*
 * Describes a platform by its type and type info. It is built through the builder that create
 * returns from PlatformInfoFactory, and each setter returns the builder so calls can be chained
 * before build.
 */
package unnamed;

public abstract class PlatformInfo {

    public static PlatformBuilder create() {
        return new PlatformInfoFactory.Builder();
    }

    public abstract PlatformType getPlatformType();

    public abstract RequestContext2 getTypeInfo();

    public enum PlatformType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        public final int code;

        PlatformType(int code) {
            this.code = code;
        }

        /**
         * Returns a new array on each call, so a caller can change it without touching the
         * constants.
         */
        public static PlatformType[] all() {
            return new PlatformType[]{UNKNOWN, ANDROID_FIREBASE};
        }
    }

    public static abstract class PlatformBuilder {

        public abstract PlatformBuilder setPlatformType(PlatformType platformType);

        public abstract PlatformBuilder setTypeInfo(RequestContext2 typeInfo);

        public abstract PlatformInfo build();

    }
}
