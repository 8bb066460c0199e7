/*
 * Returns a new mutable list on each call, holding a DemoItemA and then a DemoItemB.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DefaultInitializers extends DirHandler {
    @Override
    public List<ItemDecorationKey> createInitializers() {
        List<ItemDecorationKey> res = new ArrayList<>();
        res.add(new DemoItemA());
        res.add(new DemoItemB());
        return res;
    }
}
