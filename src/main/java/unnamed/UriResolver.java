/*
 * Declares resolving an item into child link maps, which may throw URISyntaxException, and getting
 * an item's set of handlers.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Set;

public abstract interface UriResolver
{
  public abstract List<ChildLinkMap> resolve(Serializable2 item, int index, RuleSet ruleSet, String value)
    throws URISyntaxException;
  
  public abstract Set<EmailAddress> getHandlers(Serializable2 item);
}
