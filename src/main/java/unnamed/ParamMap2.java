/*
 * Raw Map marked with an unused type parameter.
 */
package unnamed;

import java.util.Map;

public interface ParamMap2<T> extends Map {

}
