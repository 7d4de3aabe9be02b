/*
 * Robolectric tests of the static BitmapEffects helpers on real pixels: colour adjustments,
 * gradient tints and masks, line, grid, random, shape, text and curve masks, face-landmark
 * placement, the shared mask layer and frame blending, and the fill-colour and white guide
 * factories. BitmapEffects keeps static state (the measured width and height, maskLayer,
 * baseLayer, frameOverlay, scaledBackground, fillColor and the curve points), so setUp clears the
 * layers and re-measures a 60×40 texture before each test. The create* factories take no source
 * bitmap, and the points they are checked at lie within that measured area. Most checks read alpha
 * at chosen points: 255 means kept, 0 means cut.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.BitmapEffects.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.SparseArray;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real pixels (graphicsMode NATIVE): a mask keeps the texture opaque inside and clear outside. */
@RunWith(RobolectricTestRunner.class)
public class BitmapEffectsTest {
  /**
   * Texture colour kept by the masks.
   */
  private static final int TEX = Color.rgb(32, 64, 192);
  /**
   * Distinct green, so the create* factories can be checked for painting exactly fillColor.
   */
  private static final int FILL = Color.rgb(0, 192, 0);
  private Bitmap tex;

  @Before
  public void setUp() {
    // The static layers would otherwise survive from an earlier test; a leftover maskLayer, for
    // example, would cut into every mask drawn later.
    BitmapEffects.maskLayer = null;
    BitmapEffects.baseLayer = null;
    BitmapEffects.frameOverlay = null;
    BitmapEffects.scaledBackground = null;
    // The factories paint with this field, so their pixels can be compared with FILL exactly.
    BitmapEffects.fillColor = FILL;
    tex = solid(60, 40, TEX);
    adjustSaturation(tex, 1); // measures 60×40 as the app does
  }

  private static Bitmap solid(int w, int h, int color) {
    return halves(w, h, color, color);
  }

