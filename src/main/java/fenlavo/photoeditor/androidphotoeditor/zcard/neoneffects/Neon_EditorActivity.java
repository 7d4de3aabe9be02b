package fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Random;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import unnamed.AppPreferences;
import unnamed.BitmapEffects;
import unnamed.DetectedFace;
import unnamed.LandmarkPoint;

/**
 * The neon effects editor: shows the photo from the "imageUri" extra with one BitmapEffects
 * effect drawn over it, picked from a row of buttons, and saves the result into the app folder.
 */
public class Neon_EditorActivity extends Activity {
    private Bitmap photo;
    private Bitmap texture;
    private Bitmap effect;
    private SparseArray<DetectedFace> faces;
    /** Eye distance of the first face found; BitmapEffects keeps the passed size for level eyes. */
    private int faceSize;
    private ImageView effectView;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance stays null until init runs, and fillColor is read from it below.
        AppPreferences.init(this);
        setContentView(R.layout.activity_neon_editor);
        // load answers null on any exception, not only IOException, so every failure ends here
        // with the toast.
        Bitmap loaded = load((Uri) getIntent().getParcelableExtra("imageUri"));
        if (loaded == null) {
            Toast.makeText(this, R.string.txt_image_not_Detacted, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A colour adjustment must run first: it sets BitmapEffects.width and height to the photo.
        photo = BitmapEffects.adjustSaturation(BitmapEffects.scaleToFit(loaded, 1024), 1);
        // The frame chains and the cut-out layer belong to the previous photo; start without them.
        BitmapEffects.maskLayer = null;
        BitmapEffects.baseLayer = null;
        BitmapEffects.scaledBackground = null;
        BitmapEffects.frameOverlay = null;
        // The default of white matches Neon_SettingActivity, so an unset colour is the same on
        // both screens.
        BitmapEffects.fillColor = AppPreferences.getInstance().getInt("neonColor", Color.WHITE);
        texture = BitmapEffects.drawLinearGradient(
                Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888),
                0, BitmapEffects.fillColor, Color.CYAN, 3, 7);
        // Faces are found once per photo; every effect press reuses them.
        faces = findFaces(photo);

        ((ImageView) findViewById(R.id.iv_neon_photo)).setImageBitmap(photo);
        effectView = findViewById(R.id.iv_neon_effect);
        LinearLayout row = findViewById(R.id.neon_effects);
        String[] names = getResources().getStringArray(R.array.neon_effects);
        for (int i = 0; i < names.length; i++) {
            // The button's index is its group, so R.array.neon_effects must list names in
            // drawEffect's case order; entries past 10 all get the default effect.
            final int group = i;
            Button button = new Button(this);
            button.setText(names[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press replaces the effect, and save merges only the last one.
                    effect = drawEffect(group);
                    effectView.setImageBitmap(effect);
                }
            });
            row.addView(button);
        }
        findViewById(R.id.btn_neon_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private Bitmap load(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Faces from the platform detector, as the landmarks BitmapEffects reads: eyes 4 and 10, nose 6. */
    private SparseArray<DetectedFace> findFaces(Bitmap source) {
        // FaceDetector takes only RGB_565 bitmaps of even width.
        Bitmap rgb = Bitmap.createScaledBitmap(source, source.getWidth() & ~1, source.getHeight(), true)
                .copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] found = new FaceDetector.Face[5];
        // At most found.length faces; only the first count slots are filled. Positions are
        // measured on the bitmap that may be one pixel narrower (1023 becomes 1022) and used as
        // they are.
        int count = new FaceDetector(rgb.getWidth(), rgb.getHeight(), found.length).findFaces(rgb, found);
        SparseArray<DetectedFace> result = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            // Eyes sit at mid.x plus and minus half, the nose base 1.4 halves below: eye distance
            // 60 gives eyes at mid.x ± 30 and the nose at mid.y + 42.
            float half = found[i].eyesDistance() / 2;
            if (i == 0) {
                // Stays 0 when no face is found; drawEffect then falls back to m / 5.
                faceSize = (int) found[i].eyesDistance();
            }
            // Type 4 is the subject's left eye, on the right of the picture, and type 10 the other
            // one; only the x of the nose base (type 6) is read.
            result.put(i, new DetectedFace(Arrays.asList(
                    new LandmarkPoint(4, new PointF(mid.x + half, mid.y)),
                    new LandmarkPoint(6, new PointF(mid.x, mid.y + half * 1.4f)),
                    new LandmarkPoint(10, new PointF(mid.x - half, mid.y)))));
        }
        return result;
    }

