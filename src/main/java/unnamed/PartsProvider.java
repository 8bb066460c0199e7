package unnamed;

import java.util.Map;

public interface PartsProvider extends Owner2 {
    Map<String, Object> getParts();
}
