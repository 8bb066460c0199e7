/*
 * Single-method callback that receives a ParamMap to set up.
 */
package unnamed;

public interface Initializer2 {
    void initialize(ParamMap<?> propertySetter);
}
