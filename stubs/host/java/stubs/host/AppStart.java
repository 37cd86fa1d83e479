/*
 * Stand-in for the Android device that runs the app: Robolectric is the host. It starts the
 * game-server stand-in, points AppInfo.HOST at it ("api.host"), gives MediaPlayer media info for
 * any track, launches the launcher activity that the manifest names, then lets the app run its own
 * course for about 10 seconds of app time: each activity that the app starts is launched in turn,
 * the main looper's clock advances, and each screen is drawn as a display would draw it. It prints
 * each screen's activity and its texts whenever they change, and renders each screen to
 * target/screens/<Activity>.png. It clicks nothing. Run with: mvn -q test -Dtest=AppStart
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final long RUN_MS = 10000;
    private static final long FRAME_MS = 16;

    @Test
    public void start() throws Exception {
        GameServer.shared();
        // Animation frames wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(30000, 100));

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        List<String> shown = new ArrayList<>();
        for (long time = 0; time < RUN_MS; time += FRAME_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
            draw(activity);
            List<String> texts = texts(activity);
            if (!texts.equals(shown)) {
                System.out.println("   " + activity.getClass().getSimpleName() + " shows: " + texts);
                shown = texts;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                report(activity);
                activity = launch(next);
            }
        }
        report(activity);
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== " + type.getSimpleName() + " starts");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void report(Activity activity) throws Exception {
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   rendered to " + file);
    }

    private List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
