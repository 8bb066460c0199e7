/*
 * Builds a colour preview for a theme mode. It applies the mode's theme resource over the
 * application instance and resolves six colour attributes in a fixed order: main background, top,
 * side, primary accent, secondary accent and main content. The first attribute that cannot be
 * resolved is passed to IllegalStates.illegalState with the context's display name and the
 * attribute id. The method never suspends or uses the continuation and returns its result
 * directly.
 */
package unnamed;

import core.kit.CoreApp;
import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.coroutines.Continuation;

public final class ThemeAttrLoader implements UseCase<AppThemeMode, AppThemePreviewColors> {

    @Override
    public Object load(final AppThemeMode appThemeMode, final Continuation<? super AppThemePreviewColors> continuation) {
        // Wrapping the app context makes the attributes resolve against this mode's theme rather
        // than the app's current one.
        final ContextThemeWrapper context = new ContextThemeWrapper(CoreApp.Companion.getInstance(), appThemeMode.getThemeRes());
        final int mainBackground = R.attr.mainBackground;
        Number mainBackgroundColor = ThemeAttributes.resolveThemeColor(context, mainBackground);
        if (mainBackgroundColor == null) {
            // The null return after this call is reached only if illegalState returns normally;
            // the same pattern repeats for each attribute.
            IllegalStates.illegalState(
                    ClassNames.displayNameOf(context),
                    mainBackground
            );
            return null;
        }

        int background = mainBackgroundColor.intValue();

        final int topMenu = R.attr.topBackground;
        Number topMenuColor = ThemeAttributes.resolveThemeColor(context, topMenu);
        if (topMenuColor == null) {
            IllegalStates.illegalState(
                    ClassNames.displayNameOf(context),
                    topMenu
            );
            return null;
        }

        int topMenuBackground = topMenuColor.intValue();

        final int sideMenu = R.attr.sideBackground;
        Number sideMenuColor = ThemeAttributes.resolveThemeColor(context, sideMenu);
        if (sideMenuColor == null) {
            IllegalStates.illegalState(
                    ClassNames.displayNameOf(context),
                    sideMenu
            );
            return null;
        }

        final int sideMenuBackground = sideMenuColor.intValue();

        final int primary = R.attr.accentPrimaryColor;
        Number primaryColor = ThemeAttributes.resolveThemeColor(context, primary);
        if (primaryColor == null) {
            IllegalStates.illegalState(
                    ClassNames.displayNameOf(context),
                    primary
            );
            return null;
        }

        final int accentPrimary = primaryColor.intValue();

        final int secondary = R.attr.accentSecondaryColor;
        Number secondaryColor = ThemeAttributes.resolveThemeColor(context, secondary);
        if (secondaryColor == null) {
            IllegalStates.illegalState(
                    ClassNames.displayNameOf(context),
                    secondary
            );
            return null;
        }

        final int accentSecondary = secondaryColor.intValue();

        final int mainContent = R.attr.mainContent;
        Number mainContentColor = ThemeAttributes.resolveThemeColor(context, mainContent);
        if (mainContentColor == null) {
            IllegalStates.illegalState(
                    ClassNames.displayNameOf(context),
                    mainContent
            );
            return null;
        }

        final int contentColor = mainContentColor.intValue();

        // In the Kotlin default-argument convention, mask 128 sets bit 7. So the eighth argument,
        // false here, is replaced by the constructor's own default.
        final AppThemePreviewColors previewColors = new AppThemePreviewColors(
                appThemeMode,
                background,
                topMenuBackground,
                sideMenuBackground,
                accentPrimary,
                accentSecondary,
                contentColor,
                false,
                128,
                null
        );

        return previewColors;
    }

}
