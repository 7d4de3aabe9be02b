/*
 * Builds photo effects on Android bitmaps: brightness, saturation and gradient tints, masks that
 * keep a texture only inside a drawn shape, pattern or edge map, and create* methods that paint
 * the same shapes in fillColor onto a blank bitmap. Within this class the shared width and height
 * are set only by adjustBrightness, adjustSaturation and desaturateWithAlpha from their source,
 * and most other methods size their bitmaps by them, so one of those three has to run on the
 * working image first. The mask methods draw black shapes on a transparent bitmap and pass it to
 * overlayDarkenAlpha or overlayDarkenOffset, which add baseLayer and cut out maskLayer. They store
 * the result in the static maskBitmap, then keep the texture only where that mask is opaque by
 * drawing it with DST_IN. fitBitmapToCanvas and drawMaskedOverlay scale an image to cover the
 * canvas and darken it against the one kept from their previous call, so their results build up
 * across calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Random;

/**
 * Static-only holder: every field and method is static, so all callers share one canvas size, one
 * set of curve points and one current mask, and a call made for one image changes what the next
 * call sees.
 */
public class BitmapEffects {
    /**
     * Scaled overlay kept by drawMaskedOverlay from its last call. applyLastMaskBlend darkens each
     * new overlay against it and the result is stored back here, so successive overlays combine by
     * keeping the darker value per channel where they overlap.
     */
    public static Bitmap frameOverlay = null;
    /**
     * Scaled cover image kept by fitBitmapToCanvas from its last call; applyLastFrameBlend darkens
     * the next scaled image against it before it replaces this field.
     */
    public static Bitmap scaledBackground = null;
    /**
     * Canvas-sized copy of the cover image from fitBitmapToCanvas. overlayDarkenAlpha and
     * overlayDarkenOffset draw it last with DST_OUT, which removes their result wherever maskLayer
     * is opaque, so once it is set every mask built through them is cut by it.
     */
    public static Bitmap maskLayer = null;
    /**
     * Drawn first, under the overlay, by overlayDarkenAlpha and overlayDarkenOffset whenever it is
     * not null. Nothing in this class assigns it, so it stays null unless code elsewhere sets it.
     */
    public static Bitmap baseLayer = null;
    /**
     * Most recent mask produced by a mask method; each one overwrites it just before using it with
     * DST_IN, so it only reflects the latest call. Locals with the same name shadow it in those
     * methods, which is why they write BitmapEffects.maskBitmap.
     */
    public static Bitmap maskBitmap = null;

    /**
     * Start, end and control points of the cubic curve shared by drawRoughCurve, drawCurveRegion
     * and createRoughCurveBitmap. They are rerolled only when a caller passes regenerate true;
     * otherwise the previous curve is redrawn, and before the first reroll every point is 0.
     */
    public static int curveStartY = 0;
    public static int curveCtrlY1 = 0;
    public static int curveEndY = 0;
    public static int curveCtrlY2 = 0;

    /**
     * Canvas height in pixels, shared with width. While it is 0, Bitmap.createBitmap throws
     * IllegalArgumentException, which the methods that allocate by width and height catch and
     * answer with null or an early return.
     */
    public static int height = 0;
    /**
     * Size of the image stored in scaledBackground as recorded by applyLastFrameBlend; the next
     * call compares its own scaled size with it to center the old image over the new one.
     */
    public static int lastHeight = 0;
    public static int lastWidth = 0;
    /**
     * Size of the image stored in frameOverlay as recorded by applyLastMaskBlend, kept apart from
     * lastWidth and lastHeight so the overlay and cover-image accumulations never mix.
     */
    public static int otherLastHeight = 0;
    public static int otherLastWidth = 0;

    /**
     * Paint color of the create* methods except createGridPatternBitmap, createCenterLineBitmap
     * and createDoubleCrossBitmap, which always draw white; the mask methods draw their shapes in
     * black instead. It is read at draw time, so it must be set before the call.
     */
    public static  int fillColor = Color.WHITE;
    /**
     * X partners of the curve Y fields above, rerolled in the same blocks with values in
     * 0..width-1.
     */
    public static int curveStartX = 0;
    public static int curveCtrlX1 = 0;
    public static int curveEndX = 0;
    public static int curveCtrlX2 = 0;
    /**
     * Canvas width in pixels; see height for how it is set and what happens while it is 0.
     */
    public static int width = 0;

    /**
     * Turns a drawn shape into the final mask: a canvas-sized bitmap holding baseLayer if set,
     * then overlay composited with DARKEN at the given alpha, then cut by maskLayer. Over a
     * transparent destination DARKEN passes the source through unchanged, so with no baseLayer an
     * opaque black overlay pixel becomes a mask pixel of exactly that alpha; alpha 128 then keeps
     * about half the texture's opacity in the later DST_IN step. overlay is drawn from the
     * top-left at full size, so anything past width by height is cropped.
     */
    public static Bitmap overlayDarkenAlpha(Bitmap overlay, int alpha) {
        Bitmap resultBitmap = null;
        // ARGB_8888 needs 4 bytes per pixel; on OutOfMemoryError the same size is retried as
        // RGB_565 at 2 bytes. Any other exception, such as the IllegalArgumentException thrown
        // while width or height is 0, returns the still-null result.
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }

