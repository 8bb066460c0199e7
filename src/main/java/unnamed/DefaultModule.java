/*
 * When constructed, registers SettingsModule and then ImportFontComp into this ActionContext
 * through addItemDefault. Marker only pairs a no-argument constructor with one that takes Kotlin's
 * DefaultConstructorMarker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultModule extends ActionContext {
	public static final Marker DEFAULT = new Marker(null);

	public DefaultModule() {
      ActionContext.addItemDefault(this, new SettingsModule(), null, 2, null);
      ActionContext.addItemDefault(this, new ImportFontComp(), null, 2, null);
   }

	public static final class Marker {
	   public Marker() {
	   }

	   public Marker(DefaultConstructorMarker $constructor_marker) {
	      this();
	   }
	}
}
