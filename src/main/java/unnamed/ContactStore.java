/*
 * Contact storage declared in Kotlin suspend style: each method takes a Continuation and returns
 * Object. Lookups by key or name deliver an EditRecord, listPage delivers a list of records for an
 * int argument, and save or saveAll deliver Unit once written.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContactStore {
    Object findByKey(String key, Continuation<? super EditRecord> continuation);

    Object findByName(String name, Continuation<? super EditRecord> continuation);

    /**
     * The int is passed through unchanged, and its meaning is set by implementations.
     */
    Object listPage(int i, Continuation<? super List<EditRecord>> continuation);

    Object save(EditRecord editRecord, Continuation<? super Unit> continuation);

    Object saveAll(List<EditRecord> list, Continuation<? super Unit> continuation);
}
