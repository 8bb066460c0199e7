package unnamed;

public class MessageSender {

    public String message;

    public MessageSender(String message) {
        this.message = message;
    }

    /**
     * Writes the value 4 followed by the message to the given output.
     */
    public void send(ByteSource4 buf) {
        // Readers must read this int before the string.
        buf.writeInt(4);
        buf.writeString(message, Encodings.TEXT);
    }
}
