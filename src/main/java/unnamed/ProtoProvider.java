/*
 * Supplies an object of the protobuf goto_ type through a single invoke call.
 */
package unnamed;

public interface ProtoProvider {
    com.google.protobuf.goto_ invoke();
}
