package unnamed;

import java.lang.reflect.InvocationHandler;

import androidx.annotation.NonNull;
import androidx.webkit.ScriptHandler;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

/* Allow application to interact with ScriptHandler implemented by Chromium. */
public class ScriptHandlerWrapper implements ScriptHandler {
    /**
     * Every ScriptHandler call is delegated to this boundary object.
     */
    public final ScriptHandlerBoundaryInterface mBoundaryInterface;

    public ScriptHandlerWrapper(@NonNull ScriptHandlerBoundaryInterface boundaryInterface) {
        mBoundaryInterface = boundaryInterface;
    }

    @Override
    public void remove() {
        // Removal is left entirely to the boundary implementation.
        mBoundaryInterface.remove();
    }

    /**
     * Wraps boundary interface invocation handler with ScriptHandler.
     * @param invocationHandler boundary interface invocation handler.
     * @return ScriptHandler backed by this implementation.
     */
    @NonNull
    public static ScriptHandlerWrapper wrap(@NonNull InvocationHandler invocationHandler) {
        // Builds a ScriptHandlerBoundaryInterface proxy over the handler, so each boundary call is
        // dispatched to invocationHandler.
        ScriptHandlerBoundaryInterface scriptHandlerBoundaryInterface = org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(ScriptHandlerBoundaryInterface.class, invocationHandler);
        return new ScriptHandlerWrapper(scriptHandlerBoundaryInterface);
    }
}
