/*
 * Callback that receives one protobuf goto_ message per accept call.
 */
package unnamed;

public interface ProtoMessageListener {
	void accept(com.google.protobuf.goto_ message);
}
