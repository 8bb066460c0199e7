/*
 * Maps a WebDAV multistatus response to WebDavResult objects. MultistatusResponseHandler parses
 * the response, each resource is converted in turn, and a resource whose URI fails to parse is
 * skipped, so the list can be shorter than the response.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.model.Response;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ResourceListParser implements Mapper<List<WebDavResult>> {
    @Override
    public List<WebDavResult> map(Response2 input) {
        List<Response> resources = new MultistatusResponseHandler().map(input).getResponse();
        
        // The list is sized for the case where every resource converts.
        List<WebDavResult> results = new ArrayList<>(resources.size());
        for (Response resource : resources) {
            try {
                WebDavResult webDavResult = new WebDavResult(resource);
                results.add(webDavResult);
            }
            catch (URISyntaxException e) {
                String.format("Ignore resource with invalid URI %s", resource.getHref());
            }
        }
        
        return results;
    }
}
