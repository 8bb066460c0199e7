/*
 * Speaks a text selection from the editor. onSelectionSpeak parses the selected range into
 * SpeechContent and stores it as the pending bundle. If the web session is READY, the bundle is
 * spoken at once. Otherwise the fragment observes the connection, and onChanged either speaks the
 * bundle on READY or drops it with a failure message on IDLE. Speaking a bundle means opening a
 * player fragment on a long click; otherwise the app navigates to speech playback, asks for
 * permission, and synthesizes.
 */
package unnamed;

import java.io.File;
import java.util.Objects;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class SpeechFragment extends EditorFragment2 implements Observer<IdleStateEnum> {
   /**
    * Holds the selection waiting for a ready connection. A newer selection replaces it, and it is
    * cleared once spoken or when the connection goes idle.
    */
   public SpeechFragment.SpeakBundle pending;
   /**
    * Keeps this fragment from being added as a connection observer twice. It is reset when READY
    * removes the observer.
    */
   public boolean registered;

   /**
    * Returns Unit so it can serve as the navigation callback in speakPendingBundle. The dialog's
    * answer arrives later through the lambda; a null or false answer does nothing.
    */
   public static Unit speakAfterPermission(SpeechFragment fragment, SpeakBundle bundle, boolean scrollToTop) {
      ChoiceDialog.Companion.show(fragment.getActivity(), 1, granted -> {
         // Synthesizes only once storage access is granted.
         if (Boolean.TRUE.equals(granted)) {
            speakBundle(bundle, scrollToTop);
         }
         return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
   }

   private final void speakPendingBundle(boolean scrollToTop) {
      SpeechFragment.SpeakBundle bundle = this.pending;
      // The File objects are compared by identity, so a bundle made for another source stays
      // pending instead of being spoken or cleared.
      if (bundle != null && bundle.getFile() == this.getData().getSource()) {
         // Pending is cleared before acting, so a later READY event cannot speak the same
         // selection twice.
         this.pending = null;
         if (bundle.isLongClick()) {
            TtsPlayerFragment fragment = TtsPlayerFragment.Companion.newInstance();
            fragment.setExportItem(bundle.getContent());
            fragment.showInActivity(this.getActivity());
            return;
         }

         ViewModels.obtainViewModel(this).navigateTo(FeatureKey.SPEECH_PLAY, () -> speakAfterPermission(this, bundle, scrollToTop));
      }

   }

   public static final Unit speakBundle(SpeakBundle bundle, boolean scrollToTop) {
      // An empty or missing title falls back to the default speech title.
      String title = bundle.getContent().getTitle();
      String nonEmptyTitle = null;
      if (title != null) {
         // Example: a title of "" becomes null here, so the default speech title is used; a title
         // of "Intro" is kept as it is.
         nonEmptyTitle = title.length() == 0 ? null : title;
      }

      String text = nonEmptyTitle == null ? LocaleResourceCache.getCurrentResources().getString(StringIds.speechDefaultTitle) : nonEmptyTitle;
      SynthesizeIntentHandler.Companion.trySynthesize(text, bundle.getContent(), null);
      return Unit.INSTANCE;
   }

   @Override
   public void onChanged(IdleStateEnum value) {
      IdleStateEnum it = value;
      // A null observed value throws NullPointerException here, before any state changes.
      it.getClass();
      LogConfig logConfig = LogConfig.INSTANCE;
      Objects.toString(it);
      // READY speaks the pending bundle without scrolling and stops observing. IDLE reports
      // failure and drops the bundle but stays registered. Any other state is ignored.
      if (it == IdleStateEnum.READY) {
         this.speakPendingBundle(false);
         WebSessionRepository.INSTANCE.getConnectionLiveData().removeObserver(this);
         this.registered = false;
      } else if (it == IdleStateEnum.IDLE) {
         ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.speechFailed, null, 0, 6, null);
         this.pending = null;
      }

   }

   public final void onSelectionSpeak(int start, int end, boolean longClick, boolean wholeParagraph) {
      // A null range text leaves everything unchanged, including any earlier pending bundle.
      CharSequence seq = this.getEvents().getTextOpt().textBetween(start, end);
      if (seq != null) {
         SpeechContent content = SpeechContent.Companion.parse$default(SpeechContent.companion, seq.toString(), 0, 2, null);
         if (content == null) {
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.speechFailed, null, 0, 6, null);
         } else {
            content.setTitle(this.getEvents().getTextOpt().getTitleText());
            this.pending = new SpeechFragment.SpeakBundle(this.getData().getSource(), start, end, content, longClick, wholeParagraph);
            WebSessionRepository repository = WebSessionRepository.INSTANCE;
            // When already READY, the bundle is spoken immediately with scrollToTop true.
            // Otherwise the cache is cleared and the work waits for onChanged.
            if (repository.getConnectionState() == IdleStateEnum.READY) {
               this.speakPendingBundle(true);
            } else {
               repository.clearCache();
               if (!this.registered) {
                  this.registered = true;
                  repository.getConnectionLiveData().observe(this, this);
               }
            }
         }
      }
   }

   public static final class SpeakBundle {
      public final File file;
      public final int start;
      public final int end;
      public final SpeechContent content;
      public final boolean longClick;
      public final boolean wholeParagraph;

      public SpeakBundle(File file, int start, int end, SpeechContent content, boolean longClick, boolean wholeParagraph) {
         // These getClass calls reject a null file or content with NullPointerException.
         file.getClass();
         content.getClass();
         this.file = file;
         this.start = start;
         this.end = end;
         this.content = content;
         this.longClick = longClick;
         this.wholeParagraph = wholeParagraph;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SpeakBundle)) {
            return false;
         } else {
            SpeakBundle bundle = (SpeakBundle)other;
            if (!Objects2.areEqual(this.file, bundle.file)) {
               return false;
            } else if (this.start != bundle.start) {
               return false;
            } else if (this.end != bundle.end) {
               return false;
            } else if (!Objects2.areEqual(this.content, bundle.content)) {
               return false;
            } else if (this.longClick != bundle.longClick) {
               return false;
            } else {
               return this.wholeParagraph == bundle.wholeParagraph;
            }
         }
      }

      public final SpeechContent getContent() {
         return this.content;
      }

      @Override
      public int hashCode() {
         // Combines all six fields with the usual multiplier of 31, matching the fields that
         // equals compares.
         return ((((this.file.hashCode() * 31 + Integer.hashCode(this.start)) * 31 + Integer.hashCode(this.end)) * 31 + this.content.hashCode()) * 31 + Boolean.hashCode(this.longClick)) * 31 + Boolean.hashCode(this.wholeParagraph);
      }

      public final File getFile() {
         return this.file;
      }

      @Override
      public String toString() {
         return "SpeakBundle(file=" + this.file + ", start=" + this.start + ", end=" + this.end + ", content=" + this.content + ", longClick=" + this.longClick + ", wholeParagraph=" + this.wholeParagraph + ")";
      }

      public final boolean isLongClick() {
         return this.longClick;
      }
   }
}
