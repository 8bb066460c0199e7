/*
 * A ParameterSet fixed to one preset group of five constructor values.
 */
package unnamed;

public class DefaultSizeConfig extends ParameterSet {
    public DefaultSizeConfig() {
        super(677, 11, 32, 32, 32);
    }
}
