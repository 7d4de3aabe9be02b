/*
 * Tests the home screen's buttons under Robolectric by clicking views and inspecting the intents
 * it starts, then feeding results back with receiveResult as if the started screen had finished. A
 * gallery pick or a camera capture goes through the crop screen, which is run for real, and the
 * cropped 200×200 file reaches the editor. The neon button skips cropping and passes the picked
 * Uri on. Other tests cover an unreadable pick, a cancelled neon pick, a late storage grant, the
 * page buttons and the rate dialog.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects.Neon_EditorActivity;
import fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects.Neon_SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both the rate page and the end of the share text are this prefix followed by the app's
     * package name.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A 300×200 photo, red on the left and blue on the right. */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFFD03020);
        // After the clip, the blue covers only x 150..300, so the left half stays red.
        canvas.clipRect(150, 0, 300, 200);
        canvas.drawColor(0xFF2040D0);
        return photo;
    }

    /** The photo as a gallery hands it over: a Uri of a JPEG in the Pictures folder. */
    private static Intent picked() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.jpg");
        // The Pictures folder may not exist yet in the test's storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent carries only the file: Uri as its data.
        return new Intent().setData(Uri.fromFile(file));
    }

    /** The home screen, with camera and storage allowed. */
    private MainActivity home() {
        // Granting first keeps the home screen from asking; the late-grant test leaves this out so
        // it can see the request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the home screen posted to the main thread during start-up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The picker home started, from the chooser it was wrapped in. */
    private static Intent picker(Intent chooser, String action) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real picker intent in EXTRA_INTENT.
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, picker.getAction());
        return picker;
    }

    /** Runs the crop screen home started, hands its result back, and checks the editor gets the cropped photo. */
    private void cropOpensTheEditor(MainActivity home) {
        ShadowActivity shadow = shadowOf(home);
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropImageActivityWoman.class.getName(), crop.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImageActivityWoman.class, crop).setup().get();
        cropper.findViewById(R.id.tv_crop_done).performClick();
        // The crop screen's own result code and intent are handed to the home screen as the answer
        // to the crop intent it started.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(PixMakingActivity.class.getName(), editor.getComponent().getClassName());
        // Both the gallery and the camera path tag the editor with the gallery label.
        assertEquals(home.getString(R.string.txt_gallery), editor.getStringExtra("FromMain"));
        Bitmap cropped = BitmapFactory.decodeFile(editor.getStringExtra("selectedImagePath"));
        // The 300×200 photo comes back as a 200×200 square.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void galleryPickIsCroppedAndOpensTheEditor() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.lin_gallery).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        picker(chooser, Intent.ACTION_PICK);
        // The result is keyed by the chooser intent, since that is what the home screen started.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, picked());
        cropOpensTheEditor(home);
    }

    @Test
    public void cameraCaptureComesThroughTheFileProviderAndGoesTheSameWay() throws Exception {
        // A camera app to take the capture.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        // Registers an activity that answers ACTION_IMAGE_CAPTURE so the capture intent can
        // resolve; the unreadable-pick test leaves it out.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        MainActivity home = home();
        home.findViewById(R.id.lin_pix).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri from the app's file provider, not a file path.
        assertEquals("content", output.getScheme());
        assertEquals("fenlavo.photoeditor.androidphotoeditor.zcard.provider", output.getAuthority());
        // The camera app writes its photo through the Uri it was given.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera that writes to EXTRA_OUTPUT returns no data, so the home screen has to read
        // back the file it handed out.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        cropOpensTheEditor(home);
    }

    @Test
    public void aGalleryPickThatCannotBeReadDoesNotCropTheLastCapture() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.lin_pix).performClick(); // no camera app: the capture file stays
        home.findViewById(R.id.lin_gallery).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The picked Uri names a file that does not exist under the provider; the home screen must
        // start nothing rather than crop the capture file left from the tap above.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://fenlavo.photoeditor.androidphotoeditor.zcard.provider/external_files/gone.jpg")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void neonButtonOpensTheNeonEditorOnThePickedPhoto() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.neoneffect).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        picker(chooser, Intent.ACTION_GET_CONTENT);
        Intent picked = picked();
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, picked);
        Intent neon = shadowOf(home).getNextStartedActivity();
        assertEquals(Neon_EditorActivity.class.getName(), neon.getComponent().getClassName());
        // The neon editor gets the picked Uri unchanged under "imageUri", with no crop in between.
        assertEquals(picked.getData(), neon.getParcelableExtra("imageUri"));
    }

    @Test
    public void aCancelledNeonPickLeavesTheNextGalleryPickToTheCropScreen() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.neoneffect).performClick();
        // A cancelled neon pick must clear the neon choice, so the next gallery result goes to the
        // crop screen.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        home.findViewById(R.id.lin_gallery).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, picked());
        cropOpensTheEditor(home);
    }

    @Test
    public void aStorageGrantAfterTheNeonTapOpensThePicker() {
        // No permissions are granted here, so the neon tap asks for storage first.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.neoneffect).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Feeding the grant straight to the callback must go on to open the GET_CONTENT chooser.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        picker(shadowOf(home).getNextStartedActivity(), Intent.ACTION_GET_CONTENT);
    }

    @Test
    public void myPhotosRateShareSettingsAndMoreAppsOpenTheirPages() {
        MainActivity home = home();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.lin_my_photos).performClick();
        assertEquals(MyPixCreatePhotosActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.lin_rate_us).performClick();
        assertEquals(STORE_PAGE + home.getPackageName(), shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.lin_share).performClick();
        Intent share = picker(shadow.getNextStartedActivity(), Intent.ACTION_SEND);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE + home.getPackageName()));

        View menu = home.findViewById(R.id.topmenu);
        // The top menu starts hidden, and settinfs toggles it open and shut.
        assertEquals(View.GONE, menu.getVisibility());
        home.findViewById(R.id.settinfs).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        home.findViewById(R.id.settings).performClick();
        assertEquals(Neon_SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.moreapps).performClick();
        // peek leaves the intent in the queue, so the next line checks the same intent's data.
        assertEquals(Intent.ACTION_VIEW, shadow.peekNextStartedActivity().getAction());
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        home.findViewById(R.id.settinfs).performClick();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunch() {
        // Each home() builds a new home screen; the launch count kept between them brings the rate
        // dialog up only on the third.
        home();
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        home();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
    }
}
