/*
 * Immutable ad metadata whose identity is its key alone: equals, hashCode and toString use only
 * key. Two instances with the same key but different labels, icons or colors compare equal and
 * collapse to one entry in sets and map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdMeta {
  public final String color;
  public final String description;
  public final String extra;
  public final String iconUrl;
  public final String key;
  public final String label;
  public final String shortLabel;

  public NativeAdMeta(String key, String label, String description, String iconUrl, String shortLabel, String color, String extra) {
    this.key = key;
    this.label = label;
    this.description = description;
    this.iconUrl = iconUrl;
    this.shortLabel = shortLabel;
    this.color = color;
    this.extra = extra;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getIconUrl() {
    return this.iconUrl;
  }

  public final String getLabel() {
    return this.label;
  }

  public final String getShortLabel() {
    return this.shortLabel;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    // Intrinsics.areEqual compares the keys null-safely, so two null keys count as equal here.
    return !(other instanceof NativeAdMeta) ? false : Intrinsics.areEqual(((NativeAdMeta)other).key, this.key);
  }

  @Override
  public int hashCode() {
    // A null key throws NullPointerException here, though equals tolerates it.
    return this.key.hashCode();
  }

  @Override
  public String toString() {
    return this.key;
  }
}
