/*
 * Raw List interface extended with a ByteString add method, an index lookup and asUnmodifiable.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List {

    void addElement(androidx.datastore.preferences.protobuf.ByteString value);

    Object getElement(int index);

    List<?> asUnmodifiable();

}
