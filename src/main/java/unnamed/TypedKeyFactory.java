/*
 * Creates ValueStore.Key2 keys from a name, with one method per value type: string set, float,
 * int, boolean, long, byte array, string and double. Each call builds a new key, and the type
 * argument only fixes the compile-time type.
 */
package unnamed;

import java.util.Set;

public final class TypedKeyFactory {
 public static final ValueStore.Key2<Set<String>> stringSetKey(String name) {
  return new ValueStore.Key2<>(name);
 }

 public static final ValueStore.Key2<Float> floatKey(String name) {
  return new ValueStore.Key2<>(name);
 }

 public static final ValueStore.Key2<Integer> intKey(String name) {
  return new ValueStore.Key2<>(name);
 }

 public static final ValueStore.Key2<Boolean> booleanKey(String name) {
  return new ValueStore.Key2<>(name);
 }

 public static final ValueStore.Key2<Long> longKey(String name) {
  return new ValueStore.Key2<>(name);
 }

 public static final ValueStore.Key2<byte[]> byteArrayKey(String name) {
  return new ValueStore.Key2<>(name);
 }

 public static final ValueStore.Key2<String> stringKey(String name) {
  return new ValueStore.Key2<>(name);

 }

 public static final ValueStore.Key2<Double> doubleKey(String name) {
  return new ValueStore.Key2<>(name);
 }
}
