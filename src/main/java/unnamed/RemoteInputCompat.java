/*
 * Holds the settings of a reply input and turns them into platform RemoteInput objects.
 * RemoteInputFactory copies the result key, label, choices, free-form flag and extras onto a
 * RemoteInput.Builder. It adds the allowed data types only on API 26 and up, and the edit-choices
 * mode only on API 29 and up, since the builder gained those methods at those levels.
 * toRemoteInput and toRemoteInputs wrap the factory for one input or for an array.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputCompat {
    /**
     * The result key is required by the RemoteInput.Builder constructor; every other field is
     * copied or applied afterwards.
     */
    public String mResultKey;
    public CharSequence mLabel;
    public CharSequence[] mChoices;
    public boolean mAllowFreeFormInput;
    public Bundle mExtras;
    public Set<String> mAllowedDataTypes;
    public int mEditChoicesBeforeSending;

    public CharSequence getLabel() {
        return mLabel;
    }

    public Set<String> getAllowedDataTypes() {
        return mAllowedDataTypes;
    }


    public String getResultKey() {
        return mResultKey;
    }


    // True when neither free-form input nor choices are offered, only the allowed data types.
    public boolean isDataOnly() {
        return (!getAllowFreeFormInput() && (getChoices() == null || getChoices().length == 0)
                && getAllowedDataTypes() != null && !getAllowedDataTypes().isEmpty());
    }


    public CharSequence[] getChoices() {
        return mChoices;
    }

    public int getEditChoicesBeforeSending() {
        return mEditChoicesBeforeSending;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public boolean getAllowFreeFormInput() {
        return mAllowFreeFormInput;
    }

    public static class AllowDataTypeHelper {
        public static RemoteInput.Builder allowDataType(RemoteInput.Builder builder,
                                                        String mimeType, boolean doAllow) {
            return builder.setAllowDataType(mimeType, doAllow);
        }
    }

    public static class EditChoicesHelper {
        public static RemoteInput.Builder setEditChoices(RemoteInput.Builder builder,
                                                         int editMode) {
            return builder.setEditChoicesBeforeSending(editMode);
        }
    }

    public static class RemoteInputFactory {
        /**
         * The builder receives every value as-is, so a null label, null choices or null extras
         * pass straight to the platform builder.
         */
        public static RemoteInput build(RemoteInputCompat remoteInputCompat) {
            final RemoteInput.Builder builder = new RemoteInput.Builder(
                    remoteInputCompat.getResultKey())
                    .setLabel(remoteInputCompat.getLabel())
                    .setChoices(remoteInputCompat.getChoices())
                    .setAllowFreeFormInput(remoteInputCompat.getAllowFreeFormInput())
                    .addExtras(remoteInputCompat.getExtras());
            // Each MIME type is allowed with doAllow set to true; a null set adds none, and below
            // API 26 the types are dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Set<String> allowedDataTypes = remoteInputCompat.getAllowedDataTypes();
                if (allowedDataTypes != null) {
                    for (String mimeType : allowedDataTypes) {
                        AllowDataTypeHelper.allowDataType(builder, mimeType, true);
                    }
                }
            }
            // Below API 29 the edit-choices setting is dropped, so getEditChoicesBeforeSending has
            // no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                EditChoicesHelper.setEditChoices(builder,
                        remoteInputCompat.getEditChoicesBeforeSending());
            }
            return builder.build();
        }
    }

    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInput) {
        return RemoteInputFactory.build(remoteInput);
    }

    /**
     * A null array maps to null. Otherwise each element is converted in order into an array of the
     * same length, so an empty array gives an empty array.
     */
    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        RemoteInput[] remoteInputsArr = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            remoteInputsArr[i] = toRemoteInput(remoteInputs[i]);
        }
        return remoteInputsArr;
    }
}
