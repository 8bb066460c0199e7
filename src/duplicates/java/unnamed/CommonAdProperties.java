/*
 * Holds an ad configuration: an on/off switch, a retry count, and per-platform maps of ad sources
 * and unit lists. While the switch is off, both lookups return null whatever the maps contain.
 * When on, getAdUnits converts each stored UnitProperty into a UnitInfo on every call. equals,
 * hashCode and toString cover all four fields, so two instances with equal maps compare equal. The
 * second constructor fills in defaults chosen by a bitmask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CommonAdProperties implements AdConfig {
   public final boolean enabled;
   public final int tryTimes;
   public final Map<String, AdSource> sources;
   public final Map<String, List<UnitProperty>> units;

   public CommonAdProperties(boolean enabled, int tryTimes, Map<String, AdSource> sources, Map<String, ? extends List<UnitProperty>> units) {
      this.sources = sources;
      // The cast only changes the wildcard type; the caller's map reference is stored as is, so
      // later changes to that map show through here.
      this.units = (Map<String, List<UnitProperty>>) (Map) units;
      this.enabled = enabled;
      this.tryTimes = tryTimes;
   }

   @Override
   public AdSource getSource(String platform) {
      // Null means either that the config is off or that the platform has no source, and callers
      // cannot tell which.
      return !this.getEnabled() ? null : this.sources.get(platform);
   }

   @Override
   public List<UnitInfo> getAdUnits(String platform) {
      if (!this.getEnabled()) {
         return null;
      } else {
         List<UnitProperty> platformUnits = this.units.get(platform);
         if (platformUnits != null) {
            // The list is presized to the unit count, since exactly one UnitInfo is added per
            // UnitProperty.
            ArrayList<UnitInfo> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(platformUnits, 10));
            for (UnitProperty unit : platformUnits) {
               result.add(unit.toUnitInfo());
            }

            return result;
         } else {
            // An unknown platform gives null, not an empty list.
            return null;
         }
      }
   }

   @Override
   public boolean getEnabled() {
      return this.enabled;
   }

   @Override
   public int getTryTimes() {
      return this.tryTimes;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public CommonAdProperties(boolean enabled, int tryTimes, Map sources, Map units, int mask, DefaultConstructorMarker marker) {
      // Example: mask 6 (bits 2 and 4) keeps the given enabled flag and units but uses tryTimes 1
      // and an empty sources map; mask 0 keeps all four arguments.
      this((mask & 1) != 0 ? true : enabled,
              (mask & 2) != 0 ? 1 : tryTimes,
              (mask & 4) != 0 ? MapsKt.emptyMap() : sources,
              (mask & 8) != 0 ? MapsKt.emptyMap() : units);
   }

   @Override
   public String toString() {
      return "CommonAdProperties(enabled=" + this.getEnabled() + ", tryTimes=" + this.getTryTimes() + ", sources=" + this.sources + ", units=" + this.units + ")";
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier chain over the same four fields that equals compares, so
      // equal objects hash alike.
      return ((Boolean.hashCode(this.getEnabled()) * 31 + Integer.hashCode(this.getTryTimes())) * 31 + this.sources.hashCode()) * 31 + this.units.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommonAdProperties)) {
         return false;
      } else {
         CommonAdProperties properties = (CommonAdProperties)other;
         if (this.getEnabled() != properties.getEnabled()) {
            return false;
         } else if (this.getTryTimes() != properties.getTryTimes()) {
            return false;
         } else if (!Intrinsics.areEqual(this.sources, properties.sources)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.units, properties.units);
         }
      }
   }
}
