/*
 * Answers listing requests with fixed values chosen by the runtime type of the credentials passed
 * in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultProvider implements ListingProvider {
    public static final Logger3 LOGGER= ux4.final__2(DefaultProvider.class);

    @Override
    public List<String> listNames(AuthCredentials item) {
        // ConfigProvider2 credentials get two names and all others get one. Each call returns a
        // new list that the caller can change.
        if(item instanceof ConfigProvider2){
            return new ArrayList<>(Arrays.asList("1","2"));
        }
        return new ArrayList<>(Arrays.asList("1"));
    }

    @Override
    public List<EmailAddress> listEntries(AuthCredentials item) {
        // Only FileItem credentials yield an entry; any other type returns null, which callers
        // must handle.
        if(item instanceof FileItem){
            final ArrayList<EmailAddress> names= new ArrayList<>();
            names.add( new EmailAddress(DavNamespaces.namespace.getValue(),"collection"));
            return names;
        }
        return null;
    }
}
