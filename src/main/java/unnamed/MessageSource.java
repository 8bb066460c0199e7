/*
 * Describes a message through its type, whether it is done and its message info.
 */
package unnamed;

public interface MessageSource {

    com.google.protobuf.continue_ getMessageType();

    boolean isDone();

    Syntax getMessageInfo();
}
