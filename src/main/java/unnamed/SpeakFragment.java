/*
 * Speaks a selected range of the editor's text, or opens an export dialog for it on a long click.
 * speakRange parses the text into SpeechContent and stores it, with the current source file, in
 * pendingBundle. If the profile state is active, the request is spoken at once. Otherwise the
 * fragment refreshes the profile and observes its state LiveData, and speakQueued keeps it from
 * registering twice. onChanged then either speaks the pending request and unregisters, or, on
 * IDLE, shows a failure toast and drops the request.
 */
package unnamed;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakFragment extends BaseEditorFragment implements ChangeObserver<IdleStateEnum> {
   /**
    * Holds the latest request waiting to be spoken. Each speakRange call replaces it, and it is
    * cleared once it is handled or when the state becomes IDLE.
    */
   public SpeakBundle pendingBundle;
   /**
    * True while this fragment is registered on the profile state LiveData, so observe is called at
    * most once until onChanged sees an active state.
    */
   public boolean speakQueued;

   private final void speakPending(boolean immediate) {
      SpeakBundle bundle = this.pendingBundle;
      if (bundle != null) {
         Object file = bundle.getFile();
         Object source = this.getData().getSource();
         // Only a request made for the very same source instance is handled
         if (file == source) {
            // Cleared before dispatch, so a later state change does not speak the same request
            // again.
            this.pendingBundle = null;
            if (!bundle.isLongClick()) {
               ViewModels.forFragment(this).execute(FeatureKey.SPEECH_PLAY, () -> {
                  return launchSpeak$lambda$1(this, bundle, immediate);
               });
            } else {
               // On a long click nothing is spoken; the parsed content goes to the export dialog,
               // which is shown in the host activity.
               SpeechExportDialog dialog = SpeechExportDialog.Companion.getInstance();
               dialog.setDocument(bundle.getContent());
               dialog.showInActivity(this.getActivity());
            }
         }
      }
   }

   public final void speakRange(int start, int end, boolean longClick, boolean wholeParagraph) {
      CharSequence text = this.getEvent().getTextOpt().subSequence(start, end);
      if (text != null) {
         // Mask 2 makes the Kotlin default stub ignore the passed 0 and use that parameter's
         // default. A null result is reported with the speakFailed toast.
         SpeechContent content = SpeechContent.Companion.parse$default(SpeechContent.Companion, text.toString(), 0, 2, (Object)null);
         if (content == null) {
            // Mask 6 lets the second and third arguments take their default values.
            ResourceToaster.showToastWithDefaults(StringProvider.getInstance(), StringIds.speakFailed, (String)null, 0, 6, (Object)null);
         } else {
            content.setTitle(this.getEvent().getTextOpt().getTitle());
            // Captures the current source so that speakPending can skip the request if another
            // source is shown by then.
            this.pendingBundle = new SpeakBundle(this.getData().getSource(), start, end, content, longClick, wholeParagraph);
            // With an active profile the request plays immediately; otherwise the profile is
            // refreshed and onChanged finishes the job.
            if (ProfileHolder.INSTANCE.getState().isActive()) {
               this.speakPending(true);
            } else {
               ProfileHolder.INSTANCE.refresh();
               if (!this.speakQueued) {
                  this.speakQueued = true;
                  ProfileHolder.INSTANCE.getStateLiveData().observe(this, this);
               }
            }
         }
      }

   }

   @Override
   public void onChanged(IdleStateEnum state) {
      Objects.toString(state);
      // An active state flushes the pending request and stops observing. IDLE discards the
      // request, and any other state keeps waiting.
      if (state.isActive()) {
         this.speakPending(false);
         ProfileHolder.INSTANCE.getStateLiveData().removeObserver(this);
         this.speakQueued = false;
      } else if (state == IdleStateEnum.IDLE) {
         ResourceToaster.showToastWithDefaults(StringProvider.getInstance(), StringIds.speakFailed, (String)null, 0, 6, (Object)null);
         this.pendingBundle = null;
      }

   }

   /**
    * Uses the title unless it is null or empty; for example, a title of "" is replaced by the
    * emptySpeak string. Mask 4 leaves the VoiceEntity argument at its default.
    */
   public static final Unit speakBundle$lambda$4(SpeakBundle bundle, boolean immediate) {
      String title = bundle.getContent().getTitle();
      String nonEmptyTitle;
      if (title != null) {
         nonEmptyTitle = title;
         CharSequence titleText = (CharSequence)title;
         if (titleText.length() == 0) {
            nonEmptyTitle = null;
         }

         if (nonEmptyTitle != null) {
            title = nonEmptyTitle;
         } else {
            title = StringProvider.getInstance().getString(StringIds.emptySpeak);
         }
      } else {
         title = StringProvider.getInstance().getString(StringIds.emptySpeak);
      }

      TtsCommand.Companion.startSynthesis$default(TtsCommand.Companion, title, bundle.getContent(), (VoiceEntity)null, 4, (Object)null);
      return Unit.INSTANCE;
   }

   /**
    * Runs inside the SPEECH_PLAY execution, and synthesis waits until runWhenReady calls back.
    */
   public static Unit launchSpeak$lambda$1(SpeakFragment fragment, SpeakBundle bundle, boolean immediate) {
      SignInPromptFragment.companion4.runWhenReady(fragment.getActivity(), () -> {
         return speakBundle$lambda$4(bundle, immediate);
      });
      return Unit.INSTANCE;
   }

   /**
    * Holds one speak request: the source file, the range in the text, the parsed content and the
    * gesture flags. Equality and the hash both cover all six fields.
    */
   public static final class SpeakBundle {
      public final boolean longClick;
      public final int start;
      public final int end;
      public final File file;
      public final SpeechContent content;
      public final boolean wholeParagraph;

      public SpeakBundle(File file, int start, int end, SpeechContent content, boolean longClick, boolean wholeParagraph) {
         this.file = file;
         this.start = start;
         this.end = end;
         this.content = content;
         this.longClick = longClick;
         this.wholeParagraph = wholeParagraph;
      }

      public final File getFile() {
         return file;
      }

      public final boolean isLongClick() {
         return longClick;
      }

      public final SpeechContent getContent() {
         return content;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SpeakBundle)) {
            return false;
         } else {
            SpeakBundle bundle = (SpeakBundle)other;
            if (!Intrinsics.areEqual(this.file, bundle.file)) {
               return false;
            } else if (this.start != bundle.start) {
               return false;
            } else if (this.end != bundle.end) {
               return false;
            } else if (!Intrinsics.areEqual(this.content, bundle.content)) {
               return false;
            } else if (this.longClick != bundle.longClick) {
               return false;
            } else {
               return this.wholeParagraph == bundle.wholeParagraph;
            }
         }
      }

      @Override
      public int hashCode() {
         // Folds the fields in declaration order with multiplier 31. file and content must be
         // non-null here, or a NullPointerException is thrown.
         return ((((this.file.hashCode() * 31 + Integer.hashCode(this.start)) * 31 + Integer.hashCode(this.end)) * 31 + this.content.hashCode()) * 31 + Boolean.hashCode(this.longClick)) * 31 + Boolean.hashCode(this.wholeParagraph);
      }

      @Override
      public String toString() {
         return "SpeakBundle(file=" + this.file + ", start=" + this.start + ", end=" + this.end + ", content=" + this.content + ", longClick=" + this.longClick + ", wholeParagraph=" + this.wholeParagraph + ')';
      }
   }
}
