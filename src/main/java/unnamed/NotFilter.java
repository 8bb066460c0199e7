/*
 * A BaseFilter with a default value fixed at 6 that negates the Boolean values it receives.
 */
package unnamed;

public final class NotFilter extends BaseFilter {
    public final int defaultValue;

    @Override
    public int getDefaultValue() {
		return this.defaultValue;
    }

    @Override
    public boolean acceptValue(Object value) {
		// The value must be a non-null Boolean: true gives false and false gives true.
		return accept(((Boolean) value).booleanValue());
    }
	
    public boolean accept(boolean req) {
		return !req;
    }
	
    @Override
    public boolean accept(Message6 parcel) {
		// Returns the message value's enabled flag as it is, with no negation.
		return parcel.value.isEnabled();
    }

    public NotFilter(Source2 from) {
	  super(from);
	  this.defaultValue = 6;
    }
}
