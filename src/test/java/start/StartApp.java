package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import stickerserver.StickerServer;
import unnamed.AppPreferences;

/**
 * The program's start: runs the app in Robolectric from the manifest's launcher activity, with the
 * sticker server stand-in on 127.0.0.1 as the "baseUrl" setting, and saves a PNG of each screen it
 * reaches under target/screens/. It plays the host's part only: the user's taps, the gallery that
 * hands over a photo, and the system that starts the screens the app asks for.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File screens = new File("target/screens");
    /**
     * Numbers the screenshots in the order taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Started before the walk and stopped in finally, so a failing walk still shuts the server
        // down.
        StickerServer stickers = StickerServer.start(StickerServer.DEFAULT_ROOT);
        try {
            AppPreferences.init(app);
            // Set before the first screen opens, so every sticker request goes to the local
            // server.
            AppPreferences.getInstance().putString("baseUrl", stickers.baseUrl());
            System.out.println("Sticker server: " + stickers.baseUrl());
            walk();
        } finally {
            stickers.stop();
        }
    }

    private void walk() throws Exception {
        screens.mkdirs();
        // Clears earlier runs so the numbered files match this walk only. listFiles is non-null
        // here only because mkdirs ran first.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        // The user allows camera and storage when asked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The launcher screen may hand on at once. Keep opening the next started screen while the
        // opened one is finishing, so home is the first that stays.
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        do {
            screen = open(next());
        } while (screen.isFinishing());
        Activity home = screen;

        // Gallery: the gallery app hands over a photo; the crop screen's Done leads to the editor.
        Intent photo = new Intent().setData(Uri.fromFile(photo()));
        tap(home, R.id.lin_gallery);
        // Answers the gallery request with the photo. The next screen home starts in reply is the
        // crop screen.
        Intent crop = answer(home, next(), Activity.RESULT_OK, photo);
        Activity cropper = open(crop);
        tap(cropper, R.id.tv_crop_done);
        // The cropper's own result goes back to home against the same crop Intent; home then
        // starts the editor.
        Activity editor = open(answer(home, crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent()));
        tap(editor, R.id.iv_save);
        Activity share = open(next());
        tap(share, R.id.iv_home);
        home = open(next());

        // Neon effect: the picked photo opens in the neon editor.
        tap(home, R.id.neoneffect);
        open(answer(home, next(), Activity.RESULT_OK, photo));

        tap(home, R.id.lin_my_photos);
        open(next());

        tap(home, R.id.settinfs);
        // The menu shows on the home screen itself, so it is shot there rather than opened.
        shoot(home, "menu");
        tap(home, R.id.settings);
        open(next());

        // These three intents leave the app, so they are only printed, not opened.
        tap(home, R.id.lin_rate_us);
        System.out.println("Rate us opens " + next().getDataString());
        tap(home, R.id.lin_share);
        // Share app comes as a chooser; the text sits in the wrapped Intent.
        Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("Share app sends \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + "\"");
        tap(home, R.id.moreapps);
        System.out.println("More apps opens " + next().getDataString());
    }

    /** Starts the screen the Intent names, and saves a PNG of it unless it closed at once. */
    private Activity open(Intent intent) throws Exception {
        // Needs an explicit component; an implicit Intent has none and fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        if (!activity.isFinishing()) {
            shoot(activity, screen.getSimpleName());
        }
        return activity;
    }

    /** Gives the activity the result of the screen it started for one; then the next screen it starts. */
    private Intent answer(Activity activity, Intent started, int resultCode, Intent data) throws Exception {
        // Delivers the result to the activity as if the screen started with started had returned
        // it.
        shadowOf(activity).receiveResult(started, resultCode, data);
        idle();
        return next();
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The next screen the app starts, waiting for its background tasks and delayed posts. */
    private Intent next() throws InterruptedException {
        // Polls up to 60 s. Each round advances the main looper 100 ms and sleeps 20 ms of real
        // time, so both delayed posts and background threads can progress.
        long end = System.currentTimeMillis() + 60_000;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No next screen within a minute");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return next;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shoot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view has its laid-out size from the w360dp-h640dp qualifiers; a zero size
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Names like "01-MainActivity.png". Past 99 the number widens to three digits and name
        // order no longer matches shot order.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + file);
    }

    /** A photo in the phone's Pictures folder: sky, sun and a green hill. */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(110, 170, 230));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(250, 210, 60));
        canvas.drawCircle(560, 170, 90, paint);
        paint.setColor(Color.rgb(70, 150, 60));
        // Centred at y 900 with radius 500 on a 600-high image, only the top arc from y 400 shows,
        // as a hill.
        canvas.drawCircle(300, 900, 500, paint);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
