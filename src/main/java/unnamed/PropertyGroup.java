/*
 * Immutable pair of a PropertyKind and a values object, with value equality, hashing and a
 * readable form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyGroup {
  public final PropertyKind type;

  public final com.posthog.internal.try_ values;

  public PropertyGroup(PropertyKind type, com.posthog.internal.try_ values) {
    this.type = type;
    this.values = values;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PropertyGroup)) return false;
    PropertyGroup grp = (PropertyGroup)other;
    // The type is compared by identity, while values go through Intrinsics.areEqual, which accepts
    // nulls on either side.
    if (type != grp.type) return false;
    if (!Intrinsics.areEqual(values, grp.values)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Null fields count as 0, so a group with both fields null hashes to 0.
    return ((((type==null?0:type.hashCode())*31)+(values==null?0:values.hashCode())));
  }

  @Override
  public String toString() {
    return "PropertyGroup(type="+type+", values="+values+")";
  }
}
