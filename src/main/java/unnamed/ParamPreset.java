/*
 * ParameterSet preset that always passes 509, 11, 32, 32, 32 to the parent.
 */
package unnamed;

public class ParamPreset extends ParameterSet {

    public ParamPreset(){
        super(509,11,32,32,32);
    }
}
