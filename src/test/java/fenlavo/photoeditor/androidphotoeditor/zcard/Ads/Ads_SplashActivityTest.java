/*
 * Drives the splash screen under Robolectric and follows the screens it starts. Both tests change
 * static AdConfig fields, which the @After method restores. One test counts download reports on a
 * local HTTP server over two launches. The other turns the ad screen on and walks through the ad
 * screens back to home.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.activity.MainActivity;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class Ads_SplashActivityTest {
    /**
     * Read once when the class loads, before any test has rewritten baseUrl, so the restore can
     * put the real value back.
     */
    private static final String AD_SERVER = AdConfig.baseUrl;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreAdConfig() {
        AdConfig.isAdScreenActive = "NO";
        AdConfig.baseUrl = AD_SERVER;
    }

    /** The next screen the app starts, waiting for the splash's background fetch and its delay. */
    private Intent next() throws InterruptedException {
        // Each round moves the fake clock 100 ms so posted delays can fire, and sleeps 10 ms of
        // real time so the background fetch can finish; after 30 real seconds the assert fails
        // instead of looping forever.
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            assertTrue("no next screen", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return next;
    }

    private Activity open(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void handsOverToHomeWhenTheAdServerIsOutOfReachAndReportsTheFirstRunOnce() throws Exception {
        // The download report goes to a local counter in place of the ad server's script.
        AtomicInteger reports = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when baseUrl is built.
        HttpServer counter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; any other request to this server gets a 404.
        counter.createContext("/updatedownloadcount.php", exchange -> {
            reports.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        counter.start();
        AdConfig.baseUrl = "http://127.0.0.1:" + counter.getAddress().getPort() + "/";
        try {
            // The count must still be 1 after the second launch, so the report is sent only on the
            // first run.
            for (int launch = 1; launch <= 2; launch++) {
                Activity splash = Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
                assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
                assertTrue(splash.isFinishing());
                // The report task runs after the fetch on the same serial executor: wait until it is done.
                CountDownLatch drained = new CountDownLatch(1);
                // The serial executor runs its tasks one at a time in order, so this countdown
                // runs only after the report task queued before it.
                AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
                assertTrue(drained.await(30, TimeUnit.SECONDS));
                assertEquals(1, reports.get());
            }
            // Mode 0 is MODE_PRIVATE; the first run leaves this flag true in the preferences named
            // after the package.
            assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("install_pref_infius", false));
        } finally {
            counter.stop(0);
        }
    }

    @Test
    public void withTheAdScreenOnGoesThroughTheLocalAdWhoseCloseLeadsHome() throws Exception {
        AdConfig.isAdScreenActive = "YES";
        Robolectric.buildActivity(Ads_SplashActivity.class).setup();
        assertTrue(open(next(), AdActivityFirst.class).isFinishing());
        Activity ad = open(next(), Local_Interstitial.class);
        ad.findViewById(R.id.close).performClick();
        Intent close = next();
        assertTrue((close.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(open(close, AdActivityClose.class).isFinishing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
