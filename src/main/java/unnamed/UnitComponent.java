/*
 * Abstract base that holds a name and an AdUnit, with subclasses implementing initialize.
 */
package unnamed;

import android.content.Context;

public abstract class UnitComponent {
    public String name;
    public AdUnit unit;

    public final AdUnit getUnit() {
        AdUnit adUnit = this.unit;
        if (adUnit != null) {
            return adUnit;
        }
        // Reading before setUnit reports an uninitialized-property error instead of returning a
        // unit.
        KotlinStubsKt.throwLateinitNotInitialized("unit");
        return null;
    }

    public final void setUnit(AdUnit adUnit) {
        adUnit.getClass();
        this.unit = adUnit;
    }

    public abstract void initialize(Context context, UnitEventCallbacks callbacks);


    public final void setName(String name) {
        name.getClass();
        this.name = name;
    }
}
