/*
 * Read-only view of a request: its code, status, method, target, callback map and request.
 */
package unnamed;

public interface RequestInfo {

    int getCode();

    StringMultiMap getCallback();

    int getStatus();

    String getMethod();

    String getTarget();

    Labeled5 getRequest();
}