        Paint paint = new Paint();
        Canvas canvas = new Canvas(resultBitmap);
        if (baseLayer != null) {
            canvas.drawBitmap(baseLayer, 0, 0, null);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        // The paint alpha multiplies the overlay's own alpha, which is how every mask method's
        // alpha or maskAlpha argument scales the whole mask.
        paint.setAlpha(alpha);
        canvas.drawBitmap(overlay, 0, 0, paint);
        // reset clears the DARKEN mode and alpha so the maskLayer pass below starts from a plain
        // paint.
        paint.reset();
        // DST_OUT keeps destination pixels in proportion to how transparent maskLayer is, erasing
        // the result under every opaque maskLayer pixel.
        if (maskLayer != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskLayer, 0, 0, paint);
            paint.reset();
        }
        return resultBitmap;
    }

    /**
     * Same steps as overlayDarkenAlpha except that the overlay is placed at offsetX, offsetY.
     * drawMaskedOverlay passes negative offsets here to center an overlay larger than the canvas;
     * baseLayer and maskLayer stay anchored at the origin.
     */
    public static Bitmap overlayDarkenOffset(Bitmap overlay, int offsetX, int offsetY, int alpha) {
        Bitmap resultBitmap = null;
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }
        Paint paint = new Paint();
        Canvas canvas = new Canvas(resultBitmap);
        if (baseLayer != null) {
            canvas.drawBitmap(baseLayer, 0, 0, null);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        paint.setAlpha(alpha);
        canvas.drawBitmap(overlay, offsetX, offsetY, paint);
        paint.reset();
        if (maskLayer != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskLayer, 0, 0, paint);
            paint.reset();
        }
        return resultBitmap;
    }

    /**
     * Draws overlay over base with ordinary source-over blending on a fresh canvas-sized bitmap.
     * Both are placed at the origin and cropped to width by height, and neither baseLayer nor
     * maskLayer is involved.
     */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap resultBitmap = null;
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(base, 0, 0, null);
        canvas.drawBitmap(overlay, 0, 0, null);
        return resultBitmap;
    }

    /**
     * Adds one offset to the red, green and blue channels of source, leaving alpha alone, and
     * records the source size in the shared width and height. The offset is (brightnessLevel - 25)
     * * 10 - 5, computed in int: level 25 gives -5, 26 gives +5, 30 gives +45. Channels clamp to
     * 0..255, so level 51 (offset +255) turns every opaque pixel white.
     */
    public static Bitmap adjustBrightness(Bitmap source, int brightnessLevel) {
        // Writing the shared size here is what sizes the later mask and create* calls, so this
        // method or one of the other two setters must run on the working image before them.
        width = source.getWidth();
        height = source.getHeight();
        float brightness = (brightnessLevel - 25) * 10 - 5;
        Bitmap resultBitmap;
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        // Row-major 4 by 5 matrix: each color row keeps its own channel at factor 1 and adds
        // brightness as the translation term, and the alpha row copies alpha unchanged.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, brightness, 0.0f, 1.0f, 0.0f, 0.0f, brightness, 0.0f, 0.0f, 1.0f, 0.0f, brightness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});

        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);

        return resultBitmap;
    }

    /**
     * Shrinks a bitmap so its longer side equals maxSize while keeping the aspect ratio; smaller
     * images come back unchanged and null returns null. 4000x2000 with maxSize 1000 has ratio 2.0
     * and becomes 1000x500; 2000x4000 has ratio 0.5 and becomes 500x1000. The int casts truncate a
     * fractional side. A non-square image whose longer side equals maxSize, and every square image
     * no larger than maxSize, still goes through createScaledBitmap at its own size. The shared
     * width and height are not touched.
     */
    public static Bitmap scaleToFit(Bitmap originalBitmap, int maxSize) {
        if (originalBitmap == null) {
            return null;
        }

        int origWidth = originalBitmap.getWidth();
        int origHeight = originalBitmap.getHeight();
        // Float division keeps the fraction of the ratio; with int division 4000 / 3000 would be 1
        // and the shorter side would come out equal to maxSize.
        float aspectRatio = (float) origWidth / origHeight;

        if (origWidth > origHeight) {
            // 가로 길이가 세로 길이보다 길 경우
            if (origWidth >= maxSize) {
                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, maxSize, (int) (maxSize / aspectRatio), true);
            }

        } else if (origHeight > origWidth) {
            // 세로 길이가 가로 길이보다 길 경우
            if (origHeight >= maxSize) {
                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (maxSize * aspectRatio), maxSize, true);
            }
        } else {
            // 가로와 세로 길이가 같을 경우 (정사각형)
            if (origWidth > maxSize || origHeight > maxSize) {
                // 가로 또는 세로 길이가 max_size보다 크다면 max_size로 스케일링
                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, maxSize, maxSize, true);
            } else {
                // 가로와 세로 길이가 max_size보다 작거나 같다면 원래 크기로 스케일링
                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, origWidth, origHeight, true);
            }
        }

        return originalBitmap;
    }

    /**
     * Redraws source through a saturation matrix and records its size in width and height.
     * saturationLevel is passed as a whole number: 0 gives grayscale, 1 leaves colors unchanged
     * and larger values such as 2 push colors further from gray, so fractional saturation cannot
     * be requested through this method.
     */
    public static Bitmap adjustSaturation(Bitmap source, int saturationLevel) {
        width = source.getWidth();
        height = source.getHeight();
        Bitmap resultBitmap;
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturationLevel);

        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);

        return resultBitmap;
    }

    /**
     * Blends a grayscale copy with the original: the grayscale version is drawn first at full
     * opacity, then the untouched bitmap on top at alphaLevel. alphaLevel 0 leaves pure gray, 255
     * restores the original and 128 gives roughly half of each. It also records the bitmap size in
     * width and height.
     */
    public static Bitmap desaturateWithAlpha(Bitmap bitmap, int alphaLevel) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        Bitmap resultBitmap;
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();

        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // reset drops the grayscale filter so the second pass draws the original colors, faded
        // only by alphaLevel.
        paint.reset();
        paint.setAlpha(alphaLevel);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

        return resultBitmap;
    }

    /**
     * Tints source with a color layer over the whole canvas, blended by DARKEN when mode is 1
     * (per-channel minimum, so it can only darken) or SCREEN otherwise (it can only lighten).
     * gradientType 0 is a flat color1, 1 a radial color1-to-color2 gradient from the canvas
     * center, 2 a two-color linear gradient, and any other value a color1, color2, color1 linear
     * gradient; angle picks the linear direction. Sizes come from the shared width and height, not
     * from source.
     */
    public static Bitmap drawLinearGradient(Bitmap source, int mode, int color1, int color2, int gradientType, int angle) {
        int centerX = width / 2;
        int centerY = height / 2;

        Bitmap resultBitmap;
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Paint paint = new Paint();
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        int x0, y0, x1, y1;
        if (gradientType == 0) {
            if (mode == 1) {
                canvas.drawColor(color1, PorterDuff.Mode.DARKEN);
            } else {
                canvas.drawColor(color1, PorterDuff.Mode.SCREEN);
            }
            // The flat tint needs no shader, so it returns here and skips the drawPaint pass
            // below.
            return resultBitmap;
        } else if (gradientType == 1) {
            // The radius is the shorter canvas side, so 1080x1920 gives 1080; color2 is reached at
            // that distance from the center and CLAMP holds color2 beyond it.
            if (height < width) {
                paint.setShader(new RadialGradient(centerX, centerY, height, color1, color2, Shader.TileMode.CLAMP));
            } else {
                paint.setShader(new RadialGradient(centerX, centerY, width, color1, color2, Shader.TileMode.CLAMP));
            }
        } else {
            // Angle 0 runs top to bottom, 1 top-right to bottom-left, 2 right to left, 3
            // bottom-right to top-left, 4 bottom to top, 5 bottom-left to top-right, 6 left to
            // right, and 7 as well as any other value top-left to bottom-right; color1 sits at
            // (x0, y0).
            switch (angle) {
                case 0:
                    x0 = 0;
                    y0 = 0;
                    x1 = 0;
                    y1 = height;
                    break;
                case 1:
                    x0 = width;
                    y0 = 0;
                    x1 = 0;
                    y1 = height;
                    break;
                case 2:
                    x0 = width;
                    y0 = 0;
                    x1 = 0;
                    y1 = 0;
                    break;
                case 3:
                    x0 = width;
                    y0 = height;
                    x1 = 0;
                    y1 = 0;
                    break;
                case 4:
                    x0 = 0;
                    y0 = height;
                    x1 = 0;
                    y1 = 0;
                    break;
                case 5:
                    x0 = 0;
                    y0 = height;
                    x1 = width;
                    y1 = 0;
                    break;
                case 6:
                    x0 = 0;
                    y0 = 0;
                    x1 = width;
                    y1 = 0;
                    break;
                case 7:
                    x0 = 0;
                    y0 = 0;
                    x1 = width;
                    y1 = height;
                    break;
                default:
                    x0 = 0;
                    y0 = 0;
                    x1 = width;
                    y1 = height;
                    break;
            }
            if (gradientType == 2) {
                paint.setShader(new LinearGradient(x0, y0, x1, y1, color1, color2, Shader.TileMode.MIRROR));
            } else {
                // Three stops put color1 at both ends and color2 at the midpoint, giving a band of
                // color2 through the middle of the line.
                paint.setShader(new LinearGradient(x0, y0, x1, y1, new int[]{color1, color2, color1}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.MIRROR));
            }
        }
        if (mode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        }
        // drawPaint fills the entire canvas with the shader, and the transfer mode blends it with
        // the source pixels drawn earlier.
        canvas.drawPaint(paint);
        paint.reset();
        return resultBitmap;
    }

    /**
     * Returns source at a uniform transparency: an opaque black mask goes through
     * overlayDarkenAlpha at the given alpha and source is kept by DST_IN against it. With alpha 64
     * and no baseLayer each pixel keeps about a quarter of its alpha, and wherever maskLayer is
     * opaque the result is fully transparent.
     */
    public static Bitmap applyMaskedCopy(Bitmap source, int alpha) {
        Bitmap maskBitmap;
        Bitmap resultBitmap = null;
        try {
            // If the first bitmap succeeds and the second runs out of memory, the catch
            // reallocates both as RGB_565, so the pair always shares one config.
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }
        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawColor(0xff000000);
        Paint paint = new Paint();
        // The result lands in the static maskBitmap, which the DST_IN draw below reads back.
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(source, 0, 0, null);
        // DST_IN keeps the destination image scaled by the mask's alpha and ignores the mask's
        // colors, so only mask opacity matters.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Keeps source inside a soft circle, or outside it with invert, centered offsetX, offsetY away
     * from the canvas center. The mask runs from opaque black at the center to transparent at
     * radius pixels, and CLAMP holds the edge color beyond the radius. With invert false and
     * radius 300, a pixel 150 px from the center keeps about half of the texture's alpha before
     * alpha scales the whole mask.
     */
    public static Bitmap drawRadialGradientMask(Bitmap source, int offsetX, int offsetY,
                                                int alpha, int radius, boolean invert) {
        int centerX = (width / 2) + offsetX;
        int centerY = (height / 2) + offsetY;
        Bitmap maskBitmap;
        Bitmap resultBitmap = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();

        int innerColor, outerColor;
        if (!invert) {
            innerColor = Color.BLACK;
            outerColor = Color.TRANSPARENT;
        } else {
            innerColor = Color.TRANSPARENT;
            outerColor = Color.BLACK;
        }

        paint.setShader(new RadialGradient(centerX, centerY, radius, innerColor, outerColor, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(source, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Keeps bitmap along a linear fade whose direction comes from mode, using the same eight
     * directions as the angle switch of drawLinearGradient. Without invert the mask is opaque
     * black at (x0, y0) and fades to transparent; invert swaps the two colors. gradientType 1
     * fades over the first range/1000 of the line, and any other type mirrors the fade so both
     * ends are opaque around a clear middle band.
     */
    public static Bitmap drawLinearGradientMask(Bitmap bitmap, int alpha, int mode, int gradientType, int range, boolean invert) {
        Bitmap maskBitmap;
        Bitmap resultBitmap = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        int x0, y0, x1, y1;
        switch (mode) {
            case 0: {
                x0 = 0;
                y0 = 0;
                x1 = 0;
                y1 = height;
                break;
            }
            case 1: {
                x0 = width;
                y0 = 0;
                x1 = 0;
                y1 = height;
                break;
            }
            case 2: {
                x0 = width;
                y0 = 0;
                x1 = 0;
                y1 = 0;
                break;
            }
            case 3: {
                x0 = width;
                y0 = height;
                x1 = 0;
                y1 = 0;
                break;
            }
            case 4: {
                x0 = 0;
                y0 = height;
                x1 = 0;
                y1 = 0;
                break;
            }
            case 5: {
                x0 = 0;
                y0 = height;
                x1 = width;
                y1 = 0;
                break;
            }
            case 6: {
                x0 = 0;
                y0 = 0;
                x1 = width;
                y1 = 0;
                break;
            }
            case 7: {
                x0 = 0;
                y0 = 0;
                x1 = width;
                y1 = height;
                break;
            }
            default: {
                x0 = 0;
                y0 = 0;
                x1 = width;
                y1 = height;
                break;
            }
        }
        int colors[] = null;
        if (!invert) {
            colors = new int[]{Color.BLACK, Color.TRANSPARENT};
        } else {
            colors = new int[]{Color.TRANSPARENT, Color.BLACK};
        }
        if (gradientType == 1) {
            // Stops at 0 and range * 0.001: range 300 fades from opaque to clear over the first 30
            // percent of the line, and the rest stays clear because colors past the last stop hold
            // that stop's color.
            paint.setShader(new LinearGradient(x0, y0, x1, y1, colors, new float[]{0.0f, range * 0.001f}, Shader.TileMode.MIRROR));
        } else {
            // Four stops at 0, 0.5 - r, 0.5 + r and 1 with r = range / 1000: range 200 gives 0,
            // 0.3, 0.7, 1, so opaque ends fade into a clear band from 30 to 70 percent. range from
            // 0 to 500 keeps the stops in ascending order.
            paint.setShader(new LinearGradient(x0, y0, x1, y1, new int[]{colors[0], colors[1], colors[1], colors[0]}, new float[]{0.0f, 0.5f - range * 0.001f, 0.5f + range * 0.001f, 1.0f}, Shader.TileMode.MIRROR));
        }
        canvas.drawPaint(paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Screens a faded, shifted copy of primaryTexture over secondaryTexture. primaryTexture is
     * first reduced to alpha by a DST_IN draw of an opaque black bitmap with that paint alpha,
     * then drawn with SCREEN onto secondaryTexture 20 px away: mode 1 left, 2 up, 3 right, 4 down,
     * any other value unshifted. It bypasses overlayDarkenAlpha, so baseLayer and maskLayer play
     * no part and the static maskBitmap is untouched.
     */
    public static Bitmap blendTwoLayers(Bitmap primaryTexture, Bitmap secondaryTexture, int alpha, int mode) {
        Bitmap tmpMaskBitmap;
        Bitmap filteredBitmap;
        Bitmap blendedBitmap = null;
        try {
            tmpMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            blendedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            tmpMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            blendedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return blendedBitmap;
        }
        int offsetY = 0, offsetX = 0;
        switch (mode) {
            case 1: {
                offsetY = 0;
                offsetX = -20;
                break;
            }
            case 2: {
                offsetY = -20;
                offsetX = 0;
                break;
            }
            case 3: {
                offsetY = 0;
                offsetX = 20;
                break;
            }
            case 4: {
                offsetY = 20;
                offsetX = 0;
                break;
            }
        }
        Canvas canvas = new Canvas(tmpMaskBitmap);
        canvas.drawColor(0xff000000);
        Paint paint = new Paint();
        canvas = new Canvas(filteredBitmap);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        // Paint alpha on the DST_IN draw scales the black bitmap's alpha, so the copy keeps
        // alpha/255 of its opacity; 102 keeps 40 percent.
        paint.setAlpha(alpha);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(tmpMaskBitmap, 0, 0, paint);
        paint.reset();
        canvas = new Canvas(blendedBitmap);
        canvas.drawBitmap(secondaryTexture, 0, 0, null);
        // SCREEN can only lighten: black in the shifted copy leaves secondaryTexture as it is,
        // white makes it white.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        canvas.drawBitmap(filteredBitmap, offsetX, offsetY, paint);
        return blendedBitmap;
    }

    /**
     * Keeps texture on 3-px black stripes 15 px apart: horizontal when mode is even, vertical when
     * it is odd, negative odd modes included since their remainder is -1. The loops take one step
     * per pixel of height or width, so only the first lines fall on the canvas: height 1920 puts
     * lines at 0, 15, up to 1905, and the rest lie below the edge.
     */
    public static Bitmap drawGridPattern(Bitmap texture, int alpha, int mode) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        final int offset = 15;
        Canvas tmpCanvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLACK);
        Path path = new Path();
        path.reset();
        if (mode % 2 == 0) {
            for (int y = 0; y < height; y += 1) {
                path.moveTo(0, y * offset);
                path.lineTo(width, y * offset);
            }
        } else {
            for (int x = 0; x < width; x += 1) {
                path.moveTo(x * offset, 0);
                path.lineTo(x * offset, height);
            }
        }
        tmpCanvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        tmpCanvas = new Canvas(filteredTexture);
        tmpCanvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        tmpCanvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps primaryTexture along a square grid of 3-px black lines every spacing pixels in both
     * directions, starting at spacing so no line sits on the top or left edge. The loop counts
     * follow the pixel size as in drawGridPattern; spacing 40 on a 1080-wide canvas gives vertical
     * lines at 40, 80, 120 and onward up to the right edge.
     */
    public static Bitmap drawSpacedGridPattern(Bitmap primaryTexture, int alpha, int spacing) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLACK);
        Path path = new Path();
        path.reset();
        for (int y = 1; y < height; y += 1) {
            path.moveTo(0, y * spacing);
            path.lineTo(width, y * spacing);
        }
        for (int x = 1; x < width; x += 1) {
            path.moveTo(x * spacing, 0);
            path.lineTo(x * spacing, height);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps secondaryTexture where a grayscale copy of primaryTexture changes, or stays the same,
     * from one pixel to the next. Pixels are walked in row-major order, so the last pixel of a row
     * is compared with the first of the next row. invert false clears the change pixels and leaves
     * the mask opaque on unchanged runs; invert true clears the run pixels and leaves opaque white
     * only at changes. The mask is stored in the static maskBitmap through overlayDarkenAlpha.
     */
    @SuppressLint("Range")
    public static Bitmap extractColorEdges(Bitmap primaryTexture, Bitmap secondaryTexture, boolean invert, int alpha) {
        Bitmap tmpMaskBitmap;
        Bitmap colorBitmap;
        Bitmap filteredTexture = null;
        try {
            tmpMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            tmpMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        int threshold = invert ? Color.BLACK : Color.WHITE;
        Canvas tmpCanvas = new Canvas(tmpMaskBitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The saturation-0 filter makes red, green and blue equal, so the change test below
        // compares brightness only.
        tmpCanvas.drawBitmap(primaryTexture, 0, 0, paint);
        int[] allPixels = new int[height * width];
        int c = 0;
        // The trackers start as full ARGB color ints, which lie outside the 0..255 channel range,
        // so the first pixel can never match and is always marked as a change.
        int oldR = Color.RED;
        int oldG = Color.GREEN;
        int oldB = Color.BLUE;
        tmpMaskBitmap.getPixels(allPixels, 0, width, 0, 0, width, height);
        colorBitmap.setPixels(allPixels, 0, width, 0, 0, width, height);
        // 바로 앞 픽셀과 같은 색이면 검정, 달라지면 흰색으로 표시
        for (c = 0; c < height * width; c++) {
            if (oldR == Color.red(allPixels[c]) && oldG == Color.green(allPixels[c]) && oldB == Color.blue(allPixels[c])) {
                allPixels[c] = Color.BLACK;
            } else {
                // Only a change updates the trackers, so each pixel is compared with the first
                // pixel of the current run, which has the run's own color.
                oldR = Color.red(allPixels[c]);
                oldG = Color.green(allPixels[c]);
                oldB = Color.blue(allPixels[c]);
                allPixels[c] = Color.WHITE;
            }
        }
        colorBitmap.setPixels(allPixels, 0, width, 0, 0, width, height);
        paint.reset();
        allPixels = new int[height * width];
        colorBitmap.getPixels(allPixels, 0, width, 0, 0, width, height);
        tmpMaskBitmap.setPixels(allPixels, 0, width, 0, 0, width, height);
        for (c = 0; c < height * width; c++) {
            // Color.alpha(Color.TRANSPARENT) is 0, the fully transparent pixel, so every pixel
            // equal to threshold drops out of the mask.
            if (allPixels[c] == threshold) {
                allPixels[c] = Color.alpha(Color.TRANSPARENT);
            }
        }
        tmpMaskBitmap.setPixels(allPixels, 0, width, 0, 0, width, tmpMaskBitmap.getHeight());
        paint.reset();
        // No local variable in this method is named maskBitmap, so this assigns the static field
        // directly.
        maskBitmap = overlayDarkenAlpha(tmpMaskBitmap, alpha);
        tmpCanvas = new Canvas(filteredTexture);
        tmpCanvas.drawBitmap(secondaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        tmpCanvas.drawBitmap(maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps secondaryTexture in the bright or the dark parts of primaryTexture. A grayscale matrix
     * followed by a threshold matrix turns every pixel pure black or pure white; invert false then
     * clears the black pixels and keeps the bright areas, invert true clears the white ones and
     * keeps the dark areas.
     */
    public static Bitmap extractContours(Bitmap primaryTexture, Bitmap secondaryTexture, boolean invert, int alpha) {
        Bitmap maskBitmap;
        Bitmap filteredBitmap;
        Bitmap resultBitmap = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return resultBitmap;
        }
        int threshold = invert ? Color.WHITE : Color.BLACK;
        Canvas tmpCanvas = new Canvas(maskBitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        // Each color row computes 255 * channel + alpha - 32640. For an opaque pixel that is 255 *
        // (gray - 127), so gray 127 or below clamps to 0 and 128 or above to 255; a fully
        // transparent pixel needs gray 129 to reach 255.
        ColorMatrix colorMatrix2 = new ColorMatrix(new float[]
                {255.0f, 0, 0, 1.0f, -32640.0f, 0, 255.0f, 0, 1.0f, -32640.0f, 0, 0, 255.0f, 1.0f, -32640.0f, 0, 0, 0, 1, 0});
        // postConcat applies the threshold after the grayscale step, so it acts on gray values
        // rather than on each raw color channel.
        colorMatrix.postConcat(colorMatrix2);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        tmpCanvas.drawBitmap(primaryTexture, 0, 0, paint);
        paint.reset();
        int[] allPixels = new int[height * width];
        maskBitmap.getPixels(allPixels, 0, width, 0, 0, width, height);
        filteredBitmap.setPixels(allPixels, 0, width, 0, 0, width, height);
        for (int c = 0; c < height * width; c++) {
            if (allPixels[c] == threshold) {
                allPixels[c] = Color.alpha(Color.TRANSPARENT);
            }
        }
        filteredBitmap.setPixels(allPixels, 0, width, 0, 0, width, height);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(filteredBitmap, alpha);
        tmpCanvas = new Canvas(resultBitmap);
        tmpCanvas.drawBitmap(secondaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        tmpCanvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Scales source to cover the whole width by height canvas, darkens it against the previous
     * scaledBackground through applyLastFrameBlend, and stores the centered, cropped result in
     * maskLayer. From then on overlayDarkenAlpha and overlayDarkenOffset erase every mask wherever
     * this image is opaque. If the canvas bitmap fails for a reason other than memory it returns
     * without changing scaledBackground or maskLayer.
     */
    public static void fitBitmapToCanvas(Bitmap source) {
        Bitmap tmpMaskBitmap;
        try {
            tmpMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            tmpMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return;
        }
        int bHeight = source.getHeight();
        int bWidth = source.getWidth();
        int newWidth, newHeight;
        int offsetX = 0;
        int offsetY = 0;
        // A portrait canvas always fits the height. Example: canvas 1080×1920 and source 1000×500
        // give 3840×1920 with offsetX −1380.
        // A landscape canvas fits the width when the source is taller in proportion, else the
        // height, so the source covers it either way.
        if (width < height) {
            newWidth = (int) ((((float) height) / bHeight) * bWidth);
            newHeight = height;
            offsetX = -((newWidth - width) / 2);
        } else if ((long) bHeight * width > (long) bWidth * height) {
            newWidth = width;
            newHeight = (int) (bHeight * (((float) width) / bWidth));
            offsetY = -((newHeight - height) / 2);
        } else {
            newWidth = (int) ((((float) height) / bHeight) * bWidth);
            newHeight = height;
            offsetX = -((newWidth - width) / 2);
        }
        // The scaled image, darkened with the earlier one when there is one, becomes the new
        // scaledBackground that the next call blends against.
        scaledBackground = applyLastFrameBlend(Bitmap.createScaledBitmap(source, newWidth, newHeight, true), newWidth, newHeight);
        Canvas tmpCanvas = new Canvas(tmpMaskBitmap);
        tmpCanvas.drawBitmap(scaledBackground, offsetX, offsetY, null);
        maskLayer = tmpMaskBitmap;
    }

    /**
     * Combines a newly scaled image with scaledBackground so consecutive calls build up. On the
     * first call, with scaledBackground null, it only records the size and returns source itself.
     * Later calls draw the old image centered on a new bitmap of the new size, draw source over it
     * with DARKEN, which keeps the darker value per channel, and return that bitmap. The recorded
     * size is updated either way, and the caller stores the result in scaledBackground.
     */
    public static Bitmap applyLastFrameBlend(Bitmap source, int newWidth, int newHeight) {
        Bitmap tmpMaskBitmap;
        try {
            tmpMaskBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            tmpMaskBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return null;
        }
        int offsetY = 0, offsetX = 0;
        if (scaledBackground == null) {
            lastWidth = newWidth;
            lastHeight = newHeight;
        } else {
            if (lastWidth == newWidth && lastHeight == newHeight) {
                offsetY = 0;
                offsetX = 0;
            } else {
                // Centering offset: a previous 1200x800 and a new 1000x800 give offsetX -(200 / 2)
                // = -100, moving the old image left by half the difference so the two middles line
                // up; a smaller old image gets a positive offset instead.
                offsetX = -((lastWidth - newWidth) / 2);
                offsetY = -((lastHeight - newHeight) / 2);
            }
            lastWidth = newWidth;
            lastHeight = newHeight;
            Paint paint = new Paint();
            Canvas tmpCanvas = new Canvas(tmpMaskBitmap);
            tmpCanvas.drawBitmap(scaledBackground, offsetX, offsetY, null);
            // Where the old image does not reach, the new bitmap is transparent and DARKEN leaves
            // source's pixels as they are.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
            tmpCanvas.drawBitmap(source, 0, 0, paint);
            source = tmpMaskBitmap;
        }
        return source;
    }

    /**
     * Keeps texture where overlay is opaque after it is scaled to cover the canvas and accumulated
     * with earlier overlays. The cover scaling matches fitBitmapToCanvas; applyLastMaskBlend
     * darkens the scaled overlay against frameOverlay and the result is stored back there, and
     * overlayDarkenOffset places it with the centering offset at the given alpha. That mask ends
     * in the static maskBitmap, and DST_IN keeps texture by its alpha.
     */
    public static Bitmap drawMaskedOverlay(Bitmap texture, Bitmap overlay, int alpha) {
        Bitmap filteredBitmap = null;
        try {
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredBitmap;
        }
        int bHeight = overlay.getHeight();
        int bWidth = overlay.getWidth();
        int newWidth, newHeight;
        int offsetX = 0;
        int offsetY = 0;
        if (width < height) {
            newWidth = (int) ((((float) height) / bHeight) * bWidth);
            newHeight = height;
            offsetX = -((newWidth - width) / 2);
        } else if ((long) bHeight * width > (long) bWidth * height) {
            newWidth = width;
            newHeight = (int) (bHeight * (((float) width) / bWidth));
            offsetY = -((newHeight - height) / 2);
        } else {
            newWidth = (int) ((((float) height) / bHeight) * bWidth);
            newHeight = height;
            offsetX = -((newWidth - width) / 2);
        }
        frameOverlay = applyLastMaskBlend(Bitmap.createScaledBitmap(overlay, newWidth, newHeight, true), newWidth, newHeight);
        BitmapEffects.maskBitmap = overlayDarkenOffset(frameOverlay, offsetX, offsetY, alpha);
        Paint paint = new Paint();
        Canvas tmpCanvas = new Canvas(filteredBitmap);
        tmpCanvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        tmpCanvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredBitmap;
    }

    /**
     * Counterpart of applyLastFrameBlend for overlays: it blends against frameOverlay and tracks
     * otherLastWidth and otherLastHeight, so the overlay and cover-image histories stay separate.
     * The first call returns source as it is; later calls return a new bitmap of the new size
     * holding the previous overlay centered and darkened with source.
     */
    public static Bitmap applyLastMaskBlend(Bitmap source, int newWidth, int newHeight) {
        Bitmap tmpMaskBitmap;
        try {
            tmpMaskBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            tmpMaskBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return null;
        }
        int offsetY = 0, offsetX = 0;
        if (frameOverlay == null) {
            otherLastWidth = newWidth;
            otherLastHeight = newHeight;
        } else {
            if (otherLastWidth == newWidth && otherLastHeight == newHeight) {
                offsetY = 0;
                offsetX = 0;
            } else {
                offsetX = -((otherLastWidth - newWidth) / 2);
                offsetY = -((otherLastHeight - newHeight) / 2);
            }
            otherLastWidth = newWidth;
            otherLastHeight = newHeight;
            Paint paint = new Paint();
            Canvas tmpCanvas = new Canvas(tmpMaskBitmap);
            tmpCanvas.drawBitmap(frameOverlay, offsetX, offsetY, null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
            tmpCanvas.drawBitmap(source, 0, 0, paint);
            source = tmpMaskBitmap;
        }
        return source;
    }

    /**
     * Keeps primaryTexture inside a rectangle inset padding pixels from every canvas edge, or
     * outside it with invert, turned rotation degrees about the canvas center moved by offsetX,
     * offsetY. strokeWidth 0 fills the rectangle and any other value keeps only a band of that
     * width along its outline. smoothness rounds the corners with that radius, shadowSize adds a
     * black blur around the shape when not inverted, and maskAlpha scales the finished mask.
     */
    public static Bitmap drawRotatedSquare(Bitmap primaryTexture, int offsetX, int offsetY, int strokeWidth,
                                           int padding, int rotation, boolean invert, int shadowSize, int maskAlpha, int smoothness) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        int color = Color.BLACK;

        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();

        // Inverted masks start fully opaque white and draw the shape with CLEAR, which erases it
        // to transparent whatever the paint color, so the texture survives everywhere except the
        // shape; no shadow is added in this branch.
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(color);
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(strokeWidth);
        if (smoothness != 0) {
            paint.setPathEffect(new CornerPathEffect(smoothness));
        }
        Path path = new Path();
        path.reset();
        path.moveTo(padding, padding);
        path.lineTo(width - padding, padding);
        path.lineTo(width - padding, height - padding);
        path.lineTo(padding, height - padding);
        path.close();
        // The pivot is the canvas center plus the offsets, so nonzero offsets swing the rectangle
        // around a point other than its own middle.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture inside maxCircles black circles at random positions, each with a random radius
     * below radius, opacity 0 to 254 and shadow blur 0 to 49. maxStrokeWidth 0 fills them;
     * otherwise each is outlined with a random width below maxStrokeWidth. A new Random per call
     * gives a new pattern each time. radius must be at least 1, because Random.nextInt throws
     * IllegalArgumentException for a bound of 0 or less.
     */
    public static Bitmap drawRandomCircles(Bitmap texture, int radius, int maxCircles, int alpha, int maxStrokeWidth) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        final int color = Color.BLACK;
        Canvas canvas = new Canvas(maskBitmap);
        Random rand = new Random();
        Paint paint = new Paint();
        if (maxStrokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(color);
        for (int c = 0; c < maxCircles; c++) {
            if (maxStrokeWidth != 0) {
                paint.setStrokeWidth(rand.nextInt(maxStrokeWidth));
            }
            // nextInt(255) yields 0..254, so no single circle is fully opaque, and overlapping
            // circles add up to more opacity where they cross.
            paint.setAlpha(rand.nextInt(255));
            // A blur radius of 0 removes the shadow layer for that circle.
            paint.setShadowLayer(rand.nextInt(50), 0, 0, Color.BLACK);
            int x = rand.nextInt(width);
            int y = rand.nextInt(height);
            int min = rand.nextInt(radius);
            canvas.drawCircle(x, y, min, paint);
        }
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture along maxLines random black lines: even-numbered lines run from the top edge
     * to the bottom edge between random x positions, odd-numbered ones from the left edge to the
     * right edge between random y positions. Opacity, shadow and stroke width vary per line as in
     * drawRandomCircles, and with maxStrokeWidth 0 the paint keeps its default width.
     */
    public static Bitmap drawRandomLines(Bitmap texture, int size, int maxLines, int alpha, int maxStrokeWidth) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        final int for_color = Color.BLACK;
        Canvas canvas = new Canvas(maskBitmap);
        Random random_number = new Random();
        Paint paint = new Paint();
        if (maxStrokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(for_color);
        for (int item = 0; item < maxLines; item++) {
            if (maxStrokeWidth != 0) {
                paint.setStrokeWidth(random_number.nextInt(maxStrokeWidth));
            }
            paint.setAlpha(random_number.nextInt(255));
            paint.setShadowLayer(random_number.nextInt(50), 0, 0, Color.BLACK);
            if (item % 2 == 0) {
                int x_start = random_number.nextInt(width);
                int x_ends = random_number.nextInt(width);
                canvas.drawLine(x_start, 0, x_ends, height, paint);
            } else {
                int y_start = random_number.nextInt(height);
                int y_ends = random_number.nextInt(height);
                canvas.drawLine(0, y_start, width, y_ends, paint);
            }
        }
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture along maxRays black strokes that share one direction vector, each from a
     * random start point. angle picks the vector: 1 is (0, 100), 2 (60, 70), 3 (60, 40), 4 (100,
     * 0), 5 (-60, 40), 6 (-30, 70) and any other value (30, 70). Opacity, shadow and stroke width
     * vary per ray as in drawRandomCircles.
     */
    public static Bitmap drawRandomRays(Bitmap texture, int direction, int maxRays, int alpha, int maxStrokeWidth, int angle) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        final int color = Color.BLACK;
        Random random_number = new Random();
        int x_ends = 30;
        int y_ends = 70;
        switch (angle) {
            case 1:
                x_ends = 0;
                y_ends = 100;
                break;
            case 2:
                x_ends = 60;
                y_ends = 70;
                break;
            case 3:
                x_ends = 60;
                y_ends = 40;
                break;
            case 4:
                x_ends = 100;
                y_ends = 0;
                break;
            case 5:
                x_ends = -60;
                y_ends = 40;
                break;
            case 6:
                x_ends = -30;
                y_ends = 70;
                break;
            default:
                break;
        }
        // direction scales both components: angle 3 with direction -1 gives (-60, -40), pointing
        // up and left, direction 2 doubles the length and direction 0 gives zero-length lines.
        x_ends = direction * x_ends;
        y_ends = direction * y_ends;
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (maxStrokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(color);
        for (int item = 0; item < maxRays; item++) {
            if (maxStrokeWidth != 0) {
                paint.setStrokeWidth(random_number.nextInt(maxStrokeWidth));
            }
            paint.setAlpha(random_number.nextInt(255));
            paint.setShadowLayer(random_number.nextInt(50), 0, 0, Color.BLACK);
            int x_start = random_number.nextInt(width);
            int y_start = random_number.nextInt(height);
            canvas.drawLine(x_start, y_start, x_start + x_ends, y_start + y_ends, paint);
        }
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Draws the outline of drawLeafShape once per detected face, sized and tilted from that face's
     * landmarks, and keeps primaryTexture inside the shapes or outside them with invert. Per face,
     * landmark type 4 supplies the start point, type 6 the center x and type 10 the end point; the
     * size is the distance between start and end, and the anchor is the center x with the smaller
     * of the two y values. padding, invert, shadowSize and alpha work as in drawLeafShape.
     */
    public static Bitmap drawLandmarkShape(Bitmap primaryTexture, int offsetX, int offsetY, int padding, int size, int rotation, boolean invert, int shadowSize, int alpha, SparseArray<DetectedFace> glFaces, boolean ignoreFaces) {
        int centerX, centerY;
        centerX = (width / 2) + offsetX;
        centerY = (height / 2) + offsetY;
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();

        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(Color.BLACK);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        Path path;
        // With no usable face list this returns drawLeafShape with the caller's own offset, size
        // and rotation; that method makes its own mask and updates the static maskBitmap itself.
        if (glFaces == null || glFaces.size() == 0 || ignoreFaces) {
            filteredTexture = drawLeafShape(primaryTexture, offsetX, offsetY, padding, size, rotation, invert, shadowSize, alpha);
            return filteredTexture;
        }

        // centerX is not reset per face, so a face without a type 6 landmark reuses the previous
        // face's center x, or the canvas center plus offsetX for the first face.
        for (int i = 0; i < glFaces.size(); i++) {
            int startY = 0;
            int endY = 0;
            int startX = 0;
            int endX = 0;
            // Every landmark is visited; if a type occurs more than once, the last occurrence
            // wins.
            for (LandmarkPoint mark : glFaces.valueAt(i).getLandmarks()) {
                switch (mark.getType()) {
                    case 4:
                        startX = (int) mark.getPosition().x;
                        startY = (int) mark.getPosition().y;
                        break;
                    case 6:
                        centerX = (int) mark.getPosition().x;
                        break;
                    case 10:
                        endX = (int) mark.getPosition().x;
                        endY = (int) mark.getPosition().y;
                        break;
                    default:
                        break;
                }
            }
            // A zero coordinate counts as missing. Reaching this on a later face returns the
            // fallback's fresh bitmap, so shapes already drawn for earlier faces are not part of
            // the result.
            if (centerX == 0 || startX == 0 || startY == 0 || endX == 0 || endY == 0) {
                filteredTexture = drawLeafShape(primaryTexture, offsetX, offsetY, padding, size, rotation, invert, shadowSize, alpha);
                return filteredTexture;
            }
            // 두 랜드마크 사이의 거리와 기울기로 크기와 회전을 정한다
            int rt_width = startX - endX;
            // Since newSize squared equals rt_width squared plus rt_height squared, the acos
            // argument reduces to rt_width / newSize; the radian result is multiplied by 50 and
            // truncated. Gaps of 100 px across and 100 px down give newSize 141.4, acos(0.707) =
            // 0.785 and rotation 39, negated when startY < endY. With rt_width 0 the division is
            // 0/0, acos gives NaN and the int cast makes rotation 0. Equal y values keep the
            // caller's size and set rotation 0.
            if (startY > endY) {
                int rt_height = startY - endY;
                double newSize = Math.sqrt(rt_width * rt_width + rt_height * rt_height);
                size = (int) newSize;
                rotation = (int) (Math.acos((rt_width * rt_width + newSize * newSize - rt_height * rt_height) / (newSize * (rt_width * 2))) * 100.0 / 2.0);
                // Moving startY to endY makes the anchor the upper point on screen, so in every
                // branch the shape hangs from the smaller y.
                startY = endY;
            } else if (startY < endY) {
                int rt_height = endY - startY;
                double newSize = Math.sqrt(rt_width * rt_width + rt_height * rt_height);
                size = (int) newSize;
                rotation = (int) (Math.acos((rt_width * rt_width + newSize * newSize - rt_height * rt_height) / (newSize * (rt_width * 2))) * -100.0 / 2.0);
            } else {
                rotation = 0;
            }
            path = new Path();
            path.reset();
            // Outline in units of size around (centerX, startY), mirrored left and right: it spans
            // about 1.17 size to each side, rises to 0.25 size above the anchor and dips to 0.66
            // size below, so every offset grows in proportion to size.
            path.moveTo(centerX, startY + 0.06f * size);

            path.quadTo(centerX - 0.13f * size, startY + 0.06f * size, centerX - 0.2f * size, startY + 0.3f * size);
            path.quadTo(centerX - 0.26f * size, startY + 0.66f * size, centerX - 0.9f * size, startY + 0.5f * size);
            path.quadTo(centerX - 1.1f * size, startY + 0.4f * size, centerX - 1.1f * size, startY);
            path.quadTo(centerX - 1.1f * size, startY - 0.04f * size, centerX - 1.15f * size, startY - 0.05f * size);
            path.quadTo(centerX - 1.17f * size, startY - 0.1f * size, centerX - 1.15f * size, startY - 0.15f * size);

            path.quadTo(centerX - 0.6f * size, startY - 0.25f * size, centerX - 0.2f * size, startY - 0.15f * size);
            path.quadTo(centerX, startY - 0.1f * size, centerX + 0.2f * size, startY - 0.15f * size);
            path.quadTo(centerX + 0.6f * size, startY - 0.25f * size, centerX + 1.15f * size, startY - 0.15f * size);
            path.quadTo(centerX + 1.17f * size, startY - 0.1f * size, centerX + 1.15f * size, startY - 0.05f * size);
            path.quadTo(centerX + 1.1f * size, startY - 0.04f * size, centerX + 1.1f * size, startY);

            path.quadTo(centerX + 1.1f * size, startY + 0.4f * size, centerX + 0.9f * size, startY + 0.5f * size);
            path.quadTo(centerX + 0.26f * size, startY + 0.66f * size, centerX + 0.2f * size, startY + 0.3f * size);
            path.quadTo(centerX + 0.13f * size, startY + 0.06f * size, centerX, startY + 0.06f * size);
            path.close();
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                // The pivot is the anchor point, so the tilt turns the shape about its own anchor
                // rather than about the canvas center.
                matrix.setRotate(rotation, centerX, startY);
                path.transform(matrix);
            }
            // Each face's shape goes onto the same mask canvas, so several faces give several
            // shapes in one mask.
            canvas.drawPath(path, paint);
        }

        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, alpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps primaryTexture inside a leaf-named outline centered at the canvas center plus offsetX,
     * offsetY, scaled by size and turned rotation degrees about that center, or outside it with
     * invert. padding 0 fills the shape; otherwise padding is the outline stroke width. invert,
     * shadowSize and maskAlpha behave as in drawRotatedSquare. drawLandmarkShape returns this when
     * it has no usable face data.
     */
    public static Bitmap drawLeafShape(Bitmap primaryTexture, int offsetX, int offsetY, int padding,
                                       int size, int rotation, boolean invert, int shadowSize, int maskAlpha) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        int color = Color.BLACK;

        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }

        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();

        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(color);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        Path path = new Path();
        path.reset();
        // size_w is 1.1 size, the half-width at the two points on the horizontal line through the
        // center.
        float size_w = 1.1f * size;

        path.moveTo(centerX, centerY + 0.06f * size);
        path.quadTo(centerX - 0.13f * size, centerY + 0.06f * size, centerX - 0.2f * size, centerY + 0.3f * size);
        path.quadTo(centerX - 0.26f * size, centerY + 0.66f * size, centerX - 0.9f * size, centerY + 0.5f * size);
        path.quadTo(centerX - 1.1f * size, centerY + 0.4f * size, centerX - size_w, centerY);
        path.quadTo(centerX - size_w, centerY - 0.04f * size, centerX - 1.15f * size, centerY - 0.05f * size);
        path.quadTo(centerX - 1.17f * size, centerY - 0.1f * size, centerX - 1.15f * size, centerY - 0.15f * size);

        path.quadTo(centerX - 0.6f * size, centerY - 0.25f * size, centerX - 0.2f * size, centerY - 0.15f * size);
        path.quadTo(centerX, centerY - 0.1f * size, centerX + 0.2f * size, centerY - 0.15f * size);
        path.quadTo(centerX + 0.6f * size, centerY - 0.25f * size, centerX + 1.15f * size, centerY - 0.15f * size);
        path.quadTo(centerX + 1.17f * size, centerY - 0.1f * size, centerX + 1.15f * size, centerY - 0.05f * size);
        path.quadTo(centerX + size_w, centerY - 0.04f * size, centerX + size_w, centerY);

        path.quadTo(centerX + size_w, centerY + 0.4f * size, centerX + 0.9f * size, centerY + 0.5f * size);
        path.quadTo(centerX + 0.26f * size, centerY + 0.66f * size, centerX + 0.2f * size, centerY + 0.3f * size);
        path.quadTo(centerX + 0.13f * size, centerY + 0.06f * size, centerX, centerY + 0.06f * size);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps primaryTexture inside a heart outline of four quadratic curves around the canvas
     * center plus offsets, or outside it with invert. In units of size its point sits 2 below the
     * center and its notch 1.45 above, and the lobes reach 2 to each side with control points at
     * 2.2, so size 50 gives a shape roughly 200 px wide. padding, rotation, invert, shadowSize and
     * maskAlpha work as in drawLeafShape.
     */
    public static Bitmap drawHeartShape(Bitmap primaryTexture, int offsetX, int offsetY, int padding,
                                        int size, int rotation, boolean invert, int shadowSize, int maskAlpha) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        int color = Color.BLACK;

        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }

        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(color);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        Path path = new Path();
        path.reset();

        path.moveTo(centerX, centerY + 2.0f * size);
        path.quadTo(centerX - 2.2f * size, centerY + 1.0f * size, centerX - 2.0f * size, centerY - 0.8f * size);
        path.quadTo(centerX - 1.6f * size, centerY - 2.5f * size, centerX, centerY - 1.45f * size);
        path.quadTo(centerX + 1.6f * size, centerY - 2.5f * size, centerX + 2.0f * size, centerY - 0.8f * size);
        path.quadTo(centerX + 2.2f * size, centerY + 1.0f * size, centerX, centerY + 2.0f * size);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps primaryTexture inside a rectangle centered at the canvas center plus offsets, or
     * outside it with invert, 2 * barWidth tall and 2 * (mainLength / 10) * barWidth long before
     * rotation; barWidth 20 and mainLength 30 give a 120 by 40 px bar. padding 0 fills it,
     * otherwise padding is the outline width; smoothness rounds the corners, and rotation turns
     * the bar about its own center.
     */
    public static Bitmap drawBarShape(Bitmap primaryTexture, int offsetX, int offsetY, int padding,
                                      int barWidth, int mainLength, int rotation, boolean invert, int shadowSize, int maskAlpha, int smoothness) {
        int centerX = (width / 2) + offsetX;
        int centerY = (height / 2) + offsetY;
        final int color = -16777216;

        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }

        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(color);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        if (smoothness != 0) {
            paint.setPathEffect(new CornerPathEffect(smoothness));
        }

        Path path = new Path();
        path.reset();
        // mainLength / 10.0f is float division, so mainLength 15 gives a factor of 1.5 rather than
        // 1.
        path.moveTo(centerX - (mainLength / 10.0f) * barWidth, centerY - 1.0f * barWidth);
        path.lineTo(centerX + (mainLength / 10.0f) * barWidth, centerY - 1.0f * barWidth);
        path.lineTo(centerX + (mainLength / 10.0f) * barWidth, centerY + 1.0f * barWidth);
        path.lineTo(centerX - (mainLength / 10.0f) * barWidth, centerY + 1.0f * barWidth);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture along one jagged black stroke: a cubic curve through the shared curve points,
     * broken by DiscretePathEffect into pieces about segmentLength long, each displaced by up to
     * deviation. orientation 0 runs from the top edge at curveStartX to the bottom edge at
     * curveEndX, 1 from the left edge at curveStartY to the right edge at curveEndY, and any other
     * value draws no curve into the mask. shadowSize adds a black blur and maskAlpha scales the
     * mask.
     */
    public static Bitmap drawRoughCurve(Bitmap texture, int strokeWidth, int orientation, int segmentLength,
                                        int deviation, boolean regenerate, int shadowSize, int maskAlpha) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setPathEffect(new DiscretePathEffect(segmentLength, deviation));
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        // Rerolling rewrites the shared fields that drawCurveRegion and createRoughCurveBitmap
        // also read, so regenerate false in any of them reuses the curve from whichever method
        // rolled last. nextInt keeps every point on the canvas.
        if (regenerate) {
            Random random = new Random();
            curveStartY = random.nextInt(height);
            curveStartX = random.nextInt(width);
            curveEndY = random.nextInt(height);
            curveEndX = random.nextInt(width);
            curveCtrlY1 = random.nextInt(height);
            curveCtrlX1 = random.nextInt(width);
            curveCtrlY2 = random.nextInt(height);
            curveCtrlX2 = random.nextInt(width);
        }
        Path path = new Path();
        path.reset();
        switch (orientation) {
            case 0:
                path.moveTo(curveStartX, 0);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, curveEndX, height);
                break;
            case 1:
                path.moveTo(0, curveStartY);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, width, curveEndY);
                break;
            default:
                break;
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture along parallel black lines of width strokeWidth, or everywhere but them with
     * invert. direction 0 draws the top-left to bottom-right diagonal, 1 a vertical line at the
     * center x plus offsetX, 2 the top-right to bottom-left diagonal, 3 a horizontal line at the
     * center y plus offsetY, and other values nothing. Copies are spaced strokeWidth * (gap / 10 +
     * 1) apart, so stroke 10 and gap 5 give 15 px; count 1 or 0 leaves just the first line.
     */
    public static Bitmap drawParallelLines(Bitmap texture, int offsetX, int offsetY, int strokeWidth, int direction,
                                           int count, int gap, boolean invert, int shadowSize, int maskAlpha) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        path.reset();
        float stepX = 0.0f;
        float stepY = 0.0f;
        float distance = strokeWidth * (gap / 10.0f + 1.0f);
        if (direction == 0) {
            path.moveTo(0, 0);
            path.lineTo(width, height);
            stepX = -distance;
            stepY = distance;
        }
        if (direction == 1) {
            path.moveTo(centerX + offsetX, 0);
            path.lineTo(centerX + offsetX, height);
            stepX = distance;
        }
        if (direction == 2) {
            path.moveTo(width, 0);
            path.lineTo(0, height);
            stepY = distance;
            stepX = distance;
        }
        // 수평선이면 distance가 그대로 세로 이동량이 된다
        if (direction == 3) {
            path.moveTo(0, centerY + offsetY);
            path.lineTo(width, centerY + offsetY);
        } else {
            // For directions other than 3, distance is replaced by stepY so the matrix below moves
            // by (stepX, stepY); the vertical direction 1 therefore steps only along x.
            distance = stepY;
        }
        canvas.drawPath(path, paint);
        if (count != 1) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(stepX, distance);
            int forward = 1;
            // The path is transformed in place, so each translate adds to the last: moves of 0,
            // -1, +2, -3, +4 steps put copies at 0, -1, +1, -2, +2 steps from the first line.
            // count 5 draws those five placements, the first one over the original line.
            for (int n = 0; n < count; n++) {
                if (forward != 0) {
                    matrix.setTranslate(n * stepX, n * distance);
                    forward = 0;
                } else {
                    matrix.setTranslate(-n * stepX, -n * distance);
                    forward = 1;
                }
                path.transform(matrix);
                canvas.drawPath(path, paint);
            }
        }
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture in a filled region bounded by the shared random cubic curve and the canvas
     * edges. region 0 closes a left-to-right curve through the bottom corners, 1 closes a
     * top-to-bottom curve through the left corners, 2 closes a left-to-right curve through the top
     * corners, and 3 closes a top-to-bottom curve through the right corners; other values give an
     * empty path. regenerate works as in drawRoughCurve, and the region is filled with an optional
     * black shadow blur.
     */
    public static Bitmap drawCurveRegion(Bitmap texture, int region, boolean regenerate, int shadowSize, int maskAlpha) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        if (regenerate) {
            Random random = new Random();
            curveStartY = random.nextInt(height);
            curveStartX = random.nextInt(width);
            curveEndY = random.nextInt(height);
            curveEndX = random.nextInt(width);
            curveCtrlY1 = random.nextInt(height);
            curveCtrlX1 = random.nextInt(width);
            curveCtrlY2 = random.nextInt(height);
            curveCtrlX2 = random.nextInt(width);
        }
        Path path = new Path();
        path.reset();
        switch (region) {
            case 0:
                path.moveTo(0, curveStartY);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, width, curveEndY);
                path.lineTo(width, height);
                path.lineTo(0, height);
                break;
            case 1:
                path.moveTo(curveStartX, 0);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, curveEndX, height);
                path.lineTo(0, height);
                path.lineTo(0, 0);
                break;
            case 2:
                path.moveTo(0, curveStartY);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, width, curveEndY);
                path.lineTo(width, 0);
                path.lineTo(0, 0);
                break;
            case 3:
                path.moveTo(curveStartX, 0);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, curveEndX, height);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture along bars of random length growing from one edge: side 0 from the bottom, 1
     * from the left, 2 from the top, 3 from the right. Bars are strokeWidth thick and repeat every
     * gap + strokeWidth pixels, so stroke 8 and gap 12 give one bar per 20 px. Each length is
     * random below half the canvas size and shifted by offsetY for sides 0 and 2 or offsetX for
     * sides 1 and 3; width and height must be at least 2, since nextInt rejects a bound of 0.
     */
    public static Bitmap drawRandomBars(Bitmap texture, int strokeWidth, int side, int offsetX, int offsetY, int gap,
                                        boolean invert, int shadowSize, int maskAlpha) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        Random random = new Random();
        Path path = new Path();
        path.reset();
        switch (side) {
            case 0:
                // The loop runs once per pixel of width, so bars continue past the right edge
                // whenever gap + strokeWidth exceeds 1; those off-canvas bars leave no mark.
                for (int n = 0; n < width; n++) {
                    path.moveTo((gap + strokeWidth) * n, height);
                    path.lineTo((gap + strokeWidth) * n, height - random.nextInt(halfHeight) + offsetY);
                }
                break;
            case 1:
                for (int n = 0; n < height; n++) {
                    path.moveTo(0, (gap + strokeWidth) * n);
                    path.lineTo(random.nextInt(halfWidth) + offsetX, (gap + strokeWidth) * n);
                }
                break;
            case 2:
                for (int n = 0; n < width; n++) {
                    path.moveTo((gap + strokeWidth) * n, 0);
                    path.lineTo((gap + strokeWidth) * n, random.nextInt(halfHeight) + offsetY);
                }
                break;
            case 3:
                for (int n = 0; n < height; n++) {
                    path.moveTo(width, (gap + strokeWidth) * n);
                    path.lineTo(width - random.nextInt(halfWidth) + offsetX, (gap + strokeWidth) * n);
                }
                break;
            default:
                break;
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture in one half of the canvas, with the dividing line moved by the offsets: side 1
     * left of x = center + offsetX, 3 above y = center + offsetY, 5 right of that x, 7 below that
     * y. Other side values leave the path empty. The region is filled, with an optional black
     * shadow blur along its edges.
     */
    public static Bitmap drawHalfRegion(Bitmap texture, int side, int offsetX, int offsetY, int shadowSize, int maskAlpha) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        Path path = new Path();
        path.reset();
        switch (side) {
            case 1:
                path.moveTo(0, 0);
                path.lineTo(centerX + offsetX, 0);
                path.lineTo(centerX + offsetX, height);
                path.lineTo(0, height);
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, centerY + offsetY);
                path.lineTo(0, centerY + offsetY);
                break;
            case 5:
                path.moveTo(centerX + offsetX, 0);
                path.lineTo(centerX + offsetX, height);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            case 7:
                path.moveTo(0, centerY + offsetY);
                path.lineTo(width, centerY + offsetY);
                path.lineTo(width, height);
                path.lineTo(0, height);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture in one of eight regions cut by an edge that bends toward (controlX, controlY):
     * 0 the lower-left triangle under the top-left to bottom-right diagonal, 1 the left half, 2
     * the upper-left triangle above the other diagonal, 3 the top half, 4 the upper-right
     * triangle, 5 the right half, 6 the lower-right triangle, 7 the bottom half. A control point
     * of (0, 0) means a straight edge, so (0, 0) itself is never used as a control point. The
     * halves always split at the exact center.
     */
    public static Bitmap drawCurvedRegion(Bitmap texture, int region, int controlX, int controlY, int shadowSize, int maskAlpha) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        Path path = new Path();
        path.reset();
        switch (region) {
            case 0:
                path.moveTo(0, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(width, height);
                } else {
                    path.quadTo(controlX, controlY, width, height);
                }
                path.lineTo(0, height);
                break;
            case 1:
                path.moveTo(0, 0);
                path.lineTo(centerX, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(centerX, height);
                } else {
                    path.quadTo(controlX, controlY, centerX, height);
                }
                path.lineTo(0, height);
                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(0, height);
                } else {
                    path.quadTo(controlX, controlY, 0, height);
                }
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, centerY);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(0, centerY);
                } else {
                    path.quadTo(controlX, controlY, 0, centerY);
                }
                break;
            case 4:
                path.moveTo(0, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(width, height);
                } else {
                    path.quadTo(controlX, controlY, width, height);
                }
                path.lineTo(width, 0);
                break;
            case 5:
                path.moveTo(centerX, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(centerX, height);
                } else {
                    path.quadTo(controlX, controlY, centerX, height);
                }
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            case 6:
                path.moveTo(width, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(0, height);
                } else {
                    path.quadTo(controlX, controlY, 0, height);
                }
                path.lineTo(width, height);
                break;
            case 7:
                path.moveTo(0, centerY);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(width, centerY);
                } else {
                    path.quadTo(controlX, controlY, width, centerY);
                }
                path.lineTo(width, height);
                path.lineTo(0, height);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps primaryTexture along full-length black lines through the canvas center, or everywhere
     * but them with invert: the top-left to bottom-right diagonal, the vertical center line, the
     * other diagonal and the horizontal center line, chosen by pattern. Only the listed codes draw
     * anything; any other value, such as 4 or 12, leaves the path empty. Lines are strokeWidth
     * wide and the path may be rotated about the center.
     */
    public static Bitmap drawDiagonalCrossPattern(Bitmap primaryTexture, int strokeWidth, int pattern, int rotation,
                                                  boolean invert, int shadowSize, int maskAlpha) {
        int centerX = width / 2;
        int centerY = height / 2;
        final int color = -16777216;

        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        path.reset();
        // pattern 값의 각 자리 숫자가 그릴 선을 고른다 (0은 1과 같은 빗금)
        if (pattern == 0 || pattern == 13 || pattern == 123 || pattern == 134 || pattern == 1234) {
            path.moveTo(0, 0);
            path.lineTo(width, height);
        }
        if (pattern == 1 || pattern == 24 || pattern == 123 || pattern == 1234) {
            path.moveTo(centerX, 0);
            path.lineTo(centerX, height);
        }
        if (pattern == 2 || pattern == 13 || pattern == 123 || pattern == 134 || pattern == 1234) {
            path.moveTo(width, 0);
            path.lineTo(0, height);
        }
        if (pattern == 3 || pattern == 24 || pattern == 134 || pattern == 1234) {
            path.moveTo(0, centerY);
            path.lineTo(width, centerY);
        }
        if (rotation != 0 && pattern == 0 || pattern == 2) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps texture inside a regular polygon, star or circle of radius pixels centered at the
     * canvas center plus offsets, or outside it with invert. sides 0 gives a circle; otherwise
     * innerRadius 0 gives a polygon with sides corners and a nonzero innerRadius a star whose
     * points alternate between radius and innerRadius. strokeWidth 0 fills, any other value
     * outlines; smoothness rounds corners and rotation turns the shape, both only for polygons and
     * stars.
     */
    public static Bitmap drawPolygonShape(Bitmap texture, int offsetX, int offsetY, int radius, int strokeWidth,
                                          int sides, int innerRadius, int smoothness, int rotation, boolean invert,
                                          int shadowSize, int maskAlpha) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (shadowSize != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
        }
        paint.setColor(Color.BLACK);
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        if (sides != 0) {
            if (smoothness != 0) {
                paint.setPathEffect(new CornerPathEffect(smoothness));
            }
            if (innerRadius != 0) {
                // 바깥 꼭짓점과 안쪽 꼭짓점을 번갈아 잇는 별 모양
                double angleStep = 2 * Math.PI / sides;
                // The first outer point lies at angle 0, straight right of the center, and inner
                // points sit halfway between outer ones; since screen y grows downward, increasing
                // angles run clockwise. sides 5, radius 100 and innerRadius 40 give outer points
                // every 72 degrees from (centerX + 100, centerY) and inner points at 36, 108
                // degrees and so on, ten vertices in all.
                path.reset();
                path.moveTo((float) (centerX + radius * Math.cos(0.0)), (float) (centerY + radius * Math.sin(0.0)));
                path.lineTo((float) (centerX + innerRadius * Math.cos(0.0 + angleStep / 2.0)), (float) (centerY + innerRadius * Math.sin(0.0 + angleStep / 2.0)));
                for (int n = 1; n < sides; n++) {
                    path.lineTo((float) (centerX + radius * Math.cos(n * angleStep)), (float) (centerY + radius * Math.sin(n * angleStep)));
                    path.lineTo((float) (centerX + innerRadius * Math.cos(n * angleStep + angleStep / 2.0)),
                            (float) (centerY + innerRadius * Math.sin(n * angleStep + angleStep / 2.0)));
                }
                path.close();
            } else {
                // Plain polygon with sides corners at multiples of 2π / sides on the radius
                // circle; sides 4 puts corners right, below, left and above the center, a diamond
                // unless rotated by 45.
                double angleStep = 2 * Math.PI / sides;
                path.reset();
                path.moveTo((float) (centerX + radius * Math.cos(0.0)), (float) (centerY + radius * Math.sin(0.0)));
                for (int n = 1; n < sides; n++) {
                    path.lineTo((float) (centerX + radius * Math.cos(n * angleStep)), (float) (centerY + radius * Math.sin(n * angleStep)));
                }
                path.close();
            }
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation, centerX, centerY);
                path.transform(matrix);
            }
        } else {
            // A circle takes neither rotation nor smoothness, since the corner effect is only set
            // inside the polygon branch.
            path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        }
        canvas.drawPath(path, paint);
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(texture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Keeps primaryTexture inside black text in typeface tf at textSize, or outside it with
     * invert. The text is split into lines at the system line separator; the first line is
     * vertically centered on the canvas center plus offsetY, later lines go below it, and the
     * whole block turns rotation degrees about the first line's anchor. type picks left (0),
     * center (1 and any other value) or right (2) alignment at centerX, and a nonzero padding
     * outlines the glyphs with that stroke width.
     */
    public static Bitmap drawTextLines(Bitmap primaryTexture, String text, int offsetX, int offsetY,
                                       int textSize, Typeface tf, int padding, int rotation, int type, boolean invert, int shadowSize, int maskAlpha) {
        Bitmap maskBitmap;
        Bitmap filteredTexture = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            filteredTexture = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return filteredTexture;
        }
        String line_feed = System.getProperty("line.separator");
        int centerX = (width / 2) + offsetX;
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        if (invert) {
            canvas.drawColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (shadowSize != 0) {
                paint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
            }
        }
        paint.setColor(Color.BLACK);

        paint.setTextSize(textSize);
        switch (type) {
            case 0:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case 1:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case 2:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
        }
        paint.setTypeface(tf);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        int line = 0;
        ArrayList<String> textList = new ArrayList<String>();
        if (text.contains(line_feed)) {
            line = 0;
            // line counts the separators, so textList ends with line + 1 entries and the drawing
            // loop below runs l from 0 to line inclusive.
            while (text.contains(line_feed)) {
                textList.add(text.substring(0, text.indexOf(line_feed)));
                text = text.substring(text.indexOf(line_feed) + 1);
                line++;
            }
            textList.add(text);
        }
        float baseline = paint.descent() + paint.ascent();
        int Y = (int) (((canvas.getHeight() / 2) + offsetY) - (baseline / 2));
        // save and restore bracket the rotation so it applies to the text draws only.
        canvas.save();
        canvas.rotate(rotation, centerX, Y);
        if (line != 0) {
            for (int l = 0; l <= line; l++) {
                canvas.drawText(textList.get(l), centerX, Y, paint);
                Y = (int) (Y - 2 * baseline);
            }
        } else
            canvas.drawText(text, centerX, Y, paint);
        canvas.restore();
        paint.reset();
        BitmapEffects.maskBitmap = overlayDarkenAlpha(maskBitmap, maskAlpha);
        canvas = new Canvas(filteredTexture);
        canvas.drawBitmap(primaryTexture, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(BitmapEffects.maskBitmap, 0, 0, paint);
        return filteredTexture;
    }

    /**
     * Draws the polygon, star or circle of drawPolygonShape in fillColor on a transparent
     * canvas-sized bitmap and returns it directly, with no mask pass, inversion or shadow; the
     * static maskBitmap is left alone.
     */
    public static Bitmap createPolygonBitmap(int offsetX, int offsetY, int radius, int strokeWidth, int sides,
                                             int innerRadius, int smoothness, int rotation) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap polygonBitmap = null;
        try {
            polygonBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            polygonBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return polygonBitmap;
        }
        Canvas canvas = new Canvas(polygonBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        if (sides != 0) {
            if (smoothness != 0) {
                paint.setPathEffect(new CornerPathEffect(smoothness));
            }
            if (innerRadius != 0) {
                double angleStep = 2 * Math.PI / sides;
                path.reset();
                path.moveTo((float) (centerX + radius * Math.cos(0.0)), (float) (centerY + radius * Math.sin(0.0)));
                path.lineTo((float) (centerX + innerRadius * Math.cos(0.0 + angleStep / 2.0)), (float) (centerY + innerRadius * Math.sin(0.0 + angleStep / 2.0)));
                for (int n = 1; n < sides; n++) {
                    path.lineTo((float) (centerX + radius * Math.cos(n * angleStep)), (float) (centerY + radius * Math.sin(n * angleStep)));
                    path.lineTo((float) (centerX + innerRadius * Math.cos(n * angleStep + angleStep / 2.0)),
                            (float) (centerY + innerRadius * Math.sin(n * angleStep + angleStep / 2.0)));
                }
                path.close();
            } else {
                double angleStep = 2 * Math.PI / sides;
                path.reset();
                path.moveTo((float) (centerX + radius * Math.cos(0.0)), (float) (centerY + radius * Math.sin(0.0)));
                for (int n = 1; n < sides; n++) {
                    path.lineTo((float) (centerX + radius * Math.cos(n * angleStep)), (float) (centerY + radius * Math.sin(n * angleStep)));
                }
                path.close();
            }
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation, centerX, centerY);
                path.transform(matrix);
            }
        } else {
            path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        }
        canvas.drawPath(path, paint);
        return polygonBitmap;
    }

    /**
     * Draws the text of drawTextLines in fillColor on a transparent bitmap, with alignment in the
     * role of type and outline in the role of padding. Returns null if allocation fails for a
     * reason other than memory.
     */
    public static Bitmap createTextBitmap(String text, int offsetX, int offsetY, int textSize, Typeface tf, int outline, int rotation, int alignment) {
        Bitmap textBitmap = null;
        String line_feed = System.getProperty("line.separator");
        int centerX = (width / 2) + offsetX;
        try {
            textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return textBitmap;
        }

        Paint textPaint = new Paint();

        Canvas textCanvas = new Canvas(textBitmap);
        textPaint.setColor(fillColor);
        textPaint.setTextSize(textSize);
        switch (alignment) {
            case 0:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case 1:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 2:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
        }
        textPaint.setTypeface(tf);
        if (outline != 0) {
            textPaint.setStyle(Paint.Style.STROKE);
        }
        textPaint.setStrokeWidth(outline);
        int line = 0;
        ArrayList<String> textList = new ArrayList<String>();
        if (text.contains(line_feed)) {
            line = 0;
            while (text.contains(line_feed)) {
                textList.add(text.substring(0, text.indexOf(line_feed)));
                text = text.substring(text.indexOf(line_feed) + 1);
                line++;
            }
            textList.add(text);
        }
        float baseline = textPaint.descent() + textPaint.ascent();
        int Y = (int) (((textCanvas.getHeight() / 2) + offsetY) - (baseline / 2));
        textCanvas.save();
        textCanvas.rotate(rotation, centerX, Y);
        if (line != 0) {
            for (int l = 0; l <= line; l++) {
                textCanvas.drawText(textList.get(l), centerX, Y, textPaint);
                Y = (int) (Y - 2 * baseline);
            }
        } else
            textCanvas.drawText(text, centerX, Y, textPaint);
        textCanvas.restore();
        return textBitmap;
    }

    /**
     * Draws the inset rectangle of drawRotatedSquare in fillColor: padding pixels from each edge,
     * rotated about the canvas center plus offsets, outlined when strokeWidth is nonzero and with
     * corners rounded by smoothness.
     */
    public static Bitmap createSquareBitmap(int offsetX, int offsetY, int strokeWidth, int padding, int rotation, int smoothness) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap squareBitmap = null;
        try {
            squareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            squareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return squareBitmap;
        }
        Canvas canvas = new Canvas(squareBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(strokeWidth);
        if (smoothness != 0) {
            paint.setPathEffect(new CornerPathEffect(smoothness));
        }
        Path path = new Path();
        path.reset();
        path.moveTo(padding, padding);
        path.lineTo(width - padding, padding);
        path.lineTo(width - padding, height - padding);
        path.lineTo(padding, height - padding);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        return squareBitmap;
    }

    /**
     * Draws the face-driven shape of drawLandmarkShape in fillColor on a transparent bitmap, one
     * per face, with the same landmark types, anchor and tilt rules. With no faces, ignoreFaces or
     * a zero coordinate it returns createLeafBitmap with the caller's values, which allocates its
     * own bitmap, so the one made here is not returned.
     */
    public static Bitmap createLandmarkShapeBitmap(int offsetX, int offsetY, int padding, int size, int rotation,
                                                   SparseArray<DetectedFace> glFaces, boolean ignoreFaces) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap shapeBitmap = null;
        try {
            shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return shapeBitmap;
        }
        Canvas canvas = new Canvas(shapeBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        if (glFaces == null || glFaces.size() == 0 || ignoreFaces) {
            return createLeafBitmap(offsetX, offsetY, padding, size, rotation);
        }
        for (int i = 0; i < glFaces.size(); i++) {
            int startY = 0;
            int endY = 0;
            int startX = 0;
            int endX = 0;
            for (LandmarkPoint mark : glFaces.valueAt(i).getLandmarks()) {
                switch (mark.getType()) {
                    case 4:
                        startX = (int) mark.getPosition().x;
                        startY = (int) mark.getPosition().y;
                        break;
                    case 6:
                        centerX = (int) mark.getPosition().x;
                        break;
                    case 10:
                        endX = (int) mark.getPosition().x;
                        endY = (int) mark.getPosition().y;
                        break;
                    default:
                        break;
                }
            }
            if (centerX == 0 || startX == 0 || startY == 0 || endX == 0 || endY == 0) {
                return createLeafBitmap(offsetX, offsetY, padding, size, rotation);
            }
            // 두 랜드마크 사이의 거리와 기울기로 크기와 회전을 정한다
            int rt_width = startX - endX;
            // Same tilt math as drawLandmarkShape: start (300, 500) and end (200, 400) give
            // rt_width 100, rt_height 100, size 141, rotation 39 and an anchor y of 400.
            if (startY > endY) {
                int rt_height = startY - endY;
                double newSize = Math.sqrt(rt_width * rt_width + rt_height * rt_height);
                size = (int) newSize;
                rotation = (int) (Math.acos((rt_width * rt_width + newSize * newSize - rt_height * rt_height) / (newSize * (rt_width * 2))) * 100.0 / 2.0);
                startY = endY;
            } else if (startY < endY) {
                int rt_height = endY - startY;
                double newSize = Math.sqrt(rt_width * rt_width + rt_height * rt_height);
                size = (int) newSize;
                rotation = (int) (Math.acos((rt_width * rt_width + newSize * newSize - rt_height * rt_height) / (newSize * (rt_width * 2))) * -100.0 / 2.0);
            } else {
                rotation = 0;
            }
            Path path = new Path();
            path.reset();
            path.moveTo(centerX, startY + 0.06f * size);
            path.quadTo(centerX - 0.13f * size, startY + 0.06f * size, centerX - 0.2f * size, startY + 0.3f * size);
            path.quadTo(centerX - 0.26f * size, startY + 0.66f * size, centerX - 0.9f * size, startY + 0.5f * size);
            path.quadTo(centerX - 1.1f * size, startY + 0.4f * size, centerX - 1.1f * size, startY);
            path.quadTo(centerX - 1.1f * size, startY - 0.04f * size, centerX - 1.15f * size, startY - 0.05f * size);
            path.quadTo(centerX - 1.17f * size, startY - 0.1f * size, centerX - 1.15f * size, startY - 0.15f * size);
            path.quadTo(centerX - 0.6f * size, startY - 0.25f * size, centerX - 0.2f * size, startY - 0.15f * size);
            path.quadTo(centerX, startY - 0.1f * size, centerX + 0.2f * size, startY - 0.15f * size);
            path.quadTo(centerX + 0.6f * size, startY - 0.25f * size, centerX + 1.15f * size, startY - 0.15f * size);
            path.quadTo(centerX + 1.17f * size, startY - 0.1f * size, centerX + 1.15f * size, startY - 0.05f * size);
            path.quadTo(centerX + 1.1f * size, startY - 0.04f * size, centerX + 1.1f * size, startY);
            path.quadTo(centerX + 1.1f * size, startY + 0.4f * size, centerX + 0.9f * size, startY + 0.5f * size);
            path.quadTo(centerX + 0.26f * size, startY + 0.66f * size, centerX + 0.2f * size, startY + 0.3f * size);
            path.quadTo(centerX + 0.13f * size, startY + 0.06f * size, centerX, startY + 0.06f * size);
            path.close();
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation, centerX, startY);
                path.transform(matrix);
            }
            canvas.drawPath(path, paint);
        }
        return shapeBitmap;
    }

    /**
     * Draws the outline of drawLeafShape in fillColor, centered at the canvas center plus offsets;
     * padding 0 fills it, otherwise padding is the outline width.
     */
    public static Bitmap createLeafBitmap(int offsetX, int offsetY, int padding, int size, int rotation) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap leafBitmap = null;
        try {
            leafBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            leafBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return leafBitmap;
        }
        Canvas canvas = new Canvas(leafBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        Path path = new Path();
        path.reset();
        path.moveTo(centerX, centerY + 0.06f * size);
        path.quadTo(centerX - 0.13f * size, centerY + 0.06f * size, centerX - 0.2f * size, centerY + 0.3f * size);
        path.quadTo(centerX - 0.26f * size, centerY + 0.66f * size, centerX - 0.9f * size, centerY + 0.5f * size);
        path.quadTo(centerX - 1.1f * size, centerY + 0.4f * size, centerX - 1.1f * size, centerY);
        path.quadTo(centerX - 1.1f * size, centerY - 0.04f * size, centerX - 1.15f * size, centerY - 0.05f * size);
        path.quadTo(centerX - 1.17f * size, centerY - 0.1f * size, centerX - 1.15f * size, centerY - 0.15f * size);
        path.quadTo(centerX - 0.6f * size, centerY - 0.25f * size, centerX - 0.2f * size, centerY - 0.15f * size);
        path.quadTo(centerX, centerY - 0.1f * size, centerX + 0.2f * size, centerY - 0.15f * size);
        path.quadTo(centerX + 0.6f * size, centerY - 0.25f * size, centerX + 1.15f * size, centerY - 0.15f * size);
        path.quadTo(centerX + 1.17f * size, centerY - 0.1f * size, centerX + 1.15f * size, centerY - 0.05f * size);
        path.quadTo(centerX + 1.1f * size, centerY - 0.04f * size, centerX + 1.1f * size, centerY);
        path.quadTo(centerX + 1.1f * size, centerY + 0.4f * size, centerX + 0.9f * size, centerY + 0.5f * size);
        path.quadTo(centerX + 0.26f * size, centerY + 0.66f * size, centerX + 0.2f * size, centerY + 0.3f * size);
        path.quadTo(centerX + 0.13f * size, centerY + 0.06f * size, centerX, centerY + 0.06f * size);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        return leafBitmap;
    }

    /**
     * Draws the heart of drawHeartShape in fillColor, about 4 * size wide, rotated about the
     * canvas center plus offsets.
     */
    public static Bitmap createHeartBitmap(int offsetX, int offsetY, int padding, int size, int rotation) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap heartBitmap = null;
        try {
            heartBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            heartBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return heartBitmap;
        }
        Canvas canvas = new Canvas(heartBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        Path path = new Path();
        path.reset();
        path.moveTo(centerX, centerY + 2.0f * size);
        path.quadTo(centerX - 2.2f * size, centerY + 1.0f * size, centerX - 2.0f * size, centerY - 0.8f * size);
        path.quadTo(centerX - 1.6f * size, centerY - 2.5f * size, centerX, centerY - 1.45f * size);
        path.quadTo(centerX + 1.6f * size, centerY - 2.5f * size, centerX + 2.0f * size, centerY - 0.8f * size);
        path.quadTo(centerX + 2.2f * size, centerY + 1.0f * size, centerX, centerY + 2.0f * size);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        return heartBitmap;
    }

    /**
     * Draws the bar of drawBarShape in fillColor: 2 * barWidth tall and 2 * (mainLength / 10) *
     * barWidth long, so barWidth 10 and mainLength 50 give 100 by 20 px, rotated about its center.
     */
    public static Bitmap createBarBitmap(int offsetX, int offsetY, int padding, int barWidth, int mainLength,
                                         int rotation, int smoothness) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap barBitmap = null;
        try {
            barBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            barBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return barBitmap;
        }
        Canvas canvas = new Canvas(barBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (padding != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(padding);
        if (smoothness != 0) {
            paint.setPathEffect(new CornerPathEffect(smoothness));
        }
        Path path = new Path();
        path.reset();
        path.moveTo(centerX - mainLength / 10.0f * barWidth, centerY - 1.0f * barWidth);
        path.lineTo(centerX + mainLength / 10.0f * barWidth, centerY - 1.0f * barWidth);
        path.lineTo(centerX + mainLength / 10.0f * barWidth, centerY + 1.0f * barWidth);
        path.lineTo(centerX - mainLength / 10.0f * barWidth, centerY + 1.0f * barWidth);
        path.close();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        return barBitmap;
    }

    /**
     * Draws the jagged curve of drawRoughCurve in fillColor, reading and optionally rerolling the
     * same shared curve points, so with regenerate false it redraws the curve a mask method last
     * used.
     */
    public static Bitmap createRoughCurveBitmap(int strokeWidth, int orientation, int segmentLength, int deviation,
                                                boolean regenerate) {
        Bitmap curveBitmap = null;
        try {
            curveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            curveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return curveBitmap;
        }
        Canvas canvas = new Canvas(curveBitmap);
        Paint paint = new Paint();
        paint.setPathEffect(new DiscretePathEffect(segmentLength, deviation));
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        if (regenerate) {
            Random random = new Random();
            curveStartY = random.nextInt(height);
            curveStartX = random.nextInt(width);
            curveEndY = random.nextInt(height);
            curveEndX = random.nextInt(width);
            curveCtrlY1 = random.nextInt(height);
            curveCtrlX1 = random.nextInt(width);
            curveCtrlY2 = random.nextInt(height);
            curveCtrlX2 = random.nextInt(width);
        }
        Path path = new Path();
        path.reset();
        switch (orientation) {
            case 0:
                path.moveTo(curveStartX, 0);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, curveEndX, height);
                break;
            case 1:
                path.moveTo(0, curveStartY);
                path.cubicTo(curveCtrlX1, curveCtrlY1, curveCtrlX2, curveCtrlY2, width, curveEndY);
                break;
            default:
                break;
        }
        canvas.drawPath(path, paint);
        return curveBitmap;
    }

    /**
     * Draws the parallel lines of drawParallelLines in fillColor, with the same direction codes,
     * spacing formula and alternating placement of copies.
     */
    public static Bitmap createParallelLinesBitmap(int offsetX, int offsetY, int strokeWidth, int direction,
                                                   int count, int gap) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap linesBitmap = null;
        try {
            linesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            linesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return linesBitmap;
        }
        Canvas canvas = new Canvas(linesBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        path.reset();
        float stepX = 0.0f;
        float stepY = 0.0f;
        float distance = strokeWidth * (gap / 10.0f + 1.0f);
        if (direction == 0) {
            path.moveTo(0, 0);
            path.lineTo(width, height);
            stepX = -distance;
            stepY = distance;
        }
        if (direction == 1) {
            path.moveTo(centerX + offsetX, 0);
            path.lineTo(centerX + offsetX, height);
            stepX = distance;
        }
        if (direction == 2) {
            path.moveTo(width, 0);
            path.lineTo(0, height);
            stepY = distance;
            stepX = distance;
        }
        // 수평선이면 distance가 그대로 세로 이동량이 된다
        if (direction == 3) {
            path.moveTo(0, centerY + offsetY);
            path.lineTo(width, centerY + offsetY);
        } else {
            distance = stepY;
        }
        canvas.drawPath(path, paint);
        if (count != 1) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(stepX, distance);
            int forward = 1;
            for (int n = 0; n < count; n++) {
                if (forward != 0) {
                    matrix.setTranslate(n * stepX, n * distance);
                    forward = 0;
                } else {
                    matrix.setTranslate(-n * stepX, -n * distance);
                    forward = 1;
                }
                path.transform(matrix);
                canvas.drawPath(path, paint);
            }
        }
        return linesBitmap;
    }

    /**
     * Draws bars from one edge as in drawRandomBars, but all the same length, half the canvas size
     * shifted by the offset: side 0 bars rise from the bottom to y = height - height / 2 +
     * offsetY. No Random is used, so equal inputs give identical bitmaps.
     */
    public static Bitmap createBarsBitmap(int side, int offsetX, int offsetY, int gap, int strokeWidth) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        Bitmap barsBitmap = null;
        try {
            barsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            barsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return barsBitmap;
        }
        Canvas canvas = new Canvas(barsBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        path.reset();
        switch (side) {
            case 0:
                for (int n = 0; n < width; n++) {
                    path.moveTo((gap + strokeWidth) * n, height);
                    path.lineTo((gap + strokeWidth) * n, height - halfHeight + offsetY);
                }
                break;
            case 1:
                for (int n = 0; n < height; n++) {
                    path.moveTo(0, (gap + strokeWidth) * n);
                    path.lineTo(halfWidth + offsetX, (gap + strokeWidth) * n);
                }
                break;
            case 2:
                for (int n = 0; n < width; n++) {
                    path.moveTo((gap + strokeWidth) * n, 0);
                    path.lineTo((gap + strokeWidth) * n, halfHeight + offsetY);
                }
                break;
            case 3:
                for (int n = 0; n < height; n++) {
                    path.moveTo(width, (gap + strokeWidth) * n);
                    path.lineTo(width - halfWidth + offsetX, (gap + strokeWidth) * n);
                }
                break;
            default:
                break;
        }
        canvas.drawPath(path, paint);
        return barsBitmap;
    }

    /**
     * Draws the half-canvas region of drawHalfRegion in fillColor: side 1 left, 3 top, 5 right, 7
     * bottom of the offset center line; other sides give a blank bitmap.
     */
    public static Bitmap createHalfRegionBitmap(int side, int offsetX, int offsetY) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap regionBitmap = null;
        try {
            regionBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            regionBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return regionBitmap;
        }
        Canvas canvas = new Canvas(regionBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        Path path = new Path();
        path.reset();
        switch (side) {
            case 1:
                path.moveTo(0, 0);
                path.lineTo(centerX + offsetX, 0);
                path.lineTo(centerX + offsetX, height);
                path.lineTo(0, height);
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, centerY + offsetY);
                path.lineTo(0, centerY + offsetY);
                break;
            case 5:
                path.moveTo(centerX + offsetX, 0);
                path.lineTo(centerX + offsetX, height);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            case 7:
                path.moveTo(0, centerY + offsetY);
                path.lineTo(width, centerY + offsetY);
                path.lineTo(width, height);
                path.lineTo(0, height);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        return regionBitmap;
    }

    /**
     * Draws the eight regions of drawCurvedRegion filled with fillColor, with the same rule that a
     * (0, 0) control point means a straight dividing edge.
     */
    public static Bitmap createCurvedRegionBitmap(int region, int controlX, int controlY) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap regionBitmap = null;
        try {
            regionBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            regionBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return regionBitmap;
        }
        Canvas canvas = new Canvas(regionBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        Path path = new Path();
        path.reset();
        switch (region) {
            case 0:
                path.moveTo(0, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(width, height);
                } else {
                    path.quadTo(controlX, controlY, width, height);
                }
                path.lineTo(0, height);
                break;
            case 1:
                path.moveTo(0, 0);
                path.lineTo(centerX, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(centerX, height);
                } else {
                    path.quadTo(controlX, controlY, centerX, height);
                }
                path.lineTo(0, height);
                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(0, height);
                } else {
                    path.quadTo(controlX, controlY, 0, height);
                }
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, centerY);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(0, centerY);
                } else {
                    path.quadTo(controlX, controlY, 0, centerY);
                }
                break;
            case 4:
                path.moveTo(0, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(width, height);
                } else {
                    path.quadTo(controlX, controlY, width, height);
                }
                path.lineTo(width, 0);
                break;
            case 5:
                path.moveTo(centerX, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(centerX, height);
                } else {
                    path.quadTo(controlX, controlY, centerX, height);
                }
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            case 6:
                path.moveTo(width, 0);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(0, height);
                } else {
                    path.quadTo(controlX, controlY, 0, height);
                }
                path.lineTo(width, height);
                break;
            case 7:
                path.moveTo(0, centerY);
                if (controlX == 0 && controlY == 0) {
                    path.lineTo(width, centerY);
                } else {
                    path.quadTo(controlX, controlY, width, centerY);
                }
                path.lineTo(width, height);
                path.lineTo(0, height);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        return regionBitmap;
    }

    /**
     * Draws one vertical line through the canvas center, length * 100 pixels long and split evenly
     * above and below, so length 3 spans 150 px each way. strokeWidth sets its thickness, and 0
     * draws a hairline.
     */
    public static Bitmap createVerticalLineBitmap(int strokeWidth, int length) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap lineBitmap = null;
        try {
            lineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            lineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return lineBitmap;
        }
        int lineLength = length * 100;
        Canvas canvas = new Canvas(lineBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(centerX, centerY - lineLength / 2, centerX, centerY + lineLength / 2, paint);
        return lineBitmap;
    }

    /**
     * Draws the line pattern of drawDiagonalCrossPattern in fillColor with the same pattern codes;
     * codes outside the listed ones return a blank bitmap.
     */
    public static Bitmap createCrossLinesBitmap(int strokeWidth, int pattern, int rotation) {
        int centerX = width / 2;
        int centerY = height / 2;
        Bitmap linesBitmap = null;
        try {
            linesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            linesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return linesBitmap;
        }
        Canvas canvas = new Canvas(linesBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        Path path = new Path();
        path.reset();
        if (pattern == 0 || pattern == 13 || pattern == 123 || pattern == 134 || pattern == 1234) {
            path.moveTo(0, 0);
            path.lineTo(width, height);
        }
        if (pattern == 1 || pattern == 24 || pattern == 123 || pattern == 1234) {
            path.moveTo(centerX, 0);
            path.lineTo(centerX, height);
        }
        if (pattern == 2 || pattern == 13 || pattern == 123 || pattern == 134 || pattern == 1234) {
            path.moveTo(width, 0);
            path.lineTo(0, height);
        }
        if (pattern == 3 || pattern == 24 || pattern == 134 || pattern == 1234) {
            path.moveTo(0, centerY);
            path.lineTo(width, centerY);
        }
        if (rotation != 0 && pattern == 0 || pattern == 2) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerX, centerY);
            path.transform(matrix);
        }
        canvas.drawPath(path, paint);
        return linesBitmap;
    }

    /**
     * Draws a filled fillColor circle at the canvas center plus offsets with radius size / 5 in
     * int division, so size 23 gives 4 and any size below 5 gives radius 0.
     */
    public static Bitmap createDotBitmap(int offsetX, int offsetY, int size) {
        int centerX = width / 2 + offsetX;
        int centerY = height / 2 + offsetY;
        Bitmap dotBitmap = null;
        try {
            dotBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            dotBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return dotBitmap;
        }
        Canvas canvas = new Canvas(dotBitmap);
        Paint paint = new Paint();
        paint.setColor(fillColor);
        canvas.drawCircle(centerX, centerY, size / 5, paint);
        return dotBitmap;
    }

    /**
     * Draws a white grid of 3-px lines every spacing pixels, matching the mask of
     * drawSpacedGridPattern but independent of fillColor. Lines start at spacing, so none lies on
     * the top or left edge.
     */
    public static Bitmap createGridPatternBitmap(int spacing) {
        Bitmap gridPatternBitmap = null;

        try {
            gridPatternBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            gridPatternBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return gridPatternBitmap;
        }

        Canvas canvas = new Canvas(gridPatternBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);

        Path path = new Path();
        path.reset();
        for (int i = 1; i < height; i++) {
            path.moveTo(0, i * spacing);
            path.lineTo(width, i * spacing);
        }

        for (int i = 1; i < width; i++) {
            path.moveTo(i * spacing, 0);
            path.lineTo(i * spacing, height);
        }
        canvas.drawPath(path, paint);
        return gridPatternBitmap;
    }

    /**
     * Draws one white 15-px stroke placed by mode (see the case comments) at distance position
     * from an edge. Corner arcs are circles of radius position * 1.75 centered on the corner, so
     * position 200 gives a 350 px arc. A mode outside 0..7 returns a blank bitmap.
     */
    public static Bitmap createCenterLineBitmap(int position, int mode) {
        Bitmap centerLineBitmap = null;

        try {
            centerLineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            centerLineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return centerLineBitmap;
        }

        Canvas canvas = new Canvas(centerLineBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);

        switch (mode) {
            // 위쪽 수평선
            case 0:
                canvas.drawLine(0, position, width, position, paint);
                break;
            // 오른쪽 위 모서리 원호
            case 1:
                canvas.drawCircle(width, 0, position * 1.75f, paint);
                break;
            // 오른쪽 수직선
            case 2:
                canvas.drawLine(width - position, 0, width - position, height, paint);
                break;
            // 오른쪽 아래 모서리 원호
            case 3:
                canvas.drawCircle(width, height, position * 1.75f, paint);
                break;
            // 아래쪽 수평선
            case 4:
                canvas.drawLine(0, height - position, width, height - position, paint);
                break;
            // 왼쪽 아래 모서리 원호
            case 5:
                canvas.drawCircle(0, height, position * 1.75f, paint);
                break;
            // 왼쪽 수직선
            case 6:
                canvas.drawLine(position, 0, position, height, paint);
                break;
            // 왼쪽 위 모서리 원호
            case 7:
                canvas.drawCircle(0, 0, position * 1.75f, paint);
                break;
        }
        return centerLineBitmap;
    }

    /**
     * Draws pairs of white 15-px strokes mirrored across the canvas center, gap pixels from
     * opposite edges or, as arcs of radius gap * 1.75, around opposite corners: mode 0 horizontal
     * lines, 1 arcs at top-right and bottom-left, 2 vertical lines, 3 arcs at bottom-right and
     * top-left. Modes 4 to 7 repeat 0 to 3, and other modes leave the bitmap blank.
     */
    public static Bitmap createDoubleCrossBitmap(int gapToMove, int gapMode) {
        Bitmap doubleCrossBitmap = null;
        try {
            doubleCrossBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            doubleCrossBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            return doubleCrossBitmap;
        }
        // A larger gapToMove moves the strokes toward the center: 0 gives gap 500 and 300 gives
        // 200, so with gapToMove 100 the horizontal pair sits at y 400 and height - 400.
        int gap = 500 - gapToMove;
        Canvas canvas = new Canvas(doubleCrossBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);

        switch (gapMode) {
            case 0:
                canvas.drawLine(0, gap, width, gap, paint);
                canvas.drawLine(0, height - gap, width, height - gap, paint);
                break;
            case 1:
                canvas.drawCircle(width, 0, gap * 1.75f, paint);
                canvas.drawCircle(0, height, gap * 1.75f, paint);
                break;
            case 2:
                canvas.drawLine(width - gap, 0, width - gap, height, paint);
                canvas.drawLine(gap, 0, gap, height, paint);
                break;
            case 3:
                canvas.drawCircle(width, height, gap * 1.75f, paint);
                canvas.drawCircle(0, 0, gap * 1.75f, paint);
                break;
            case 4:
                canvas.drawLine(0, gap, width, gap, paint);
                canvas.drawLine(0, height - gap, width, height - gap, paint);
                break;
            case 5:
                canvas.drawCircle(width, 0, gap * 1.75f, paint);
                canvas.drawCircle(0, height, gap * 1.75f, paint);
                break;
            case 6:
                canvas.drawLine(width - gap, 0, width - gap, height, paint);
                canvas.drawLine(gap, 0, gap, height, paint);
                break;
            case 7:
                canvas.drawCircle(width, height, gap * 1.75f, paint);
                canvas.drawCircle(0, 0, gap * 1.75f, paint);
                break;
        }
        return doubleCrossBitmap;
    }
}
