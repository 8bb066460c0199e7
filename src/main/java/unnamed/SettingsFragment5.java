/*
 * Sheet dialog fragment whose persist flag starts as true and whose dialog gets a title, a message
 * resolved against the current locale's resources, and a default negative button.
 */
package unnamed;

import android.os.Bundle;

public final class SettingsFragment5 extends SheetDialogFragment {
    public boolean shouldPersist = true;

    @Override // unnamed.SheetDialogFragment
    public boolean getPersist() {
        return this.shouldPersist;
    }

    @Override // unnamed.SheetDialogFragment
    public void setPersist(boolean persist) {
        this.shouldPersist = persist;
    }

    @Override // unnamed.SheetDialogFragment
    public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
        // The base configuration runs first, and the title, message and button below are set after
        // it.
        super.configureBuilder(builder, savedInstanceState);
        builder.setTitleRes(StringIds.Ab);
        builder.setMessage(ResourceToaster.resolveText$default(LocaleResourceCache.getCurrentResources(), IdGroup.messageId, null, 2, null));
        DialogBuilder.setNegativeButtonDefaults(builder, StringIds.e0, null, 2, null);
    }
}
