/*
 * Response handler that only runs checkResponse and yields null as its Void result.
 */
package unnamed;

public class VoidTask extends SardineResponseChecker<Void> {
  @Override
  public Void handle(ReadRequest response) {
    checkResponse(response);
    return null;
  }
}
