/*
 * Turns a multistatus response into SardineResource objects, one for each response entry whose
 * href parses.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.model.Response;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class SardineResourceReader implements Reader2<List<SardineResource>> {

    @Override
    public List<SardineResource> read(Response2 response2) {
        List<Response> responses = new MultistatusResponseHandler().handleResponse(response2).getResponse();
        // Sized to the entry count, the most it can hold.
        List<SardineResource> sardines = new ArrayList<>(responses.size());
        for (Response response: responses) {
            // An entry whose constructor throws URISyntaxException is dropped, so the result can
            // be shorter than the response list or empty.
            try {
                SardineResource resource = new SardineResource(response);
                sardines.add(resource);
            } catch (URISyntaxException e) {
                String.format("Ignore resource with invalid URI %s", response.getHref());
            }
        }
        return sardines;
    }
}
