/*
 * Pairs a ParameterSet with the BaseFlag state, which the caller passes in as parameterUse.
 */
package unnamed;

public class FlagParameters extends BaseFlag {
    public final ParameterSet parameters;

    public FlagParameters(boolean parameterUse, ParameterSet parameters) {
        super(parameterUse);
        this.parameters = parameters;
    }

    public ParameterSet getParameters() {
        return parameters;
    }
}
