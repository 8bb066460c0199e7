/*
 * Handles thread errors whose cause chain contains an OutOfMemoryError. When the event string
 * begins with the renderer or editor package prefix and the import value is active or running, it
 * clears both import flags and enables the native value. The method returns false on every path,
 * including the one that changes settings.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class OutOfMemoryHandler extends ThreadErrorHandler
{
    @Override
    public boolean handleError( Thread thread, Throwable throwable, String event )
    {
        // Both calls throw a NullPointerException for a null argument.
        throwable.getClass();
        event.getClass();
        if ( !ThrowableUtils.hasCause( throwable, OutOfMemoryError.class ) ) return false;

        if ( isOwnPackage( event ) )
        {
            if ( MmkvConfigStore.getImportValue().isActive() || MmkvConfigStore.getImportValue().isRunning() )
            {
                MmkvConfigStore.getImportValue().setActive( false );
                MmkvConfigStore.getImportValue().setRunning( false );
                MmkvConfigStore.getNativeValue().setEnabled( true );
                return false;
            }
        }

        return false;
    }

    // True when the event starts with the renderer's or editor's package name, or with the fixed prefix
    public final boolean isOwnPackage( String event )
    {
        // getPackage can return null; null and empty names are skipped, because an empty prefix
        // would match every event.
        Package pkg = MarkdownRenderer.class.getPackage();
        String rendererPkg = pkg != null ? pkg.getName() : null;
        if ( rendererPkg != null && rendererPkg.length() != 0 && StringsKt.startsWith( event, rendererPkg, true ) )
        {
            return true;
        }

        Package editorPkg = MarkdownEditorFragment.class.getPackage();
        String editorPackage = editorPkg != null ? editorPkg.getName() : null;
        // All three prefix checks ignore case.
        return editorPackage != null && editorPackage.length() != 0 && StringsKt.startsWith( event, editorPackage, true ) || StringsKt.startsWith( event, JvmStringsKt.bytesToString( new byte[] {109, 97, 114, 107, 100, 111, 119, 110} ), true );
    }

    public OutOfMemoryHandler()
    {
        super();
    }
}
