/*
 * Read-only view of a domain name, a count and a parameter payload.
 */
package unnamed;

public interface DomainInfo {
  String getDomain();
  int getCount();
  ParamMap getPayload();
  @Override
  String toString();
}
