/*
 * Makes a forwarding collection serializable. It writes the delegate collection after the default
 * fields and reads it back in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public abstract class SerializableCollectionWrapper extends ForwardingCollection implements Serializable {
  private static final long serialVersionUID = 6249888059822088500L;
  
  public SerializableCollectionWrapper(Collection collection) {
    super(collection);
  }
  
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // The delegate is read after the default fields, matching writeObject. Its elements must
    // themselves be serializable for the write to succeed.
    this.delegate = (Collection) stream.readObject();
  }
  
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject(delegate);
  }
}
