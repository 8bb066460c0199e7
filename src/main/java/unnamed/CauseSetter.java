/*
 * Sets the cause of a Throwable through reflection, using the Throwable.initCause method that
 * initCauseMethod looks up once when the class is initialized. getInstance asks FACTORY for an
 * instance, and its createValue builds one with a fresh NamedSource and ReflectionHelper. The
 * constructors only store those two collaborators.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Map;

public class CauseSetter {
    public static final ClassLoaderCache<CauseSetter> FACTORY = new ClassLoaderCache<CauseSetter>() {
        @Override
        public CauseSetter createValue() {
            return new CauseSetter();
        }
    };

    public static final Method initCauseMethod = findInitCauseMethod();

    public final NamedSource registry;
    public final ReflectionHelper settings;

    public CauseSetter() {
        this(new NamedSource(), new ReflectionHelper());
    }

    public CauseSetter(NamedSource registry) {
        this(registry, new ReflectionHelper());
    }

    public CauseSetter(NamedSource registry, ReflectionHelper settings) {
        ClassTrace.record(ThrowableSupport.class);
        this.registry = registry;
        this.settings = settings;
    }

    public static Method findInitCauseMethod() {
        try {
            Class[] parameterTypes = new Class[]{Throwable.class};
            return Throwable.class.getMethod("initCause", parameterTypes);
        } catch (NoSuchMethodException e) {
            ClassTrace.record(ThrowableSupport.class);
            throw null;
        } catch (Throwable e) {
            ClassTrace.record(ThrowableSupport.class);
            throw null;
        }
    }

    public static CauseSetter getInstance() {
        return FACTORY.get();
    }

    /**
     * Returns true only when the reflective call completes. A null cause, a null method, or any
     * exception from invoke yields false instead of propagating. The JDK's refusal when the cause
     * is already set, or when the cause is the throwable itself, is one such exception.
     */
    public boolean initCause(Throwable throwable, Throwable cause) {
        if (initCauseMethod != null && cause != null) {
            try {
                initCauseMethod.invoke(throwable, cause);
                return true;
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public void checkArgs(Object groupName, Map<String, ? extends Object> dynamicValue) {
        if (groupName != null && dynamicValue != null) {
            throw null;
        }
    }

    public ReflectionHelper getSettings() {
        return CauseSetter.this.settings;
    }
}
