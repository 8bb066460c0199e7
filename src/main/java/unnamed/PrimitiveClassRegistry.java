/*
 * Builds a map from Kotlin class objects to codecs for strings, chars, numbers, booleans, their
 * primitive arrays, LongId, UInt, UShort, UByte, Unit and Void. Each key comes from converting a
 * Java class through ReflectionHolder.kotlinClass. Each value comes from a DescriptorBuilder
 * factory, some of which are given a companion or singleton. Six further entries sit in separate
 * try blocks, so a class missing at runtime drops only its own entry. The returned map holds the
 * fixed entries plus whichever optional ones succeeded.
 */
package unnamed;

import kotlin.reflect.KClass;
import java.util.Map;
import kotlin.Unit;

public final class PrimitiveClassRegistry {
    public static final Map<KClass<?>, ArrayCodec<?>> buildPrimitiveClassRegistry() {
        // A raw map lets codecs of different element types share one map without casts.
        Map map = MapBuilders.newHashMap();
        map.put(ReflectionHolder.kotlinClass(String.class), DescriptorBuilder.stringDescriptor(SharedInstanceHolder.instance));
        // Scalar keys use the primitive TYPE class, while array keys use array classes such as
        // char[].class.
        map.put(ReflectionHolder.kotlinClass(Character.TYPE), DescriptorBuilder.charDescriptor(Singleton2.INSTANCE));
        map.put(ReflectionHolder.kotlinClass(char[].class), DescriptorBuilder.charArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(Double.TYPE), DescriptorBuilder.doubleDescriptor(Singleton3.instance));
        map.put(ReflectionHolder.kotlinClass(double[].class), DescriptorBuilder.doubleArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(Float.TYPE), DescriptorBuilder.floatDescriptor(FloatHolder.INSTANCE));
        map.put(ReflectionHolder.kotlinClass(float[].class), DescriptorBuilder.floatArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(Long.TYPE), DescriptorBuilder.longDescriptor(DefaultHolder2.instance));
        map.put(ReflectionHolder.kotlinClass(long[].class), DescriptorBuilder.longArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(LongId.class), DescriptorBuilder.longIdDescriptor(LongId.Companion));
        map.put(ReflectionHolder.kotlinClass(Integer.TYPE), DescriptorBuilder.intDescriptor(IntHolder.INSTANCE));
        map.put(ReflectionHolder.kotlinClass(int[].class), DescriptorBuilder.intArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(UInt.class), DescriptorBuilder.unsignedIntDescriptor(UInt.Companion));
        map.put(ReflectionHolder.kotlinClass(Short.TYPE), DescriptorBuilder.shortDescriptor(SingletonHolder3.instance));
        map.put(ReflectionHolder.kotlinClass(short[].class), DescriptorBuilder.shortArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(UShort.class), DescriptorBuilder.unsignedShortDescriptor(UShort.Companion));
        map.put(ReflectionHolder.kotlinClass(Byte.TYPE), DescriptorBuilder.byteDescriptor(SingletonHolder2.instance));
        map.put(ReflectionHolder.kotlinClass(byte[].class), DescriptorBuilder.byteArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(UByte.class), DescriptorBuilder.unsignedByteDescriptor(UByte.Companion));
        map.put(ReflectionHolder.kotlinClass(Boolean.TYPE), DescriptorBuilder.booleanDescriptor(EmptyHolder.INSTANCE));
        map.put(ReflectionHolder.kotlinClass(boolean[].class), DescriptorBuilder.booleanArrayDescriptor());
        map.put(ReflectionHolder.kotlinClass(Unit.class), DescriptorBuilder.unitDescriptor(Unit.INSTANCE));
        map.put(ReflectionHolder.kotlinClass(Void.class), DescriptorBuilder.voidDescriptor());
        // The following types may be absent at runtime; missing ones are skipped.
        try {
            // The dead throw makes catching the checked ClassNotFoundException legal, since
            // nothing else in the block declares it.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // If Duration2 cannot be loaded, the empty catch skips only this put, and the later
            // optional entries are still tried.
            map.put(ReflectionHolder.kotlinClass(Duration2.class), DescriptorBuilder.durationDescriptor(Duration2.Companion));
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ReflectionHolder.kotlinClass(ULongArrayCollection.class), DescriptorBuilder.ulongArrayDescriptor());
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ReflectionHolder.kotlinClass(UIntArrayCollection.class), DescriptorBuilder.uintArrayDescriptor());
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ReflectionHolder.kotlinClass(UShortCollection.class), DescriptorBuilder.ushortArrayDescriptor());
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ReflectionHolder.kotlinClass(ULong.class), DescriptorBuilder.ulongDescriptor());
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ReflectionHolder.kotlinClass(TimeSpan.class), DescriptorBuilder.timeSpanDescriptor(TimeSpan.Companion));
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        // The map built above is passed through MapBuilders.unmodifiableMap rather than returned
        // directly.
        return MapBuilders.unmodifiableMap(map);
    }
}
