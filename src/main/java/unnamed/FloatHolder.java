/*
 * Mutable float box that starts at 0, with a getter and a setter.
 */
package unnamed;

public class FloatHolder {
	
	public float value = 0;
	
	public FloatHolder() {
	}
	
	public float getValue() {
		return value;
	}
	
	public void setValue(float value) {
		this.value = value;
	}
}
