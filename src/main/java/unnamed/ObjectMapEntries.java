/*
 * Fixes IteratorBase to Map.Entry<Object,Object> and Object without adding behavior.
 */
package unnamed;

import java.util.Map;

public class ObjectMapEntries extends IteratorBase<Map.Entry<Object,Object>,Object>
{
}