    /** One effect for each purpose group of BitmapEffects, in the order of R.array.neon_effects. */
    private Bitmap drawEffect(int group) {
        // The sizes BitmapEffects recorded for the photo, not read from photo itself.
        int w = BitmapEffects.width;
        int h = BitmapEffects.height;
        // The shorter side sets every effect's scale: a 1024x768 photo gives m 768, so m / 40 + 1
        // is 20.
        int m = Math.min(w, h);
        switch (group) {
            case 0:
                return BitmapEffects.adjustBrightness(BitmapEffects.desaturateWithAlpha(photo, 80), 27);
            case 1:
                return BitmapEffects.drawLinearGradient(photo, 0, BitmapEffects.fillColor, Color.BLACK, 2, 7);
            case 2:
                return BitmapEffects.drawRadialGradientMask(texture, 0, 0, 255, m / 2, false);
            case 3:
                return BitmapEffects.drawParallelLines(texture, 0, 0, m / 40 + 1, 2, 15, 20, false, 10, 255);
            case 4:
                return BitmapEffects.drawRandomCircles(texture, m / 8, 40, 255, m / 80 + 2);
            case 5:
                return BitmapEffects.extractContours(photo, texture, false, 255);
            case 6:
                return BitmapEffects.drawLandmarkShape(texture, 0, 0, 0, faceSize > 0 ? faceSize : m / 5, 0, false, 20, 255, faces, false);
            case 7:
                // The rough edge reuses the curve that the region has just made (regenerate false).
                Bitmap region = BitmapEffects.drawCurveRegion(texture, 0, true, 20, 110);
                return BitmapEffects.mergeBitmaps(region,
                        BitmapEffects.drawRoughCurve(texture, m / 60 + 2, 1, 20, 6, false, 20, 255));
            case 8:
                return BitmapEffects.drawTextLines(texture, getString(R.string.neon_text), 0, 0, m / 4,
                        Typeface.DEFAULT_BOLD, 0, 0, 1, false, 20, 255);
            case 9:
                // Each press adds a star at a new place; drawMaskedOverlay keeps the earlier ones.
                Bitmap star = BitmapEffects.createPolygonBitmap(random.nextInt(w) - w / 2,
                        random.nextInt(h) - h / 2, m / 6, 0, 5, m / 14, 0, 0);
                return BitmapEffects.drawMaskedOverlay(texture, star, 255);
            case 10:
                // This and the default draw on neither texture nor photo.
                return BitmapEffects.createHeartBitmap(0, 0, m / 50 + 1, m / 7, 0);
            default:
                return BitmapEffects.createGridPatternBitmap(m / 3);
        }
    }

    /** Writes the photo with the shown effect as a JPEG into the app folder. */
    private void save() {
        // app_folder is appended without a separator, so it has to start with one.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.app_folder));
        // The result is not checked; if the folder is missing, FileOutputStream throws and the
        // toast shows its message.
        folder.mkdirs();
        // The millisecond time in the name keeps saves from overwriting each other.
        File file = new File(folder, getString(R.string.app_file) + System.currentTimeMillis() + ".jpg");
        // With no effect picked yet, the plain photo is saved.
        Bitmap shown = effect == null ? photo : BitmapEffects.mergeBitmaps(photo, effect);
        try (OutputStream out = new FileOutputStream(file)) {
            shown.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(this, getString(R.string.txt_Saved) + ": " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
