/*
 * Makes a decorated collection serializable. After the default fields, writeObject writes the
 * wrapped collection as one object, and readObject reads it back into the collection field at the
 * same position, so the two methods must stay in step.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public abstract class SerializableCollection extends CollectionDecorator implements Serializable {
    private static final long serialVersionUID = 6249888059822088500L;

    public SerializableCollection(final Collection coll) {
        super(coll);
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(collection);
    }

    private void readObject(final ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        collection = (Collection) in.readObject();
    }
}
