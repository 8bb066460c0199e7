/*
 * Parses a string into a JsonEntity with help from a PurchaseReflector, and may throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonEntityParser {
 JsonEntity parse(PurchaseReflector purchaseReflector, String str) throws JSONException;
}
