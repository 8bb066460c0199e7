/*
 * Shows one image file full-screen in a zoomable SubsamplingScaleImageView, with a toolbar that a
 * tap on the image hides or shows. The file arrives as the Serializable "image" extra written by
 * Launcher.start. onCreate checks the file, stores it in imageFile and loads it. The options menu
 * then uses that file to show a details dialog or to share it. Views are bound lazily and resolved
 * through delegatedProperties, one entry per view.
 */
package core.writer.activity.img;

import core.kit.CoreApp;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import core.base.arch.activity.BaseActivity;

import java.io.File;

import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.AppContext2;
import unnamed.BitmapBounds;
import unnamed.CompactNumbers;
import unnamed.DefaultFormatter;
import unnamed.DialogBuilder;
import unnamed.DatePlace;
import unnamed.FileUtils;
import unnamed.IntentUtilsKt;
import unnamed.InsetsSetup;
import unnamed.PendingIntentKt;
import kotlin.reflect.KProperty;
import unnamed.LayoutIds;
import unnamed.LazyView;
import unnamed.MenuIds;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.ResourceToaster;
import unnamed.StringIds;
import unnamed.RelativeTimeFormatKt;
import unnamed.ToolbarKt;
import kotlin.Unit;
import unnamed.ViewBinder2;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;

public final class ImageActivity extends BaseActivity {
  /**
   * Set in onCreate only after the file has been checked to exist as a regular file; the menu
   * actions read it.
   */
  public File imageFile;

  /**
   * Entries 0, 1 and 2 are the property references used by getImgContainer, getToolbarContainer
   * and getImgView, in that order; keep the order in step with those getters.
   */
  public static final KProperty<?>[] delegatedProperties = {new PropertyReference1Impl(ImageActivity.class, "imgContainer", "getImgContainer()Landroid/view/View;", 0),
      new PropertyReference1Impl(ImageActivity.class, "toolbarContainer", "getToolbarContainer()Landroid/view/View;", 0),
  	new PropertyReference1Impl(ImageActivity.class, "imgView", "getImgView()Lcom/davemorrissey/labs/subscaleview/SubsamplingScaleImageView;", 0)};

  public static final Launcher Companion = new Launcher();

  public final LazyView imgContainer = ViewBinder2.bindDefault(this, ViewIds.imgContainerId, null, 2, null);

  public final LazyView toolbarContainer = ViewBinder2.bindDefault(this, ViewIds.toolbarContainerId, null, 2, null);

  public final int layoutRes = LayoutIds.activityImage;

  /**
   * Bound with a click listener, so every tap on the image toggles the toolbar through
   * onImageClicked.
   */
  public final LazyView imgView = bindClick(ViewIds.imageClickTarget, view -> onImageClicked(this, view));

  public static final void startActivity(ActivityLauncher launcher, File file) {
    Companion.start(launcher, file);
  }

  @Override public int getLayoutRes() {
    return this.layoutRes;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no intent the file is null and takes the error path below.
    File imgFile = getIntent() != null ? PendingIntentKt.getSerializableExtraCompat(getIntent(), "image", File.class) : null;
    // A missing extra, a directory or a deleted file all end here with a toast, finish and an
    // early return, so nothing is loaded.
    if (imgFile == null || !imgFile.isFile()) {
      ResourceToaster.showToast(AppContext2.getContext(), StringIds.errorFileMissing, null, 0, 6, null);
      finish();
      return;
    }
    this.imageFile = imgFile;
    InsetsSetup.setupTop().bind().attachTo(getToolbarContainer());
    Analytics.INSTANCE.getLandscape().attachTo(getImgContainer());
    ToolbarKt.setupDefaultNavigation(this);
    setTitle(imgFile.getName());
    // The view loads from the file's canonical path rather than from the path as it was passed in
    // the extra.
    ImageSource imgSource = ImageSource.uri(FileUtils.getCanonicalPathOf(imgFile));
    getImgView().setImage(imgSource);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuIds.menuImage, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Both handled items return true; any other id goes to the superclass.
    if (itemId == ViewIds.actionFileInfo) {
      showFileInfo();
    }
    else {
      if (itemId != ViewIds.actionShare) {
        return super.onOptionsItemSelected(item);
      }
      IntentUtilsKt.shareFile$default(CoreApp.Companion.getInstance(), this.imageFile, null, 2, null);
    }
    return true;
  }

  public final View getImgContainer() {
    return (View) this.imgContainer.getValue(this, delegatedProperties[0]);
  }

  public final View getToolbarContainer() {
    return (View) this.toolbarContainer.getValue(this, delegatedProperties[1]);
  }

  public final SubsamplingScaleImageView getImgView() {
    return (SubsamplingScaleImageView) this.imgView.getValue(this, delegatedProperties[2]);
  }

  public final void showFileInfo() {
    // Width and height are read from the decode options for the file, so the dialog shows the
    // pixel size, for example "1920 x 1080".
    BitmapFactory.Options options = BitmapBounds.COMPANION.fromFile(this.imageFile).getOptions();
    // Builds four blocks separated by blank lines, each a label line followed by a value: file
    // size, resolution, relative modification time and the formatted path.
    String displayStr = getString(StringIds.imageInfoTitle) + "\n" + CompactNumbers.formatFileSize(this.imageFile.length()) + "\n\n" + getString(StringIds.imageResolution) + "\n" + options.outWidth + " x " + options.outHeight + "\n\n" + getString(StringIds.imageModified) + "\n" + RelativeTimeFormatKt.formatRelativeTimeDefault(this.imageFile.lastModified(), DatePlace.COMMON, false, false, 6, null) + "\n\n" + getString(StringIds.imagePath) + "\n" + DefaultFormatter.INSTANCE.format(this.imageFile);
    String fileName = this.imageFile.getName();
    // The file name becomes the dialog title and displayStr becomes its message.
    DialogBuilder dialogBuilder = new DialogBuilder(null, fileName, null, displayStr, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -11, 3,
        null);
    dialogBuilder.showOrNull(this);
  }

  public final void toggleToolbar() {
    // Any state other than visible, INVISIBLE included, is
    // treated as hidden and shown with the enter animation.
    if (getToolbarContainer().getVisibility() == View.VISIBLE) {
      // Hiding uses GONE with fade_out; the other branch passes 0, which is View.VISIBLE, with
      // fade_in.
      ViewExtensionsKt.setVisibilityAnimated$default(getToolbarContainer(), View.GONE, android.R.anim.fade_out, null, null, 12, null);
    }
    else ViewExtensionsKt.setVisibilityAnimated$default(getToolbarContainer(), 0, android.R.anim.fade_in, null, null, 12, null);
  }

  public static Unit onImageClicked(ImageActivity activity, View view) {
    activity.toggleToolbar();
    return Unit.INSTANCE;
  }

  public static final class Launcher {
    public Launcher() {
    }

    public final void start(ActivityLauncher launcher, File file) {
      // The application instance supplies the Context for the component, so start needs only an
      // ActivityLauncher; the "image" key must match the one onCreate reads.
      Intent intent = new Intent(CoreApp.Companion.getInstance(), ImageActivity.class);
      intent.putExtra("image", file);
      launcher.startActivity(intent);
    }
  }
}