  /** Left half one colour, right half another. */
  private static Bitmap halves(int w, int h, int left, int right) {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < w; x++) {
      for (int y = 0; y < h; y++) {
        // Split at w / 2: for w = 60, columns 0..29 take the left colour and 30..59 the right one.
        b.setPixel(x, y, x < w / 2 ? left : right);
      }
    }
    return b;
  }

  private static void kept(Bitmap b, int x, int y) {
    assertEquals("alpha at " + x + "," + y, 255, Color.alpha(b.getPixel(x, y)));
  }

  private static void cut(Bitmap b, int x, int y) {
    assertEquals("alpha at " + x + "," + y, 0, Color.alpha(b.getPixel(x, y)));
  }

  private static void near(int expected, int actual) {
    for (int shift = 0; shift < 32; shift += 8) {
      // Checks each byte of the ARGB int (shifts 0, 8, 16, 24: blue, green, red, alpha) within ±2,
      // which allows for rounding in the colour maths.
      assertEquals(Integer.toHexString(actual), (expected >>> shift) & 255, (actual >>> shift) & 255, 2);
    }
  }

  /**
   * Counts pixels with any alpha in the half-open box x0..x1-1 by y0..y1-1.
   */
  private static int count(Bitmap b, int x0, int y0, int x1, int y1) {
    int n = 0;
    for (int x = x0; x < x1; x++) {
      for (int y = y0; y < y1; y++) {
        n += Color.alpha(b.getPixel(x, y)) > 0 ? 1 : 0;
      }
    }
    return n;
  }

  @Test
  public void colourAdjustmentsMeasureTheSource() {
    Bitmap src = solid(40, 30, Color.rgb(200, 50, 50));
    // Brightness 30 turns (200, 50, 50) into (245, 95, 95): each channel gains 45.
    near(Color.rgb(245, 95, 95), adjustBrightness(src, 30).getPixel(3, 3));
    // The call records the source size in the static width and height.
    assertEquals(40, BitmapEffects.width);
    assertEquals(30, BitmapEffects.height);
    // Brightness 0 gives black.
    near(Color.BLACK, adjustBrightness(src, 0).getPixel(3, 3));
    // Saturation 0 gives grey (channels equal within 1), and saturation 1 returns the colour
    // unchanged.
    int grey = adjustSaturation(src, 0).getPixel(3, 3);
    assertEquals(Color.red(grey), Color.blue(grey), 1);
    assertEquals(Color.red(grey), Color.green(grey), 1);
    near(src.getPixel(0, 0), adjustSaturation(src, 1).getPixel(3, 3));
    // desaturateWithAlpha at 0 matches the full grey, and at 255 the original.
    near(grey, desaturateWithAlpha(src, 0).getPixel(3, 3));
    near(src.getPixel(0, 0), desaturateWithAlpha(src, 255).getPixel(3, 3));
    // The longer side is scaled down to 50 with the aspect ratio kept: 200×100 becomes 50×25. A
    // 40×30 source already fits and comes back as the same object; null gives null.
    Bitmap scaled = scaleToFit(solid(200, 100, Color.RED), 50);
    assertEquals(Arrays.asList(50, 25), Arrays.asList(scaled.getWidth(), scaled.getHeight()));
    assertSame(src, scaleToFit(src, 50));
    assertNull(scaleToFit(null, 50));
  }

  @Test
  public void gradientOverlaysTintTheSource() {
    Bitmap black = solid(60, 40, Color.BLACK);
    // The fifth argument picks the gradient: 0 is a flat tint of the first colour.
    near(Color.RED, drawLinearGradient(black, 0, Color.RED, Color.BLUE, 0, 0).getPixel(5, 5));
    // Over white, a second argument of 1 leaves exactly the tint colour.
    Bitmap darkened = drawLinearGradient(solid(60, 40, Color.WHITE), 1, Color.rgb(10, 200, 30), 0, 0, 0);
    near(Color.rgb(10, 200, 30), darkened.getPixel(5, 5));
    // Mode 2 runs red at the top to blue at the bottom, or left to right when the last argument is
    // 6. Mode 3 puts blue in the middle and red at the edge. Mode 1 is radial, with red at the
    // centre and blue in the corner.
    Bitmap down = drawLinearGradient(black, 0, Color.RED, Color.BLUE, 2, 0);
    assertTrue(Color.red(down.getPixel(30, 0)) > 240 && Color.blue(down.getPixel(30, 39)) > 240);
    Bitmap across = drawLinearGradient(black, 0, Color.RED, Color.BLUE, 2, 6);
    assertTrue(Color.red(across.getPixel(0, 20)) > 240 && Color.blue(across.getPixel(59, 20)) > 240);
    Bitmap band = drawLinearGradient(black, 0, Color.RED, Color.BLUE, 3, 0);
    assertTrue(Color.red(band.getPixel(30, 39)) > 240 && Color.blue(band.getPixel(30, 20)) > 240);
    Bitmap radial = drawLinearGradient(black, 0, Color.RED, Color.BLUE, 1, 0);
    assertTrue(Color.red(radial.getPixel(30, 20)) > 240 && Color.blue(radial.getPixel(0, 0)) > 200);
  }

  @Test
  public void gradientMasksFadeAndInvert() {
    // A masked copy at alpha 128 is uniformly half transparent, within 1.
    assertEquals(128, Color.alpha(applyMaskedCopy(tex, 128).getPixel(7, 7)), 1);
    // Centred at (50, 20), radius 10.
    Bitmap radial = drawRadialGradientMask(tex, 20, 0, 255, 10, false);
    // (50, 20) is the centre and nearly opaque; (30, 20) lies 20 px away, outside radius 10.
    assertTrue(Color.alpha(radial.getPixel(50, 20)) > 220);
    cut(radial, 30, 20);
    // Inverting swaps them: a faint hole at the centre and opaque outside.
    Bitmap hole = drawRadialGradientMask(tex, 20, 0, 255, 10, true);
    assertTrue(Color.alpha(hole.getPixel(50, 20)) < 30);
    kept(hole, 30, 20);
    // This linear mask runs opaque at the top to clear by y 30; inverting swaps the two.
    Bitmap fade = drawLinearGradientMask(tex, 255, 0, 1, 500, false);
    assertTrue(Color.alpha(fade.getPixel(30, 0)) > 240);
    cut(fade, 30, 30);
    Bitmap fadeInv = drawLinearGradientMask(tex, 255, 0, 1, 500, true);
    assertTrue(Color.alpha(fadeInv.getPixel(30, 0)) < 15);
    kept(fadeInv, 30, 30);
    // Direction 6 gives a band clear in the middle column and opaque at both side edges.
    Bitmap band = drawLinearGradientMask(tex, 255, 6, 0, 200, false);
    cut(band, 30, 20);
    assertTrue(Color.alpha(band.getPixel(0, 20)) > 240 && Color.alpha(band.getPixel(59, 20)) > 240);
  }

  @Test
  public void lineAndGridMasks() {
    // Mode 0 keeps rows (y 15 kept, y 7 cut); mode 1 keeps columns.
    Bitmap rows = drawGridPattern(tex, 255, 0);
    kept(rows, 7, 15);
    cut(rows, 7, 7);
    Bitmap cols = drawGridPattern(tex, 255, 1);
    kept(cols, 15, 7);
    cut(cols, 7, 15);
    // Spacing 10 keeps the lines through x 10 and y 20; (5, 5) lies between them.
    Bitmap grid = drawSpacedGridPattern(tex, 255, 10);
    kept(grid, 10, 5);
    kept(grid, 5, 20);
    cut(grid, 5, 5);
    // Vertical lines at centre+10 = 40, then 40-8 and 40+8 (spacing 4·(1+10/10)).
    Bitmap fan = drawParallelLines(tex, 10, 0, 4, 1, 3, 10, false, 0, 255);
    kept(fan, 40, 20);
    kept(fan, 32, 20);
    kept(fan, 48, 20);
    // x 36 lies between the lines at 32 and 40; inverting cuts the lines and keeps that gap.
    cut(fan, 36, 20);
    Bitmap fanInv = drawParallelLines(tex, 10, 0, 4, 1, 3, 10, true, 0, 255);
    cut(fanInv, 40, 20);
    kept(fanInv, 36, 20);
    // (30, 20) at the centre and (3, 2) near a corner lie on the diagonals; (30, 5) does not.
    Bitmap cross = drawDiagonalCrossPattern(tex, 4, 13, 0, false, 0, 255);
    kept(cross, 30, 20);
    kept(cross, 3, 2);
    cut(cross, 30, 5);
  }

  @Test
  public void randomMasks() {
    // Bars are random, so only counts are checked: some in row 0 and none in the lower half.
    Bitmap bars = drawRandomBars(tex, 3, 2, 0, 0, 0, false, 0, 255);
    assertTrue(count(bars, 0, 0, 60, 1) > 0);
    assertEquals(0, count(bars, 0, 20, 60, 40));
    // With the third argument 0 no circle appears; with 30 some do.
    assertEquals(0, count(drawRandomCircles(tex, 10, 0, 255, 0), 0, 0, 60, 40));
    assertTrue(count(drawRandomCircles(tex, 10, 30, 255, 0), 0, 0, 60, 40) > 0);
    // The lines reach all four edges of the 60×40 canvas.
    Bitmap lines = drawRandomLines(tex, 0, 20, 255, 3);
    assertTrue(count(lines, 0, 0, 60, 1) > 0 && count(lines, 0, 39, 60, 40) > 0);
    assertTrue(count(lines, 0, 0, 1, 40) > 0 && count(lines, 59, 0, 60, 40) > 0);
    // A second argument of 0 draws no rays; 1 draws some.
    assertEquals(0, count(drawRandomRays(tex, 0, 20, 255, 3, 2), 0, 0, 60, 40));
    assertTrue(count(drawRandomRays(tex, 1, 20, 255, 3, 2), 0, 0, 60, 40) > 0);
  }

  @Test
  public void imageDerivedMasksAndLayerBlends() {
    Bitmap lightLeft = halves(60, 40, Color.WHITE, Color.BLACK);
    // The light left half is kept and the dark right half cut; inverting swaps them.
    Bitmap contours = extractContours(lightLeft, tex, false, 255);
    kept(contours, 10, 20);
    cut(contours, 50, 20);
    Bitmap contoursInv = extractContours(lightLeft, tex, true, 255);
    cut(contoursInv, 10, 20);
    kept(contoursInv, 50, 20);
    // Each row starts with a change (from the previous row's end) and changes again at x = 30.
    Bitmap greys = halves(60, 40, Color.rgb(50, 50, 50), Color.rgb(200, 200, 200));
    Bitmap edges = extractColorEdges(greys, tex, false, 255);
    // Flat runs are kept and the change points at x 0 and x 30 are cut; inverting swaps this at x
    // 30.
    kept(edges, 10, 5);
    cut(edges, 30, 5);
    cut(edges, 0, 5);
    Bitmap edgesInv = extractColorEdges(greys, tex, true, 255);
    cut(edgesInv, 10, 5);
    kept(edgesInv, 30, 5);
    // Red shifted 20 px right, screened over blue.
    Bitmap blend = blendTwoLayers(solid(60, 40, Color.RED), solid(60, 40, Color.BLUE), 255, 3);
    // Shifted 20 px right, the red has not reached x 10, so only blue shows; at x 30 red screened
    // over blue gives magenta.
    near(Color.BLUE, blend.getPixel(10, 20));
    near(Color.MAGENTA, blend.getPixel(30, 20));
    // The second bitmap's transparent left half shows the first's red, and its opaque blue right
    // half covers it.
    Bitmap merged = mergeBitmaps(solid(60, 40, Color.RED), halves(60, 40, Color.TRANSPARENT, Color.BLUE));
    near(Color.RED, merged.getPixel(10, 20));
    near(Color.BLUE, merged.getPixel(50, 20));
  }

  /**
   * Lets each shape call be run again with any invert flag and shadow size.
   */
  interface Shape {
    Bitmap draw(boolean invert, int shadow);
  }

  @Test
  public void shapeMasksInvertAndDropTheShadowWhenInverted() {
    // Each shape with a point inside it and one outside; the canvas centre is (30, 20).
    Object[][] shapes = {
        {(Shape) (inv, sh) -> drawRotatedSquare(tex, 0, 0, 0, 10, 0, inv, sh, 255, 0),
            new int[] {30, 20, 5, 5}},
        {(Shape) (inv, sh) -> drawRotatedSquare(tex, 0, 0, 0, 10, 90, inv, sh, 255, 0),
            new int[] {25, 2, 12, 20}},
        {(Shape) (inv, sh) -> drawLeafShape(tex, 0, 0, 0, 10, 0, inv, sh, 255),
            new int[] {24, 21, 5, 5}},
        {(Shape) (inv, sh) -> drawHeartShape(tex, 0, 0, 0, 5, 0, inv, sh, 255),
            new int[] {30, 20, 5, 5}},
        {(Shape) (inv, sh) -> drawBarShape(tex, 0, 0, 0, 5, 30, 0, inv, sh, 255, 0),
            new int[] {42, 20, 30, 28}},
        {(Shape) (inv, sh) -> drawPolygonShape(tex, 0, 0, 10, 0, 0, 0, 0, 0, inv, sh, 255),
            new int[] {30, 20, 45, 20}},
        {(Shape) (inv, sh) -> drawPolygonShape(tex, 5, 0, 15, 0, 4, 0, 0, 0, inv, sh, 255),
            new int[] {35, 20, 45, 8}},
    };
    for (Object[] s : shapes) {
      Shape shape = (Shape) s[0];
      int[] p = (int[]) s[1];
      // Each row gives an inside point (p[0], p[1]) and an outside point (p[2], p[3]); inverting
      // must swap kept and cut.
      Bitmap plain = shape.draw(false, 0);
      kept(plain, p[0], p[1]);
      cut(plain, p[2], p[3]);
      Bitmap inverted = shape.draw(true, 0);
      cut(inverted, p[0], p[1]);
      kept(inverted, p[2], p[3]);
      // A shadow of 8 must change the plain mask, but the inverted mask stays identical, so
      // inverting drops the shadow.
      assertFalse(plain.sameAs(shape.draw(false, 8)));
      assertTrue(inverted.sameAs(shape.draw(true, 8)));
    }
    // A third argument of 2 draws only the outline: the edge point (10, 20) is kept and the centre
    // is cut.
    Bitmap outline = drawRotatedSquare(tex, 0, 0, 2, 10, 0, false, 0, 255, 0);
    kept(outline, 10, 20);
    cut(outline, 30, 20);
  }

  /**
   * Puts the landmarks into one face stored at key 0.
   */
  private static SparseArray<DetectedFace> face(LandmarkPoint... marks) {
    SparseArray<DetectedFace> faces = new SparseArray<>();
    faces.put(0, new DetectedFace(Arrays.asList(marks)));
    return faces;
  }

  @Test
  public void leafFollowsTheFaceAndFallsBackWithoutOne() {
    // At 100×100 the face position (30, 30) and the centre (50, 50) are far apart;
    // adjustSaturation re-measures the static size to 100×100.
    tex = solid(100, 100, TEX);
    adjustSaturation(tex, 1);
    // Landmarks 4 and 10 level at y 30, 6 at x 30: the leaf sits at (30, 30), not at the centre.
    SparseArray<DetectedFace> faces = face(new LandmarkPoint(4, new PointF(60, 30)),
        new LandmarkPoint(6, new PointF(30, 70)), new LandmarkPoint(10, new PointF(20, 30)));
    Bitmap onFace = drawLandmarkShape(tex, 0, 0, 0, 20, 0, false, 0, 255, faces, false);
    // (18, 32) near the face position is kept and (38, 52) near the centre is cut, which shows the
    // leaf moved onto the face.
    kept(onFace, 18, 32);
    cut(onFace, 38, 52);
    Bitmap shape = createLandmarkShapeBitmap(0, 0, 0, 20, 0, faces, false);
    // The fill factory uses the same placement, painted exactly in FILL.
    assertEquals(FILL, shape.getPixel(18, 32));
    cut(shape, 38, 52);
    Bitmap centred = drawLeafShape(tex, 0, 0, 0, 20, 0, false, 0, 255);
    kept(centred, 38, 52);
    SparseArray<DetectedFace> noChin = face(new LandmarkPoint(4, new PointF(60, 30)));
    // Each case must fall back to the centred leaf: null faces, an empty array, the ignore flag
    // set, or a face with only landmark 4.
    for (Object[] faceCase : new Object[][] {{null, false}, {new SparseArray<DetectedFace>(), false},
        {faces, true}, {noChin, false}}) {
      @SuppressWarnings("unchecked")
      SparseArray<DetectedFace> f = (SparseArray<DetectedFace>) faceCase[0];
      boolean ignore = (Boolean) faceCase[1];
      assertTrue(centred.sameAs(drawLandmarkShape(tex, 0, 0, 0, 20, 0, false, 0, 255, f, ignore)));
      assertTrue(createLeafBitmap(0, 0, 0, 20, 0)
          .sameAs(createLandmarkShapeBitmap(0, 0, 0, 20, 0, f, ignore)));
    }
  }

  @Test
  public void curveAndRegionMasksKeepTheCurveWithoutRegenerate() {
    // A flat "curve" through y 20 / x 30, reused because regenerate is false.
    BitmapEffects.curveStartY = BitmapEffects.curveEndY = 20;
    BitmapEffects.curveCtrlY1 = BitmapEffects.curveCtrlY2 = 20;
    BitmapEffects.curveStartX = BitmapEffects.curveEndX = 30;
    BitmapEffects.curveCtrlX1 = BitmapEffects.curveCtrlX2 = 30;
    // Mode 0 keeps the area below the flat curve, mode 2 the area above, and mode 1 the area left
    // of it.
    Bitmap below = drawCurveRegion(tex, 0, false, 0, 255);
    kept(below, 10, 30);
    cut(below, 10, 10);
    Bitmap above = drawCurveRegion(tex, 2, false, 0, 255);
    kept(above, 10, 10);
    cut(above, 10, 30);
    Bitmap left = drawCurveRegion(tex, 1, false, 0, 255);
    kept(left, 10, 10);
    cut(left, 50, 10);
    // The rough curve follows the stored flat curve through y 20, so (10, 20) is kept and (10, 30)
    // cut.
    Bitmap line = drawRoughCurve(tex, 4, 1, 5, 0, false, 0, 255);
    kept(line, 10, 20);
    cut(line, 10, 30);
    // With a second argument of 0 the line is vertical at x 30 and painted in FILL.
    Bitmap vertical = createRoughCurveBitmap(4, 0, 5, 0, false);
    assertEquals(FILL, vertical.getPixel(30, 10));
    cut(vertical, 20, 10);
    // The stored points are unchanged after the calls with regenerate false.
    assertEquals(20, BitmapEffects.curveCtrlY1);
    // With regenerate true new points replace the flat ones; they are random, so only inequality
    // is checked.
    drawCurveRegion(tex, 0, true, 0, 255);
    int[] points = {BitmapEffects.curveStartY, BitmapEffects.curveEndY, BitmapEffects.curveCtrlY1,
        BitmapEffects.curveCtrlY2, BitmapEffects.curveStartX, BitmapEffects.curveEndX,
        BitmapEffects.curveCtrlX1, BitmapEffects.curveCtrlX2};
    assertFalse(Arrays.equals(new int[] {20, 20, 20, 20, 30, 30, 30, 30}, points));

    // Mode 1 with offset 10 sets the edge between x 35 and 45; mode 7 with -5 keeps (5, 18) and
    // cuts (5, 10).
    Bitmap half = drawHalfRegion(tex, 1, 10, 0, 0, 255);
    kept(half, 35, 20);
    cut(half, 45, 20);
    Bitmap bottom = drawHalfRegion(tex, 7, 0, -5, 0, 255);
    kept(bottom, 5, 18);
    cut(bottom, 5, 10);
    // A control point of (0, 0) leaves the edge straight at x 30.
    Bitmap straight = drawCurvedRegion(tex, 1, 0, 0, 0, 255);
    kept(straight, 25, 20);
    cut(straight, 35, 20);
    // Control (60, 20) bows the edge out to x 45 at mid-height.
    Bitmap bowed = drawCurvedRegion(tex, 1, 60, 20, 0, 255);
    kept(bowed, 40, 20);
    cut(bowed, 55, 20);
  }

  @Test
  public void textMasksAlignAndBreakLines() {
    // Centred "MMM" at size 20 has ink inside the middle 40×20 box and none in the top or bottom 8
    // rows.
    Bitmap centred = drawTextLines(tex, "MMM", 0, 0, 20, Typeface.DEFAULT, 0, 0, 1, false, 0, 255);
    assertTrue(count(centred, 10, 10, 50, 30) > 40);
    assertEquals(0, count(centred, 0, 0, 60, 8) + count(centred, 0, 32, 60, 40));
    Bitmap inverted = drawTextLines(tex, "MMM", 0, 0, 20, Typeface.DEFAULT, 0, 0, 1, true, 0, 255);
    kept(inverted, 2, 2);
    // The box holds 800 pixels; fewer than 760 kept means more than 40 were cut where the glyphs
    // are.
    assertTrue(count(inverted, 10, 10, 50, 30) < 800 - 40);
    // At offset 0, alignment 0 starts the text at the centre x 30, so nothing lies left of it;
    // alignment 2 ends it there.
    Bitmap leftAligned = drawTextLines(tex, "MM", 0, 0, 20, Typeface.DEFAULT, 0, 0, 0, false, 0, 255);
    assertTrue(count(leftAligned, 0, 0, 29, 40) == 0 && count(leftAligned, 30, 0, 60, 40) > 0);
    Bitmap rightAligned = drawTextLines(tex, "MM", 0, 0, 20, Typeface.DEFAULT, 0, 0, 2, false, 0, 255);
    assertTrue(count(rightAligned, 31, 0, 60, 40) == 0 && count(rightAligned, 0, 0, 30, 40) > 0);
    // A second line goes below the first.
    Bitmap twoLines = drawTextLines(tex, "M\nM", 0, -10, 10, Typeface.DEFAULT, 0, 0, 1, false, 0, 255);
    assertTrue(count(twoLines, 0, 0, 60, 20) > 0 && count(twoLines, 0, 20, 60, 40) > 0);
    // The fill factory places the same centred text.
    Bitmap text = createTextBitmap("MMM", 0, 0, 20, Typeface.DEFAULT, 0, 0, 1);
    assertTrue(count(text, 10, 10, 50, 30) > 40);
    assertEquals(0, count(text, 0, 0, 60, 8));
  }

  @Test
  public void maskLayerIsCutOutOfEveryMask() {
    // An opaque black left half and a clear right half: every mask must be cut at x 10 and keep
    // its own alpha of 128 at x 50.
    BitmapEffects.maskLayer = halves(60, 40, Color.BLACK, Color.TRANSPARENT);
    Bitmap[] masks = {
        applyMaskedCopy(tex, 128),
        drawRotatedSquare(tex, 0, 0, 0, 0, 0, false, 0, 128, 0),
        drawHalfRegion(tex, 5, -30, 0, 0, 128),
        drawParallelLines(tex, 0, 0, 100, 3, 1, 0, false, 0, 128),
        // overlayDarkenOffset: the cut-out is whole below alpha 255 too.
        drawMaskedOverlay(tex, solid(60, 40, Color.BLACK), 128),
    };
    for (Bitmap mask : masks) {
      cut(mask, 10, 20);
      // Alpha 128 within 1 on the right shows the mask layer leaves uncovered areas alone.
      assertEquals(128, Color.alpha(mask.getPixel(50, 20)), 1);
    }
  }

  @Test
  public void blendsWithThePreviousFrameAndMask() {
    // A 30×20 frame is scaled to cover 60×40 and becomes maskLayer; the next one darkens over it.
    fitBitmapToCanvas(halves(30, 20, Color.BLACK, Color.TRANSPARENT));
    // The 30×20 frame is doubled, so its black left half covers x 0..29 of the new maskLayer.
    kept(BitmapEffects.maskLayer, 10, 20);
    cut(BitmapEffects.maskLayer, 50, 20);
    // The second frame is combined with the first rather than replacing it, so both halves are now
    // kept.
    fitBitmapToCanvas(halves(60, 40, Color.TRANSPARENT, Color.BLACK));
    kept(BitmapEffects.maskLayer, 10, 20);
    kept(BitmapEffects.maskLayer, 50, 20);
    BitmapEffects.maskLayer = null;

    // A portrait overlay on a landscape canvas is scaled to 60×120 and centred: rows 40..79.
    Bitmap tall = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
    tall.eraseColor(Color.BLACK);
    // setPixels with zeros clears rows 20..39, leaving black rows 0..19.
    tall.setPixels(new int[20 * 20], 0, 20, 0, 20, 20, 20);
    // Scaled ×3 the black spans rows 0..59; the visible rows 40..79 put black at canvas rows 0..19
    // and clear at 20..39, so (30, 10) is kept and (30, 30) cut.
    Bitmap top = drawMaskedOverlay(tex, tall, 255);
    kept(top, 30, 10);
    cut(top, 30, 30);
    // Cleared so the next overlay is not blended with this one.
    BitmapEffects.frameOverlay = null;

    Bitmap first = drawMaskedOverlay(tex, halves(60, 40, Color.BLACK, Color.TRANSPARENT), 255);
    kept(first, 10, 20);
    cut(first, 50, 20);
    // The second overlay keeps x 10 from the first frame, so it blends with the previous overlay.
    Bitmap second = drawMaskedOverlay(tex, halves(60, 40, Color.TRANSPARENT, Color.BLACK), 255);
    kept(second, 10, 20);
    kept(second, 50, 20);

    // A 4:3 frame on the 3:2 canvas is scaled to 60×45, so it reaches both side edges.
    BitmapEffects.maskLayer = null;
    // The scale is the larger of 60/40 = 1.5 and 40/30 ≈ 1.33, so 1.5 gives 60×45 and both side
    // columns are covered.
    kept(drawMaskedOverlay(tex, solid(40, 30, Color.BLACK), 255), 59, 20);
    fitBitmapToCanvas(solid(40, 30, Color.BLACK));
    kept(BitmapEffects.maskLayer, 0, 20);
    kept(BitmapEffects.maskLayer, 59, 20);
  }

  @Test
  public void fillColorFactoriesPaintTheShapeOnly() {
    Object[][] cases = {
        {createPolygonBitmap(0, 0, 10, 0, 0, 0, 0, 0), new int[] {30, 20, 45, 20}},
        {createPolygonBitmap(0, 0, 15, 0, 5, 6, 0, 0), new int[] {30, 20, 30, 33}},
        {createSquareBitmap(0, 0, 0, 10, 0, 0), new int[] {30, 20, 5, 5}},
        {createLeafBitmap(0, 0, 0, 10, 0), new int[] {24, 21, 5, 5}},
        {createHeartBitmap(0, 0, 0, 5, 0), new int[] {30, 20, 5, 5}},
        {createBarBitmap(0, 0, 0, 5, 30, 0, 0), new int[] {42, 20, 30, 28}},
        {createParallelLinesBitmap(10, 0, 4, 1, 1, 0), new int[] {40, 20, 30, 20}},
        {createBarsBitmap(2, 0, 0, 0, 3), new int[] {10, 5, 10, 30}},
        {createHalfRegionBitmap(1, 10, 0), new int[] {35, 20, 45, 20}},
        {createCurvedRegionBitmap(1, 60, 20), new int[] {40, 20, 55, 20}},
        {createVerticalLineBitmap(4, 1), new int[] {30, 5, 20, 5}},
        {createCrossLinesBitmap(4, 3, 0), new int[] {5, 20, 5, 5}},
        {createDotBitmap(10, 0, 25), new int[] {40, 20, 30, 20}},
    };
    for (Object[] c : cases) {
      Bitmap b = (Bitmap) c[0];
      int[] p = (int[]) c[1];
      // Exact equality: the factories paint fillColor unblended at the inside point, and the
      // outside point is clear.
      assertEquals(FILL, b.getPixel(p[0], p[1]));
      cut(b, p[2], p[3]);
    }
  }

  @Test
  public void whiteGuides() {
    Object[][] cases = {
        {createGridPatternBitmap(10), new int[] {10, 5, 5, 20}, new int[] {5, 5}},
        {createCenterLineBitmap(10, 0), new int[] {30, 10}, new int[] {30, 25}},
        {createCenterLineBitmap(10, 2), new int[] {50, 20}, new int[] {30, 20}},
        {createCenterLineBitmap(10, 7), new int[] {12, 12}, new int[] {2, 2}},
        {createDoubleCrossBitmap(490, 0), new int[] {30, 10, 30, 30}, new int[] {30, 20}},
        {createDoubleCrossBitmap(490, 2), new int[] {10, 20, 50, 20}, new int[] {30, 20}},
    };
    for (Object[] c : cases) {
      Bitmap b = (Bitmap) c[0];
      int[] on = (int[]) c[1];
      for (int i = 0; i < on.length; i += 2) {
        // Guide lines are pure white at each listed point, and the last point of each row is
        // clear.
        assertEquals(Color.WHITE, b.getPixel(on[i], on[i + 1]));
      }
      cut(b, ((int[]) c[2])[0], ((int[]) c[2])[1]);
    }
    // Mode 8 draws no guide at all.
    assertEquals(0, count(createCenterLineBitmap(10, 8), 0, 0, 60, 40));
  }
}
