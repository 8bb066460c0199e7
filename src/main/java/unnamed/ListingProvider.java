package unnamed;

import java.util.List;

/** How to get a listing of resources from the node or container. */
public interface ListingProvider {
  /** Returns a listing of names of child resources. */
  List<String> listNames(AuthCredentials path);

  /** Returns a listing of entries for child resources. */
  List<EmailAddress> listEntries(AuthCredentials file);
}
