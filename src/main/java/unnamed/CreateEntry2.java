/*
 * Holds the data of a credential-creation entry and turns it into an android.app.slice.Slice.
 * CreateEntrySliceCompat.toSlice is the entry point: from API 28 it hands the entry to
 * CreateEntrySliceBuilder.buildSlice, and below that it returns null. buildSlice reads each field
 * through the getters and adds it to a Slice.Builder, tagging every item with a hint string so a
 * reader of the slice can tell the items apart. The account name, pending intent and auto-select
 * flag are always added, while last-used time, note, profile icon and credential counts are added
 * only when present.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.time.Instant;
import java.util.Collections;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateEntry2 {

    /**
     * Shared converter instance; passing null for the marker simply runs the no-argument
     * constructor.
     */
    public static final CreateEntrySliceCompat DEFAULT = new CreateEntrySliceCompat(null);

    public Instant lastUsedTime;

    public Icon profileIcon;

    /**
     * Maps a key to a count; entries whose count is null are left out of the slice.
     */
    public Map<String, Integer> credentialCounts;

    public CharSequence note;

    public CharSequence accountName;

    public PendingIntent pendingIntent;

    /**
     * Goes into the slice as the text "true" or "false", not as a boolean item.
     */
    public boolean autoSelectAllowed;

    public static final class CreateEntrySliceBuilder {
        public static final CreateEntrySliceBuilder INSTANCE = new CreateEntrySliceBuilder();

        /**
         * Copies each entry whose value is non-null into a Bundle as an int. It returns null for a
         * null map, an empty map or one whose values are all null, which tells buildSlice to skip
         * the item; for example {"a"=2, "b"=null} gives a Bundle holding only a=2.
         */
        public static final Bundle buildCredentialCountBundle(Map<String, Integer> map) {
            if (map == null) {
                return null;
            }
            Bundle bundle = new Bundle();
            boolean found = false;
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    found = true;
                    String key = entry.getKey();
                    Integer value = entry.getValue();
                    bundle.putInt(key, value.intValue());
                }
            }
            if (found) {
                return bundle;
            }
            return null;
        }

        public static final Slice buildSlice(CreateEntry2 createEntry) {
            Slice build;
            CharSequence accountName = createEntry.getAccountName();
            Icon profileIcon = createEntry.getProfileIcon();
            CharSequence note = createEntry.getNote();
            Instant lastUsedTime = createEntry.getLastUsedTime();
            // Read through the static accessor, which returns a raw Map rather than a typed one.
            Map credentialCounts = CreateEntry2.getCredentialCounts(createEntry);
            PendingIntent pendingIntent = createEntry.getPendingIntent();
            // The slice uses Uri.EMPTY and spec "CreateEntry" version 1; the account name is the
            // first item.
            Slice.Builder addBundle = new Slice.Builder(Uri.EMPTY, new SliceSpec("CreateEntry", 1)).addText(accountName, null, CollectionsKt.listOf("androidx.credentials.provider.createEntry.SLICE_HINT_USER_PROVIDER_ACCOUNT_NAME"));
            if (lastUsedTime != null) {
                // Stored as epoch milliseconds, so sub-millisecond precision of the Instant is
                // dropped.
                addBundle.addLong(lastUsedTime.toEpochMilli(), null, CollectionsKt.listOf("androidx.credentials.provider.createEntry.SLICE_HINT_LAST_USED_TIME_MILLIS"));
            }
            if (note != null) {
                addBundle.addText(note, null, CollectionsKt.listOf("androidx.credentials.provider.createEntry.SLICE_HINT_NOTE"));
            }
            if (profileIcon != null) {
                addBundle.addIcon(profileIcon, null, CollectionsKt.listOf("androidx.credentials.provider.createEntry.SLICE_HINT_PROFILE_ICON"));
            }
            // The bundle helper runs twice, once to test for content and once to add, so each call
            // builds its own Bundle.
            if (buildCredentialCountBundle(credentialCounts) != null) {
                addBundle.addBundle(buildCredentialCountBundle(credentialCounts), null, CollectionsKt.listOf("androidx.credentials.provider.createEntry.SLICE_HINT_CREDENTIAL_COUNT_INFORMATION"));
            }
            // The action's slice is a sub-slice of the current builder that carries only the
            // pending-intent hint.
            Slice.Builder addAction = addBundle.addAction(pendingIntent, new Slice.Builder(addBundle).addHints(Collections.singletonList("androidx.credentials.provider.createEntry.SLICE_HINT_PENDING_INTENT")).build(), null);
            Slice.Builder addText = addAction.addText(createEntry.isAutoSelectAllowed() ? "true" : "false", null, CollectionsKt.listOf("androidx.credentials.provider.createEntry.SLICE_HINT_AUTO_SELECT_ALLOWED"));
            build = addText.build();
            return build;
        }
    }

    public static final class CreateEntrySliceCompat {

        public CreateEntrySliceCompat(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public CreateEntrySliceCompat() {
        }

        public final Slice toSlice(CreateEntry2 createEntry) {
            // Slices are only built on API 28 and above
            if (Build.VERSION.SDK_INT >= 28) {
                return CreateEntrySliceBuilder.buildSlice(createEntry);
            }
            // Callers must expect null on platforms older than API 28.
            return null;
        }
    }

    public final CharSequence getAccountName() {
        return this.accountName;
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public final Instant getLastUsedTime() {
        return this.lastUsedTime;
    }

    public final CharSequence getNote() {
        return this.note;
    }

    public final Icon getProfileIcon() {
        return this.profileIcon;
    }

    public final boolean isAutoSelectAllowed() {
        return this.autoSelectAllowed;
    }

    /**
     * Static accessor taking the entry explicitly, unlike the instance getters above.
     */
    public static final Map getCredentialCounts(CreateEntry2 createEntry) {
        return createEntry.credentialCounts;
    }
}
