/*
 * Static factory returning the instance produced by c54.final__2().
 */
package unnamed;

public final class DefaultInstanceProvider {

    public static final c54 createDefault(InstanceSource instanceSource) {
        c54 defaultInstance;
        defaultInstance = c54.final__2();
        return defaultInstance;
    }
}
