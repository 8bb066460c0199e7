/*
 * Creates a new fragment for a requested BaseViewFragment class by comparing it with eight listed
 * classes in turn through objectsEqual. createOrNull returns null for any class outside the list.
 * create hands such a class to ThrowHelper3.throwIllegalArgument with the message prefix "Unknown
 * type: ". Each call builds a fresh instance, and INSTANCE holds no state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TypeFactory4 {
   @NonNull
   public static final TypeFactory4 INSTANCE = new TypeFactory4();

   @NonNull
   public final BaseViewFragment create(@NonNull Class<? extends BaseViewFragment> type) {

      // Delegates, so the list of known types lives only in createOrNull.
      BaseViewFragment fragment = this.createOrNull(type);
      if(fragment == null) {

         ThrowHelper3.throwIllegalArgument("Unknown type: ", type);
         return null;
      } else {
         return fragment;
      }
   }

   @Nullable
   public final BaseViewFragment createOrNull(@NonNull Class<? extends BaseViewFragment> type) {


      Object fragment;
      // The first matching branch wins; supporting another type means adding a branch here.
      if(KotlinStubsKt.objectsEqual(type, PrimaryViewFragment.class)) {
         fragment = new PrimaryViewFragment();
      } else if(KotlinStubsKt.objectsEqual(type, ReAuthFragment.class)) {
         fragment = new ReAuthFragment();
      } else if(KotlinStubsKt.objectsEqual(type, DocumentFragment2.class)) {
         fragment = new DocumentFragment2();
      } else if(KotlinStubsKt.objectsEqual(type, ManualBackupFragment.class)) {
         fragment = new ManualBackupFragment();
      } else if(KotlinStubsKt.objectsEqual(type, ItemCardFragment.class)) {
         fragment = new ItemCardFragment();
      } else if(KotlinStubsKt.objectsEqual(type, MenuItemHandler.class)) {
         fragment = new MenuItemHandler();
      } else if(KotlinStubsKt.objectsEqual(type, NextScreenFragment.class)) {
         fragment = new NextScreenFragment();
      } else if(KotlinStubsKt.objectsEqual(type, BottomMenuController.class)) {
         fragment = new BottomMenuController();
      } else {
         fragment = null;
      }

      return (BaseViewFragment)fragment;
   }

}
