/*
 * Base for field-by-field parcel formats. Each readX(def, fieldId) asks the subclass to position
 * on the field and returns def when readField reports it absent. Each writeX(val, fieldId) marks
 * the output field before writing the value. A nested VersionedParcelable is written as the name
 * of its Parcelizer class followed by a sub-parcel filled by that class's static write method. It
 * is read back by loading the named class and calling its static read method. Reflection lookups
 * are memoized in the three caches passed to the constructor.
 */
package unnamed;

import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.versionedparcelable.VersionedParcelable;

/**
 * Support for parcelable implementations that are read and written field by field,
 * so that they can be used in a versioned fashion.
 */
public abstract class VersionedParcel {

    /**
     * Static read methods keyed by Parcelizer class name, filled by getReadMethod.
     */
    public final IndexedHashMap<String, Method> readCache;
    /**
     * Static write methods keyed by the VersionedParcelable's class name, filled by
     * getWriteMethod.
     */
    public final IndexedHashMap<String, Method> writeCache;
    /**
     * Parcelizer classes keyed by the VersionedParcelable's class name, filled by
     * getParcelizerClass.
     */
    public final IndexedHashMap<String, Class> parcelizerCache;

    public VersionedParcel(IndexedHashMap<String, Method> readCache, IndexedHashMap<String,
            Method> writeCache, IndexedHashMap<String, Class> parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /**
     * Does nothing in this base class.
     */
    public void setSerializationFlags(boolean allowSerialization, boolean ignoreParcelables) {
    }

    // The field-id methods select the field and delegate to the abstract read and
    // write methods that subclasses implement.

    public boolean readBoolean(boolean def, int fieldId) {
        // A false readField means the field is absent, so the caller's default comes back instead
        // of a read.
        if (!readField(fieldId)) {
            return def;
        }
        return readBoolean();
    }

    public void writeBoolean(boolean val, int fieldId) {
        // Every typed writer follows this order: select the output field, then hand the value to
        // the abstract writer.
        setOutputField(fieldId);
        writeBoolean(val);
    }

    public byte[] readByteArray(byte[] def, int fieldId) {
        if (!readField(fieldId)) {
            return def;
        }
        return readByteArray();
    }

    public void writeByteArray(byte[] b, int fieldId) {
        setOutputField(fieldId);
        writeByteArray(b);
    }

    public String readString(String def, int fieldId) {
        if (!readField(fieldId)) {
            return def;
        }
        return readString();
    }

    public void writeString(String val, int fieldId) {
        setOutputField(fieldId);
        writeString(val);
    }


    public int readInt(int def, int fieldId) {
        if (!readField(fieldId)) {
            return def;
        }
        return readInt();
    }

    public void writeInt(int val, int fieldId) {
        setOutputField(fieldId);
        writeInt(val);
    }

    public <T extends VersionedParcelable> T readVersionedParcelable(T def, int fieldId) {
        if (!readField(fieldId)) {
            return def;
        }
        return readVersionedParcelable();
    }

    public void writeVersionedParcelable(VersionedParcelable p, int fieldId) {
        setOutputField(fieldId);
        writeVersionedParcelable(p);
    }

    /**
     * Query whether the input reads from a stream instead of reading all at once.
     */
    public boolean isStream() {
        // Base parcels report that they read all input at once.
        return false;
    }

    public CharSequence readCharSequence(CharSequence def, int fieldId) {
        if (!readField(fieldId)) {
            return def;
        }
        return readCharSequence();
    }

    public void writeCharSequence(CharSequence val, int fieldId) {
        setOutputField(fieldId);
        writeCharSequence(val);
    }


    public <T extends Parcelable> T readParcelable(T def, int fieldId) {
        if (!readField(fieldId)) {
            return def;
        }
        return readParcelable();
    }

    public void writeParcelable(Parcelable p, int fieldId) {
        setOutputField(fieldId);
        writeParcelable(p);
    }

    // Actual parcel calls.

    public abstract boolean readField(int fieldId);

    public abstract void setOutputField(int fieldId);

    public abstract boolean readBoolean();

    public abstract void writeBoolean(boolean val);

    public abstract byte[] readByteArray();

    public abstract void writeByteArray(byte[] b);

    public abstract String readString();

    public abstract void writeString(String val);

    public abstract int readInt();

    public abstract void writeInt(int val);

    public abstract <T extends Parcelable> T readParcelable();


    public abstract void writeParcelable(Parcelable p);

    public abstract CharSequence readCharSequence();

    public abstract void writeCharSequence(CharSequence val);

    public <T extends VersionedParcelable> T readVersionedParcelable() {
        // A null name is the marker writeVersionedParcelable writes for a null object, so it reads
        // back as null with no sub-parcel created.
        String name = readString();
        return name == null ? null : readFromParcel(name, createSubParcel());
    }

    public void writeVersionedParcelable(VersionedParcelable p) {
        if (p == null) {
            // Null is stored as a null class name, which readVersionedParcelable turns back into
            // null.
            writeString(null);
        } else {
            // The Parcelizer name goes into this parcel before the fields go into the sub-parcel,
            // matching readVersionedParcelable, which reads the name first.
            writeVersionedParcelableCreator(p);
            VersionedParcel subParcel = createSubParcel();
            writeToParcel(p, subParcel);
            // Closing the sub-parcel ends the nested field after the Parcelizer has written into
            // it.
            subParcel.closeField();
        }
    }

    /**
     * Subclasses supply the nested parcel that holds one VersionedParcelable's fields.
     */
    public abstract VersionedParcel createSubParcel();

    // Parcelizer lookup; subclasses can override the read and write entry points to customize serialization.

    public final void writeVersionedParcelableCreator(VersionedParcelable p) {
        Class<? extends VersionedParcelable> creatorType;
        try {
            creatorType = getParcelizerClass(p.getClass());
        } catch (ClassNotFoundException e) {
            // A missing parcelizer fails the write, since no name can be written.
            throw new RuntimeException(p.getClass().getSimpleName() + " does not have a Parcelizer", e);
        }
        // This fully qualified name is what getReadMethod later loads with Class.forName.
        writeString(creatorType.getName());
    }

    public <T extends VersionedParcelable> void writeToParcel(T p, VersionedParcel subParcel) {
        try {
            Method writeMethod = getWriteMethod(p.getClass());
            // The write method is static, so the receiver is null; it receives the object and the
            // sub-parcel.
            writeMethod.invoke(null, p, subParcel);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered "
                    + "ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered "
                    + "NoSuchMethodException", e);
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the parcelizer are rethrown unwrapped. Checked ones are
            // wrapped and rethrown.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        }
    }

    public abstract void closeField();

    public <T extends VersionedParcelable> T readFromParcel(String parcelizerName,
            VersionedParcel subParcel) {
        // Reflection failures are reported and fall through to return null. Only RuntimeExceptions
        // thrown inside the Parcelizer propagate, unwrapped as on the write path.
        try {
            Method readMethod = getReadMethod(parcelizerName);
            // Static read taking only the sub-parcel; the cast to T is unchecked.
            return (T) readMethod.invoke(null, subParcel);
        } catch (ClassNotFoundException e) {
            ErrorReporter.report("VersionedParcel encountered "
                    + "ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            ErrorReporter.report("VersionedParcel encountered NoSuchMethodException", e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            ErrorReporter.report("VersionedParcel encountered InvocationTargetException", e);
        } catch (IllegalAccessException e) {
            ErrorReporter.report("VersionedParcel encountered IllegalAccessException", e);
        }
        return null;
    }

    public final Class getParcelizerClass(Class<? extends VersionedParcelable> p)
            throws ClassNotFoundException {
        Class result = parcelizerCache.get(p.getName());
        if (result == null) {
            // Example: for a top-level class a.b.Foo the Parcelizer name is a.b.FooParcelizer.
            String canonicalName = p.getPackage().getName();
            String parcelizerName =
                    String.format("%s.%sParcelizer", canonicalName, p.getSimpleName());
            // Loaded through the parcelable's own class loader without being initialized.
            result = Class.forName(parcelizerName, false, p.getClassLoader());
            parcelizerCache.put(p.getName(), result);
        }
        return result;
    }

    public final Method getReadMethod(String parcelizerName) throws ClassNotFoundException,
            NoSuchMethodException {
        Method result = readCache.get(parcelizerName);
        if (result == null) {
            System.currentTimeMillis();

            // Loaded and initialized through this class's class loader, unlike getParcelizerClass,
            // which uses the parcelable's loader.
            Class<?> readCls = Class.forName(parcelizerName, true,
                    VersionedParcel.class.getClassLoader());

            // getDeclaredMethod needs a method named read declared on the Parcelizer itself,
            // taking exactly one VersionedParcel; superclasses are not searched.
            result = readCls.getDeclaredMethod("read", VersionedParcel.class);
            readCache.put(parcelizerName, result);
        }
        return result;
    }

    public final Method getWriteMethod(Class pClass) throws ClassNotFoundException,
            NoSuchMethodException {
        // Keyed by the object's class name, so repeated writes of one class reuse a single Method.
        Method result = writeCache.get(pClass.getName());
        if (result == null) {
            Class<?> parcelizerClass = getParcelizerClass(pClass);
            System.currentTimeMillis();
            // write must be declared with the exact parameter types of the object's runtime class
            // and VersionedParcel.
            result = parcelizerClass.getDeclaredMethod("write", pClass, VersionedParcel.class);
            writeCache.put(pClass.getName(), result);
        }
        return result;
    }
}
