/*
 * Resource that imports content from request parameters and uploaded files, returning a string,
 * and may reject the request as bad or unauthorized.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;

import java.util.Map;

public interface ResourceImporter extends ContentResource {

    String importResource(Map<String, String> parameters, Map<String, FileEntry3> files)
        throws BadRequestException, NotAuthorizedException;

}
