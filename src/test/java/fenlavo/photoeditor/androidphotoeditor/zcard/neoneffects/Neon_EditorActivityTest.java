/*
 * Robolectric tests of the neon editor. photoIntent() writes a two-tone PNG to a temp file and
 * passes its file Uri under "imageUri". render() draws a laid-out view into a pixel array, so a
 * picture can be compared pixel by pixel before and after a click. The tests check that every
 * effect button changes the picture, that a shape takes the neon colour preference, that saving
 * writes a JPEG the photo list shows, and that an unreadable photo closes the editor with a toast.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.activity.MyPixCreatePhotosActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class Neon_EditorActivityTest {

    /** A 240×320 photo, dark blue on the left and light sand on the right, as a file Uri. */
    private static Intent photoIntent() throws Exception {
        Bitmap photo = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFF203060);
        // Clipping limits the second fill to x 120..239, so the left half keeps 0xFF203060 and the
        // right half becomes 0xFFC0A080.
        canvas.clipRect(120, 0, 240, 320);
        canvas.drawColor(0xFFC0A080);
        // createTempFile gives each call its own unique file, so the tests never overwrite each
        // other's photo.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Neon_EditorActivity.class);
        // Unlike the photo viewer, this screen receives a Uri Parcelable under "imageUri", not a
        // path string.
        return intent.putExtra("imageUri", Uri.fromFile(file));
    }

    private static int[] render(View view) {
        // Uses the view's laid-out size; before layout the width is 0 and createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void everyEffectChangesTheShownPhotoAndShapesTakeTheNeonColour() throws Exception {
        // Preferences must be initialised before the activity is built, so the editor reads GREEN
        // and not the default.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().putInt("neonColor", Color.GREEN);
        Activity activity = Robolectric.buildActivity(Neon_EditorActivity.class, photoIntent()).setup().get();
        View picture = activity.findViewById(R.id.neon_picture);
        // Baseline pixels of the untouched photo.
        int[] photo = render(picture);
        LinearLayout row = activity.findViewById(R.id.neon_effects);
        // Every one of the 12 effect buttons is checked.
        assertEquals(12, row.getChildCount());
        // Effects are clicked one after another without a reset, and each result is compared with
        // the original photo, not with the previous effect.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).performClick();
            int[] shown = render(picture);
            int changed = 0;
            for (int p = 0; p < photo.length; p++) {
                if (shown[p] != photo[p]) {
                    changed++;
                }
            }
            // More than 50 changed pixels are required, so a few stray pixels do not count as an
            // effect.
            assertTrue("effect " + i + " changed " + changed, changed > 50);
        }
        // The last button before the guides draws the fillColor shape, in the neon colour setting.
        row.getChildAt(10).performClick();
        ImageView effectView = activity.findViewById(R.id.iv_neon_effect);
        Bitmap effect = ((BitmapDrawable) effectView.getDrawable()).getBitmap();
        // With integer division 2*240/7 is 480/7 = 68, so the sampled point is (120, 228): 68 px
        // below the centre (120, 160) of the 240×320 photo.
        assertEquals(Color.GREEN, effect.getPixel(120, 160 + 2 * 240 / 7));
    }

    @Test
    public void saveWritesAJpegThatMyPhotosLists() throws Exception {
        Activity activity = Robolectric.buildActivity(Neon_EditorActivity.class, photoIntent()).setup().get();
        ((LinearLayout) activity.findViewById(R.id.neon_effects)).getChildAt(2).performClick();
        activity.findViewById(R.id.btn_neon_save).performClick();

        MyPixCreatePhotosActivity photos = Robolectric.buildActivity(MyPixCreatePhotosActivity.class).setup().get();
        // Exactly one visible row in the list: the saved picture is the only photo the list screen
        // finds.
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.recyclerMyPhotos)).getChildCount());
        File saved = photos.loadPhotoFiles().get(0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath(), options);
        // BitmapFactory fills outMimeType while decoding, which proves a JPEG was written and not
        // the source PNG.
        assertEquals("image/jpeg", options.outMimeType);
        // A width of 240 shows the picture is saved at the source photo's width.
        assertEquals(240, picture.getWidth());
        // The centre shows the cyan middle of the neon texture through the radial fade, not the dark
        // blue photo.
        assertTrue(Color.green(picture.getPixel(100, 160)) > 200);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved.getPath()));
    }

    @Test
    public void aPhotoThatCannotBeReadClosesTheEditor() {
        // A path in a folder that does not exist, so decoding the photo fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Neon_EditorActivity.class)
                .putExtra("imageUri", Uri.fromFile(new File("/nonexistent/photo.png")));
        Activity activity = Robolectric.buildActivity(Neon_EditorActivity.class, intent).setup().get();
        // setup() still returns the activity; the editor has only called finish and shown its
        // toast.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.txt_image_not_Detacted), ShadowToast.getTextOfLatestToast());
    }
}
