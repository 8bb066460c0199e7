/*
 * Plain holder filled through its public fields; isDone reports initialized, getMessageType
 * returns unknownFields and getMessageInfo returns descriptor, with no checks or copying.
 */
package unnamed;

public final class ProtoMessageData implements MessageSource {
   public boolean initialized;
   public com.google.protobuf.continue_ unknownFields;
   public int[] offsets;
   public com.google.protobuf.while_[] entries;
   public Syntax descriptor;

   public int[] getOffsets() {
      return offsets;
   }

   public com.google.protobuf.while_[] getEntries() {
      return entries;
   }

   @Override
   public boolean isDone() {
      return initialized;
   }

   @Override
   public com.google.protobuf.continue_ getMessageType() {
      return unknownFields;
   }

   @Override
   public Syntax getMessageInfo() {
      return descriptor;
   }
}
