package core.base.arch;

import core.kit.CoreApp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.OptionalServices;

/**
 * Base application class.
 * <p>
 * Subclasses provide their optional services by returning an {@link OptionalServices} implementation from {@link #getBridge()}.
 * The running instance is accessible via {@link #get()}.
 * </p>
 */
public abstract class BaseApp extends CoreApp{
    public static final Companion Companion = new Companion(null);

    /**
     * Companion object.
     */
    public static final class Companion{
        public Companion(DefaultConstructorMarker marker){
            this();
        }

        /// Constructor
        public Companion(){}

        /// Gets instance of App
        public final BaseApp getInstance(){
            // The cast throws ClassCastException if the running app is not a BaseApp; a null app
            // passes through as null.
            return ((BaseApp) CoreApp.Companion.getInstance());
        }
    }

    /// Optional services
    @Override
    public abstract OptionalServices getBridge();

    /// Returns instance of App
    public static final BaseApp get(){
        return Companion.getInstance();
    }
}
