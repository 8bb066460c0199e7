/*
 * Static helpers for an Android app. They start activities with a fallback chain, validate file
 * names, and build share, view and feedback intents. They also turn content URIs into readable
 * paths and adjust views, seek bars and adapters. The launch helpers try a direct start, retry
 * once with the intent wrapped in a chooser, and show an error toast if that also fails; most
 * other launchers here go through startActivityOrChooser. Strings and drawables come from
 * LocaleResourceCache.getCurrentResources(), and the $default variants fill omitted arguments from
 * a bit mask before delegating.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;


import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.core.view.ViewGroupKt;
import core.writer.util.file.FileType;

public final class IntentUtilsKt {
   /**
    * On any Throwable, if useChooser is set, retries once with the intent wrapped in a chooser,
    * passing useChooser false so the retry cannot recurse again. Otherwise it shows the error
    * toast with the exception. Returns true only when a start call did not throw.
    */
   public static final boolean startActivitySafely(ActivityLauncher navigator, Intent intent, boolean useChooser) {
      try {
         // FLAG_ACTIVITY_NEW_TASK is required outside of an activity context
         if (!(navigator instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         navigator.startActivity(intent);
         return true;
      } catch (Throwable e) {
         boolean started = false;
         if (useChooser) {
            started = startActivitySafely(navigator, Intent.createChooser(intent, LocaleResourceCache.getCurrentResources().getString(StringIds.chooserTitle)), false);
         } else {
            ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.errorMessage, e, 0, 4, null);
         }

         return started;
      }
   }

   /**
    * Rejects null or empty names, names containing any of the nine characters in the string below,
    * and names starting with a dot, with a separate toast for each case when showError is true.
    * For example "notes.txt" passes, ".notes" fails with the dot message, and "a/b" fails with the
    * invalid-characters message.
    */
   public static final boolean isValidFileName(String name, boolean showError) {
      if (name != null && name.length() != 0) {
         int index = 0;

         while (true) {
            // all 9 reserved characters checked
            if (index >= 9) {
               if (name.length() > 0) {
                  if (StringsKt.startsWith(name, '.', false)) {
                     if (showError) {
                        ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.fileNameContainsDot, null, 0, 6, null);
                     }

                     return false;
                  }

                  return true;
               }
               break;
            }

            // Breaking here falls through to the invalid-characters toast and a false result.
            if (StringsKt.contains(name, "\\/:*?\"<>|".charAt(index), false)) {
               break;
            }

            index++;
         }

         if (showError) {
            ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.fileNameInvalidChars, null, 0, 6, null);
         }

         return false;
      }

      if (showError) {
         ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.fileNameEmpty, null, 0, 6, null);
      }

      return false;
   }

   /**
    * When mask has bit value 1 set, showError defaults to true.
    */
   public static boolean isValidFileName$default(String name, boolean showError, int mask, Object marker) {
      return isValidFileName(name, (mask & 1) != 0 ? true : showError);
   }

   /**
    * Returns false and leaves the window alone unless the activity is a KeyDispatcherHost.
    */
   public static final boolean postDismissWindow(PopupWindow window, Activity activity) {
      if (!(activity instanceof KeyDispatcherHost)) {
         return false;
      }

      ((KeyDispatcherHost) activity).getKeyDispatcher().register(new DismissWindowTask(window), -10000L);
      return true;
   }

   /**
    * Scans the menu's direct children in order and returns the first FloatingActionButton whose id
    * is View.NO_ID (-1). A null menu, or no such child, throws IllegalStateException instead of
    * returning null.
    */
   public static final FloatingActionButton findMenuButton(FloatingActionMenu menu) {
      View found;
      if (menu != null) {
         Iterator<View> iterator = ViewGroupKt.getChildren(menu).iterator();
         found = null;
         while (iterator.hasNext()) {
            View child = iterator.next();
            // the menu's own button has no id
            if (child instanceof FloatingActionButton && ((FloatingActionButton) child).getId() == -1) {
               found = child;
               break;
            }
         }
      } else {
         found = null;
      }

      FloatingActionButton button;
      if (found instanceof FloatingActionButton) {
         button = (FloatingActionButton) found;
      } else {
         button = null;
      }

      if (button != null) {
         return button;
      }

      throw new IllegalStateException("Unable to find menu button");
   }

   /**
    * Same try, chooser-retry and toast sequence as startActivitySafely, but on a Context, with the
    * chooser title read from that context. NEW_TASK is added to the original intent before any
    * chooser wraps it.
    */
   public static final boolean startActivityOrChooser(Context context, Intent intent, boolean useChooser) {
      try {
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
         return true;
      } catch (Throwable e) {
         boolean started = false;
         if (useChooser) {
            started = startActivityOrChooser(context, Intent.createChooser(intent, context.getString(StringIds.chooserTitle)), false);
         } else {
            ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.errorMessage, e, 0, 4, null);
         }

         return started;
      }
   }

   /**
    * Maps [min, max] onto a SeekBar that starts at zero: the bar's max becomes max - min, and
    * progress is shifted by min in both directions. For example min 10, max 50, value 5 gives a
    * bar max of 40 and progress 0 after clamping, and moving the bar to 15 reports 25. If max is
    * not greater than min, it throws IllegalStateException before touching the bar.
    */
   public static final void bindSeekBarRange(SeekBar seekBar, int value, final int min, int max,
         final FoldOperation<? super Integer, ? super Boolean, Unit> onChanged) {
      if (max > min) {
         int range = max - min;
         seekBar.setMax(range);
         seekBar.setProgress(RangesKt.coerceIn(value - min, 0, range));
         seekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
               int current = progress + min;
               onChanged.invoke(current, fromUser);
            }
         });
         return;
      }

      throw new IllegalStateException("Check failed.");
   }

   /**
    * Runs block only when the fragment has an activity and Layouts.isAlive accepts it; otherwise
    * it does nothing and still returns Unit.
    */
   public static Unit withActivity(BindingFragment fragment, Function1 block) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null && Layouts.isAlive(activity)) {
         block.invoke(activity);
      }

      return Unit.INSTANCE;
   }

   /**
    * An empty user source opens the intent from TextShareIntents.newAppIntent with NEW_TASK added.
    * Otherwise it sends text built from the folder-name string and the source formatted with
    * folderPrefixFormat. Mask 2 selects useChooser true, so both launches keep the chooser
    * fallback.
    */
   public static final void openAppFolder(Context context) {
      String source = Services.INSTANCE.getUser().getSource();
      if (source.length() == 0) {
         Intent intent = TextShareIntents.newAppIntent(CoreApp.Companion.getInstance(), "core.writer");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivityOrChooser$default(context, intent, false, 2, null);
         return;
      }

      String folderName = LocaleResourceCache.getCurrentResources().getString(StringIds.appFolderName);
      String folderText = StringFormatUtil.formatWithPrefixChecked$default(StringIds.folderPrefixFormat, source, true, false, 4, null);
      startActivityOrChooser$default(context, TextShareIntents.newIntent(CoreApp.Companion.getInstance(), folderName, folderText), false, 2, null);
   }

   /**
    * Prefers the last path segment, then the whole path. A non-empty value becomes a label, the
    * platform separator, and the rest after any recognised volume prefix. For example
    * "primary:Documents/a.txt" yields the primary label, a separator and "Documents/a.txt". When
    * both are empty it tries the fragment, then MediaUris.toReadablePath.
    */
   public static final String getPathFromUri(Uri uri) {
      String lastPathSegment = uri.getLastPathSegment();
      String fragmentPath = null;
      if (lastPathSegment == null || lastPathSegment.length() == 0) {
         lastPathSegment = null;
      }

      if (lastPathSegment == null) {
         lastPathSegment = uri.getPath();
      }

      if (lastPathSegment != null && lastPathSegment.length() != 0) {
         int labelId = StringIds.primaryLabel;
         String[] prefixes = MediaUris.getVolumePrefixes();
         int prefixCount = prefixes.length;
         // Stays 0 when no prefix matches, so the whole segment is kept under the primary label.
         int prefixLength = 0;
         int index = 0;
         // replace a known volume prefix with a readable label
         while (index < prefixCount) {
            String prefix = prefixes[index];
            // Matching ignores case, but the switch compares the prefix as stored; the first
            // matching prefix wins.
            if (!StringsKt.startsWith(lastPathSegment, prefix, true)) {
               index++;
               continue;
            }

            prefixLength = prefix.length();
            switch (prefix) {
               case "audio:":
                  labelId = StringIds.audioLabel;
                  break;
               case "image:":
                  labelId = StringIds.imageLabel;
                  break;
               case "primary:":
                  labelId = StringIds.primaryLabel;
                  break;
               case "video:":
                  labelId = StringIds.videoLabel;
                  break;
               case "download:":
                  labelId = StringIds.downloadLabel;
                  break;
               // A matched prefix outside the listed cases is still stripped, and the primary
               // label is kept.
               default:
                  break;
            }
            break;
         }

         StringBuilder builder = new StringBuilder();
         builder.append(LocaleResourceCache.getCurrentResources().getString(labelId));
         builder.append(File.separator);
         int length = lastPathSegment.length();
         for (; prefixLength < length; prefixLength++) {
            builder.append(lastPathSegment.charAt(prefixLength));
         }

         return builder.toString();
      }

      String fragment = uri.getFragment();
      if (fragment != null && fragment.length() != 0) {
         fragmentPath = fragment;
      }

      if (fragmentPath == null) {
         return MediaUris.toReadablePath(uri);
      }

      return fragmentPath;
   }

   /**
    * Shares through a FileProvider URI, and mask 2 keeps the chooser fallback on.
    */
   public static final void shareFile(Context context, File file, String mimeType) {
      startActivityOrChooser$default(context, createFileShareIntent(context, file, mimeType), false, 2, null);
   }

   public static void runCallbackAlt(Initializer callback) {
      callback.invoke();
   }

   /**
    * Appends a space and then the word "icon" covered by an image span, so the drawable shows in
    * place of that text; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The result is an immutable
    * SpannedString copy of the builder.
    */
   public static final SpannedString buildIconText(CharSequence text, int iconId, int tint, int sizeDp) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(text);
      builder.append(" ");
      Drawable drawable = LocaleResourceCache.getCurrentResources().getDrawable(iconId);
      // Scales dp by the screen density and rounds half up. For example, 12 dp at 2.625 gives 31.5 + 0.5,
      // which is 32 px.
      int size = (int) (sizeDp * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F);
      drawable.setBounds(0, 0, size, size);
      drawable.setTint(tint);
      builder.append("icon", new AlignedImageSpan(drawable, 3), 33);
      return new SpannedString(builder);
   }

   /**
    * Bit value 1 in mask makes onlyIfChanged default to false.
    */
   public static boolean updateMargins$default(View view, boolean onlyIfChanged, Function1 block, int mask, Object marker) {
      return updateMargins(view, (mask & 1) != 0 ? false : onlyIfChanged, block);
   }

   public static final Intent createShareIntent(Context context, Uri uri, String mimeType) {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.setType(mimeType == null ? "*/*" : mimeType);
      return intent;
   }

   /**
    * Bit value 4 makes useChooser default to true.
    */
   public static boolean startActivityForResultSafely$default(ActivityLauncher navigator, Intent intent, int requestCode, boolean useChooser, int mask, Object marker) {
      return startActivityForResultSafely(navigator, intent, requestCode, (mask & 4) != 0 ? true : useChooser);
   }

   /**
    * Same intent as createShareIntent, but the URI comes from getFileUri. The file must lie under
    * a path the FileProvider serves, or FileProvider.getUriForFile throws.
    */
   public static final Intent createFileShareIntent(Context context, File file, String mimeType) {
      Uri uri = getFileUri(file);
      Intent intent = new Intent("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.setType(mimeType == null ? "*/*" : mimeType);
      return intent;
   }

   /**
    * Error handler for the file write in shareText; it shows the generic error toast without the
    * exception.
    */
   public static Unit onShareTextFailed(Throwable e) {
      ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.errorMessage, null, 0, 6, null);
      return Unit.INSTANCE;
   }

   /**
    * Bit value 2 derives the MIME type from the file through FileUtils.getMimeType.
    */
   public static void shareFile$default(Context context, File file, String mimeType, int mask, Object marker) {
      shareFile(context, file, (mask & 2) != 0 ? FileUtils.getMimeType(file) : mimeType);
   }

   /**
    * Texts shorter than 128000 characters go straight into a text share intent. Longer ones are
    * written asynchronously, in the platform default charset, to a cache file named after the
    * title plus the TXT extension.
    */
   public static final void shareText(Context context, String title, String text) {
      if (text.length() < 128000) {
         startActivityOrChooser$default(context, TextShareIntents.newIntent(CoreApp.Companion.getInstance(), title, text), false, 2, null);
         return;
      }

      // long texts are written to a file and shared as an attachment
      String fileName = title + FileType.TXT.getExtension();
      File file = CacheDirs.INSTANCE.newNamedFileEnsured(fileName);
      WriteTextTask.Params params = new WriteTextTask.Params(file, text, Charset.defaultCharset());
      // The success callback captures context and file, so the share starts only after the write
      // has finished.
      FlowBuilder.createTask(TaskExtKt.simplify(new WriteTextTask(), params), Dispatchers2.instance.getScope())
            .onSuccess(result -> onShareTextWritten(context, file, result)).onError(IntentUtilsKt::onShareTextFailed).start();
   }

   /**
    * The authority string must match the FileProvider declared for the app; the app instance, not
    * a caller's context, resolves it.
    */
   public static final Uri getFileUri(File file) {
      return FileProvider.getUriForFile(CoreApp.Companion.getInstance(), "core.writer.FileProvider", file);
   }

   /**
    * Marks every item changed with the payload in a single range call; an empty adapter gets no
    * notification.
    */
   public static final void notifyAdapterItemChanged(RecyclerView.Adapter<?> adapter, Object payload) {
      int itemCount = adapter.getItemCount();
      Integer count;
      if (itemCount > 0) {
         count = itemCount;
      } else {
         count = null;
      }

      if (count != null) {
         adapter.notifyItemRangeChanged(0, count, payload);
      }
   }

   /**
    * NEW_TASK is forced when newTask is set or the context is not an activity. The VIEW intent
    * then goes through startActivityOrChooser with the chooser retry on.
    */
   public static final void openUrl(Context context, String url, boolean newTask) {
      Intent intent = new Intent("android.intent.action.VIEW");
      if (newTask || !(context instanceof Activity)) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      intent.setData(Uri.parse(url));
      startActivityOrChooser(context, intent, true);
   }

   /**
    * Bit value 2 makes newTask default to false.
    */
   public static void openUrl$default(Context context, String url, boolean newTask, int mask, Object marker) {
      openUrl(context, url, (mask & 2) != 0 ? false : newTask);
   }

   /**
    * Bit value 2 makes useChooser default to true; callers in this class pass mask 2 to get the
    * chooser fallback.
    */
   public static boolean startActivityOrChooser$default(Context context, Intent intent, boolean useChooser, int mask, Object marker) {
      return startActivityOrChooser(context, intent, (mask & 2) != 0 ? true : useChooser);
   }

   /**
    * Fills buildInfoFormat with eight values: fixed build constants, the stored UUID, the default
    * locale's language and country, and the edition mode name. It strips common indentation from
    * the result, then places that info text into feedbackFormat beside a checksum of it.
    */
   public static final String buildAppSignature() {
      Object[] signatureArgs = new Object[2];
      Object[] infoArgs = new Object[8];
      infoArgs[0] = "1.110.3";
      ResourceToaster toaster = LocaleResourceCache.getCurrentResources();
      int formatId = StringIds.buildInfoFormat;
      infoArgs[1] = 7640;
      infoArgs[2] = "f6d62739b";
      infoArgs[3] = MmkvConfigStore.getThrowValue().getOrCreateUuid();
      infoArgs[4] = "tencentMainland";
      infoArgs[5] = Locale.getDefault().getLanguage();
      infoArgs[6] = Locale.getDefault().getCountry();
      infoArgs[7] = MmkvConfigStore.getReturnValue().getEditionMode().name();
      String info = StringsKt.replaceIndent(toaster.getFormattedString(formatId, infoArgs), "");
      signatureArgs[0] = info;
      // The digest covers the UTF-8 bytes of the already unindented info text; substring(8, 24)
      // keeps 16 characters of its hex form.
      byte[] bytes = info.getBytes(kotlin.text.Charsets.UTF_8);
      // short checksum of the info block
      signatureArgs[1] = DigestExtensions.toHex(DigestExtensions.digest(bytes, "MD5")).substring(8, 24);
      return StringsKt.replaceIndent(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.feedbackFormat, signatureArgs), "");
   }

   /**
    * Posts withActivity to the fragment's main-thread handler, so the activity check happens when
    * the task runs, not when it is posted. A delay of zero or less posts without waiting.
    */
   public static final void postWithActivity(BindingFragment fragment, long delay, Function1<? super FragmentActivity, Unit> callback) {
      Initializer task = () -> withActivity(fragment, callback);
      if (delay <= 0L) {
         MainHandlerProvider.getHandler(fragment).post(() -> runCallbackAlt(task));
         return;
      }

      MainHandlerProvider.getHandler(fragment).postDelayed(() -> runCallback(task), delay);
   }

   /**
    * Bit value 4 makes the icon size default to 12 dp.
    */
   public static SpannedString buildIconText$default(CharSequence text, int iconId, int tint, int sizeDp, int mask, Object marker) {
      return buildIconText(text, iconId, tint, (mask & 4) != 0 ? 12 : sizeDp);
   }

   /**
    * With withSignature, the app signature follows the body after three newlines. The mail intent
    * from FeedbackMailKt.send is wrapped in a chooser titled with feedbackTitle.
    */
   public static final Intent createFeedbackIntent(Context context, String subject, String body, boolean withSignature) {
      String title = context.getString(StringIds.feedbackTitle);
      String text = withSignature ? body + "\n\n\n" + buildAppSignature() : body;
      return Intent.createChooser(FeedbackMailKt.send(CoreApp.Companion.getInstance(), subject, text), title);
   }

   /**
    * Bit value 1 makes delay default to 0, which posts immediately.
    */
   public static void postWithActivity$default(BindingFragment fragment, long delay, Function1 callback, int mask, Object marker) {
      postWithActivity(fragment, (mask & 1) != 0 ? 0L : delay, callback);
   }

   /**
    * Returns false without running block when the view's params are not MarginLayoutParams. With
    * onlyIfChanged, it captures six margin values before and after block and calls setLayoutParams
    * only if one differs, returning whether it did. Otherwise it always reapplies the params and
    * returns true.
    */
   public static final boolean updateMargins(View view, boolean onlyIfChanged, Function1<? super ViewGroup.MarginLayoutParams, Unit> block) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
         return false;
      }

      int[] before;
      if (onlyIfChanged) {
         before = new int[6];
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         before[0] = params.getMarginStart();
         before[1] = params.topMargin;
         before[2] = params.getMarginEnd();
         before[3] = params.bottomMargin;
         before[4] = params.leftMargin;
         before[5] = params.rightMargin;
      } else {
         before = null;
      }

      ((Function1) block).invoke(layoutParams);
      if (before != null) {
         int[] after = new int[6];
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         after[0] = params.getMarginStart();
         after[1] = params.topMargin;
         after[2] = params.getMarginEnd();
         after[3] = params.bottomMargin;
         after[4] = params.leftMargin;
         after[5] = params.rightMargin;
         // Both relative (start, end) and absolute (left, right) margins are compared, so an edit
         // to either kind counts as a change.
         int length = before.length;
         for (int i = 0; i < length; i++) {
            if (before[i] != after[i]) {
               view.setLayoutParams(layoutParams);
               return true;
            }
         }

         return false;
      }

      view.setLayoutParams(layoutParams);
      return true;
   }

   public static void runCallback(Initializer callback) {
      callback.invoke();
   }

   /**
    * Success handler for shareText: shares the written file, with the MIME type taken from the
    * file.
    */
   public static Unit onShareTextWritten(Context context, File file, Unit result) {
      shareFile$default(context, file, null, 2, null);
      return Unit.INSTANCE;
   }

   /**
    * Like startActivitySafely, but for results and without adding NEW_TASK. The chooser retry
    * keeps requestCode, so the result still arrives under the same code.
    */
   public static final boolean startActivityForResultSafely(ActivityLauncher navigator, Intent intent, int requestCode, boolean useChooser) {
      boolean started = true;
      try {
         navigator.startActivityForResult(intent, requestCode);
         return true;
      } catch (Throwable e) {
         if (useChooser) {
            started = startActivityForResultSafely(navigator, Intent.createChooser(intent, LocaleResourceCache.getCurrentResources().getString(StringIds.chooserTitle)), requestCode, false);
         } else {
            ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.errorMessage, e, 0, 4, null);
            started = false;
         }

         return started;
      }
   }

   /**
    * Bit value 4 makes withSignature default to true.
    */
   public static Intent createFeedbackIntent$default(Context context, String subject, String body, boolean withSignature, int mask, Object marker) {
      return createFeedbackIntent(context, subject, body, (mask & 4) != 0 ? true : withSignature);
   }
}
