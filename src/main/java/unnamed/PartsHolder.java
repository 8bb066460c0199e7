/*
 * A ParamMap that also exposes its list of FileItem2 parts.
 */
package unnamed;

import java.util.List;

public interface PartsHolder extends ParamMap {
   List<FileItem2> getParts();
}
