/*
 * Resolves six values from a theme resource into preview colors for that theme. A themed context
 * is built over the app instance from the source's theme id, and each attribute is looked up in a
 * fixed order. The first one that fails to resolve is reported with a description of the context,
 * ending the conversion with null.
 */
package unnamed;

import core.kit.CoreApp;
import androidx.appcompat.view.ContextThemeWrapper;


import kotlin.coroutines.Continuation;

public final class ThemeDimensionsLoader implements Converter4<ThemeSource, AppThemePreviewColors> {
    @Override
    public Object convert(ThemeSource themeProvider, Continuation<? super AppThemePreviewColors> probe) {
        CoreApp app = CoreApp.Companion.getInstance();
        int resourceId = themeProvider.getThemeResId();
        // Wrapping the app context applies the given theme so lookups see its attribute values.
        ContextThemeWrapper themeApp = new ContextThemeWrapper(app, resourceId);

        // Every attribute must resolve in the theme; the first missing one is reported
        int resId = ResourceIds12.resPackage;
        // Each lookup reuses resId so the report names exactly the attribute that failed.
        Number maybePrimary = IconResolver.resolveValue(themeApp, resId);
        if (maybePrimary == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(themeApp), resId);
            // Returning null rather than partial colors means callers get all six values or
            // nothing.
            return null;
        }
        // Unboxing only after the null check avoids a NullPointerException from intValue.
        int packageColor = maybePrimary.intValue();

        resId = ResourceIds12.resSuper;
        maybePrimary = IconResolver.resolveValue(themeApp, resId);
        if (maybePrimary == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(themeApp), resId);
            return null;
        }
        int superColor = maybePrimary.intValue();

        resId = ResourceIds12.resNative;
        maybePrimary = IconResolver.resolveValue(themeApp, resId);
        if (maybePrimary == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(themeApp), resId);
            return null;
        }
        int nativeColor = maybePrimary.intValue();

        resId = ResourceIds12.resDefault;
        maybePrimary = IconResolver.resolveValue(themeApp, resId);
        if (maybePrimary == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(themeApp), resId);
            return null;
        }
        int defaultColor = maybePrimary.intValue();

        resId = ResourceIds12.resElse;
        maybePrimary = IconResolver.resolveValue(themeApp, resId);
        if (maybePrimary == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(themeApp), resId);
            return null;
        }
        int elseColor = maybePrimary.intValue();

        resId = ResourceIds12.resGoto;
        maybePrimary = IconResolver.resolveValue(themeApp, resId);
        if (maybePrimary == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(themeApp), resId);
            return null;
        }
        int gotoColor = maybePrimary.intValue();

        // The six resolved ints go in lookup order; the trailing arguments are fixed in every
        // call.
        return new AppThemePreviewColors(themeProvider,
                packageColor,
                superColor,
                nativeColor,
                defaultColor,
                elseColor,
                gotoColor,
                false, 128, null);
	}
}
