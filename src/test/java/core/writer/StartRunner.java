package core.writer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the program in Robolectric the way Android does: the Application that the manifest
 * names, then the activity that answers the launcher intent, brought up and left to run past the
 * splash. Prints the texts that show on the screen and writes a screenshot.
 *
 * <p>{@code mvn -q test-compile exec:java -Dexec.mainClass=core.writer.StartRunner
 * -Dexec.classpathScope=test [-Dexec.args=target/start.png]}
 */
public final class StartRunner {
    /**
     * The screenshot's path goes to the test through a system property: Robolectric runs the test
     * on its own copy of this class, which sees none of this copy's fields.
     */
    static final String SCREENSHOT = "core.writer.start.screenshot";

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(SCREENSHOT, args[0]);
        }
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Start {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());

            PackageManager pm = app.getPackageManager();
            Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            ActivityInfo info = pm.getActivityInfo(launch.getComponent(), 0);
            System.out.println("launcher: " + info.name);
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);

            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch);
            controller.setup();
            // The splash hands over on an animation frame and the app defers work by a few
            // seconds: let the main thread's clock run past both.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            shadowOf(Looper.getMainLooper()).idle();

            Activity activity = controller.get();
            // A first start opens the editor on the sample text for a result and shows the main
            // screen when it returns: come back from it as the user would.
            ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            if (opened != null) {
                System.out.println("opened first: " + opened.intent.getComponent().getClassName());
                shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            System.out.println("showing: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            writeScreenshot(root, new File(System.getProperty(SCREENSHOT, "target/start.png")));
        }

        static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    System.out.println("text: " + text);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }

        static void writeScreenshot(View root, File file) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }
}
