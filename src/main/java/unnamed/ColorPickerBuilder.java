/*
 * Builds an AlertDialog around a GridView of colour swatches, using colours that makeColors
 * derives from the column count and default colour set beforehand. build() fills the colors array
 * and resets selected to index 0, which holds the default colour. The grid's adapter, its click
 * listener and the positive button all read these two fields, so they share one selection. Each
 * tap moves the frame to the tapped swatch and reports its colour at once, and the positive button
 * reports the last tapped colour along with the whole array.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Builds a dialog with a grid of colour swatches. The grid starts with the default colour,
 * which is picked until another swatch is tapped.
 */
public class ColorPickerBuilder {
  private final Context context;
  private String title;
  private int defaultColor;
  private int columns;
  private ColorChangeListener changeListener;
  private CharSequence positiveText;
  private OnColorSelectedListener positiveListener;
  private CharSequence negativeText;
  private DialogInterface.OnClickListener negativeListener;
  /**
   * Filled by build(), not by a setter; it has columns * 4 entries with the default colour first.
   */
  private Integer[] colors;
  /**
   * Index into colors of the framed swatch; it is 0 after each build().
   */
  private int selected;

  private ColorPickerBuilder(Context context) {
    this.context = context;
  }

  public static ColorPickerBuilder create(Context context) {
    return new ColorPickerBuilder(context);
  }

  public ColorPickerBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public ColorPickerBuilder setDefaultColor(int color) {
    this.defaultColor = color;
    return this;
  }

  /** The grid is the only layout, so the style changes nothing. */
  public ColorPickerBuilder setStyle(ColorPickerDialog.Style style) {
    return this;
  }

  public ColorPickerBuilder setColumns(int columns) {
    this.columns = columns;
    return this;
  }

  public ColorPickerBuilder setColorChangeListener(ColorChangeListener listener) {
    this.changeListener = listener;
    return this;
  }

  public ColorPickerBuilder setPositiveButton(CharSequence text,
      OnColorSelectedListener listener) {
    this.positiveText = text;
    this.positiveListener = listener;
    return this;
  }

  public ColorPickerBuilder setNegativeButton(CharSequence text,
      DialogInterface.OnClickListener listener) {
    this.negativeText = text;
    this.negativeListener = listener;
    return this;
  }

  public AlertDialog build() {
    colors = makeColors();
    selected = 0;
    GridView grid = new GridView(context);
    grid.setNumColumns(columns);
    final BaseAdapter adapter = new BaseAdapter() {
      @Override
      public int getCount() {
        return colors.length;
      }

      @Override
      public Object getItem(int position) {
        return colors[position];
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view has its size and background set again below, so nothing from its last
        // position carries over.
        View swatch = convertView != null ? convertView : new View(context);
        // Square swatches: as tall as the grid's columns are wide.
        int side = ((GridView) parent).getColumnWidth();
        swatch.setLayoutParams(new AbsListView.LayoutParams(side, side));
        // The frame is an eighth of the side, for example 10 px for 80 px columns, and every other
        // swatch keeps a 1 px edge.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colors[position]);
        // The picked swatch gets a dark frame.
        shape.setStroke(position == selected ? side / 8 : 1, Color.DKGRAY);
        swatch.setBackground(shape);
        return swatch;
      }
    };
    grid.setAdapter(adapter);
    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = position;
        // Redraws every swatch so the old frame goes and the new one shows before the listener
        // hears of the change.
        adapter.notifyDataSetChanged();
        changeListener.onColorChanged(colors[selected]);
      }
    });
    return new AlertDialog.Builder(context)
        .setTitle(title)
        .setView(grid)
        .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // If no swatch was tapped, selected is still 0, so confirming at once reports the
            // default colour.
            positiveListener.onColorSelected(dialog, colors[selected], colors);
          }
        })
        .setNegativeButton(negativeText, negativeListener)
        .create();
  }

  /**
   * The default colour, then three rows of hues (bright, pale, dark) and a row of greys, one
   * colour per column.
   */
  private Integer[] makeColors() {
    // With 6 columns there are 24 entries: index 0 is the default, hues fill 1 to 18 and greys
    // fill 19 to 23.
    Integer[] result = new Integer[columns * 4];
    result[0] = defaultColor;
    // Each pair is HSV saturation then value: full colour, washed out (saturation 0.45) and
    // darkened (value 0.55).
    float[][] shades = {{1f, 1f}, {0.45f, 1f}, {1f, 0.55f}};
    for (int row = 0; row < 3; row++) {
      for (int col = 0; col < columns; col++) {
        // Hues are spread evenly round the wheel; with 6 columns they are 0, 60, 120, 180, 240 and
        // 300 degrees.
        result[1 + row * columns + col] = Color.HSVToColor(
            new float[] {360f * col / columns, shades[row][0], shades[row][1]});
      }
    }
    // Only columns - 1 greys fit after the default, and dividing by columns - 2 makes the last one
    // white; 6 columns give 0, 63, 127, 191 and 255.
    for (int col = 0; col < columns - 1; col++) {
      int level = 255 * col / (columns - 2);
      result[1 + 3 * columns + col] = Color.rgb(level, level, level);
    }
    return result;
  }
}
