package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

/**
 * Crops the picked photo to its largest centred square. Done writes the square as a JPEG file and
 * answers RESULT_OK with the file's Uri as extra "croppedUri" (and no data Uri); Back answers
 * RESULT_CANCELED.
 */
public class CropImageActivityWoman extends Activity {
    /** The longer side of the on-screen preview, in pixels. */
    private static final int PREVIEW_SIZE = 1024;

    private Bitmap source;
    private Rect cropArea;

    /** The Intent that opens the crop screen on the photo at imageUri. */
    public static Intent createIntent(Context context, Uri imageUri) {
        return new Intent(context, CropImageActivityWoman.class).putExtra("imageUri", imageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image_woman);
        Uri imageUri = getIntent().getParcelableExtra("imageUri");
        // decodeStream answers null for data it cannot decode, so both failures reach the null
        // check below.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            source = null;
        }
        if (source == null) {
            // An unreadable photo answers RESULT_CANCELED, as Back does.
            finish();
            return;
        }
        // The square takes the shorter side, centred on the longer one: 4000x3000 gives size 3000,
        // left 500, top 0, so Rect(500, 0, 3500, 3000).
        int size = Math.min(source.getWidth(), source.getHeight());
        // Integer division drops an odd leftover pixel on the right or bottom: 4001 wide still
        // gives left 500.
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        cropArea = new Rect(left, top, left + size, top + size);
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(markCropArea());

        findViewById(R.id.tv_crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    /** A scaled-down copy of the photo with the area outside the crop dimmed and the crop outlined. */
    private Bitmap markCropArea() {
        // Never above 1, so small photos show at full size; a 4000x3000 photo gives 0.256 and a
        // 1024x768 preview.
        float scale = Math.min(1f, PREVIEW_SIZE / (float) Math.max(source.getWidth(), source.getHeight()));
        Bitmap preview = Bitmap.createBitmap(Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        // After this, drawing uses source pixel coordinates, so cropArea and the source sizes
        // apply unchanged.
        canvas.scale(scale, scale);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int w = source.getWidth();
        int h = source.getHeight();
        Rect c = cropArea;
        Paint shade = new Paint();
        shade.setColor(0x99000000);
        // Top and bottom bands span the full width; the side bands fill only between them, so no
        // area is shaded twice.
        canvas.drawRect(0, 0, w, c.top, shade);
        canvas.drawRect(0, c.bottom, w, h, shade);
        canvas.drawRect(0, c.top, c.left, c.bottom, shade);
        canvas.drawRect(c.right, c.top, w, c.bottom, shade);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        // Dividing by the scale makes the outline 4 preview pixels wide after the canvas scales it
        // down.
        border.setStrokeWidth(4 / scale);
        border.setColor(0xFFFFFFFF);
        canvas.drawRect(c, border);
        return preview;
    }

    /** Writes the crop as a JPEG in the cache folder and answers its Uri. */
    private void saveCrop() {
        // Cuts from the full-size source, not the preview, so the saved square keeps the photo's
        // resolution.
        Bitmap square = Bitmap.createBitmap(source, cropArea.left, cropArea.top, cropArea.width(), cropArea.height());
        // A fixed name, so each Done overwrites the previous crop.
        File file = new File(getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // setResult has not run yet, so a failed write answers RESULT_CANCELED.
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("croppedUri", Uri.fromFile(file)));
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
