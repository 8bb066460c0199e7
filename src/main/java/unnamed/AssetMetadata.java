/*
 * Read-only contract exposing an asset's names, title, duration, skip flag, config and keyed
 * values.
 */
package unnamed;

public interface AssetMetadata {
  String getFileName();

  Body getConfig();

  boolean isSkipped();

  int getDuration();

  String getName();

  String getTitle();

  String getValue(String key);
}
