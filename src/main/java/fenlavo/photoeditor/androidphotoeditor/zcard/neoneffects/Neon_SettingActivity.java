/*
 * Shows the stored neon colour as a swatch and a hex label, and lets the user replace it through a
 * picker dialog. onCreate prepares AppPreferences before the first read, paints both views and
 * wires the two buttons. OK in the picker stores the choice and repaints at once;
 * Neon_EditorActivity reads the same key when it opens.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

import unnamed.AppPreferences;
import unnamed.ColorChangeListener;
import unnamed.ColorPickerBuilder;
import unnamed.ColorPickerDialog;
import unnamed.OnColorSelectedListener;

/**
 * The neon effects' setting: the colour they paint with (BitmapEffects.fillColor), kept in
 * AppPreferences under "neonColor" and chosen with the app's colour picker.
 */
public class Neon_SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neon_setting);
        // This must run before showNeonColor, because getInstance returns null until init has run
        // once.
        AppPreferences.init(this);
        showNeonColor();

        findViewById(R.id.tv_neon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_neon_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });
    }

    /**
     * The colour is read afresh on each call, so the views follow a colour just stored; it is
     * white when nothing is stored yet.
     */
    private int neonColor() {
        return AppPreferences.getInstance().getInt("neonColor", Color.WHITE);
    }

    /**
     * The label drops the alpha byte and pads to six hex digits; for example, 0xFF00FF80 shows as
     * #00FF80.
     */
    private void showNeonColor() {
        findViewById(R.id.view_neon_color).setBackgroundColor(neonColor());
        ((TextView) findViewById(R.id.tv_neon_color)).setText(String.format("#%06X", neonColor() & 0xFFFFFF));
    }

    /**
     * The picker opens on the stored colour; the live change listener does nothing, so only OK
     * stores a choice.
     */
    private void showColorPicker() {
        ColorPickerBuilder
                .create(this)
                .setTitle(getString(R.string.txt_choose_color))
                .setDefaultColor(neonColor())
                .setStyle(ColorPickerDialog.Style.FLOWER)
                .setColumns(12)
                .setColorChangeListener(new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {
                    }
                })
                .setPositiveButton(getString(R.string.txt_ok), new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // apply writes to disk later, but the in-memory SharedPreferences already
                        // hold the value, so showNeonColor reads the new colour back.
                        AppPreferences.getInstance().putInt("neonColor", selectedColor);
                        showNeonColor();
                    }
                })
                .setNegativeButton(getString(R.string.txt_cancel), null)
                .build()
                .show();
    }
}
