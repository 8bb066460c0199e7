/*
 * Holds one shared protobuf super_ instance, created as a throw_ when the class loads and handed
 * out by getInstance.
 */
package unnamed;

public final class ExtensionRegistryHolder {

    public static final com.google.protobuf.super_<?> instance = new com.google.protobuf.throw_();

    public static com.google.protobuf.super_<?> getInstance() {
        return instance;
    }
}
