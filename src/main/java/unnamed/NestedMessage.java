/*
 * Presents a wrapped StoredMessage under its own MessageData, attributes and label. Queries such
 * as count, number, content, existence, validity and draft state are forwarded to the wrapped
 * message. Size is answered from this object's own info instead. Flag changes are refused on every
 * call.
 */
package unnamed;

import jakarta.mail.FolderClosedException;
import jakarta.mail.MessageRemovedException;
import jakarta.mail.MethodNotSupportedException;

import org.eclipse.angus.mail.iap.ProtocolException;

public class NestedMessage extends StoredMessage {
   public StoredMessage delegate;

   /**
    * The name and the type are copied from the delegate when the object is built. Info, attributes
    * and label are inherited fields that are set here.
    */
   public NestedMessage(StoredMessage delegate, MessageData info, FolderAttributes attributes, String label) {
      super(delegate.getFullName());
      this.delegate = delegate;
      this.info = info;
      this.attributes = attributes;
      this.label = label;
      this.setType(delegate.getType());
   }

   @Override
   public int getMessageCount() {
      return this.delegate.getMessageCount();
   }

   @Override
   public boolean isExpunged() {
      return this.delegate.isExpunged();
   }

   @Override
   public boolean exists() throws FolderClosedException {
      return this.delegate.exists();
   }

   @Override
   public int getSize() {
      // The size comes from this message's own info, so it can differ from the delegate's size.
      return this.info.size;
   }

   @Override
   public boolean isDraft() {
      return this.delegate.isDraft();
   }

   @Override
   public void checkValid() throws MessageRemovedException {
      this.delegate.checkValid();
   }

   @Override
   public synchronized void setFlags(MessageFlags flag, boolean set) {
      try {
         // The checked MethodNotSupportedException is rethrown through sneakyThrow, because
         // setFlags declares no checked exceptions.
         throw new MethodNotSupportedException("Cannot set flags on this nested message");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int getNumber() {
      return this.delegate.getNumber();
   }

   @Override
   public Object getContent() {
      return this.delegate.getContent();
   }

   @Override
   public ApiStub getFolderInfo() throws FolderClosedException, ProtocolException {
      return this.delegate.getFolderInfo();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception travels up unchanged. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
