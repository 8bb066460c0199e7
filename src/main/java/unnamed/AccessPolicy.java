package unnamed;

/**
 * Determines if a given class is allowed.
 */
public interface AccessPolicy {

    /**
     * Return a decision on whether a given class type should be allowed.
     */
    AccessDecision check(Class<?> objectClass);

    enum AccessDecision {
        ALLOW,

        INDECISIVE,

        BLOCK_INACCESSIBLE,

        BLOCK_ALL;

        /**
         * Builds a new array on every call, in declaration order.
         */
        public static AccessDecision[] decisions() {
            return new AccessDecision[]{ALLOW, INDECISIVE, BLOCK_INACCESSIBLE, BLOCK_ALL};
        }
    }
}
