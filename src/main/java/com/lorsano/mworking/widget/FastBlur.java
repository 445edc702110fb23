package com.lorsano.mworking.widget;

import android.graphics.Bitmap;

/**
 * Fast blur for backgrounds: a box blur run twice along rows and columns, which comes close to a
 * Gaussian blur. Each pixel becomes the mean of the pixels up to radius away, computed with running
 * sums so the cost does not grow with the radius.
 */
public class FastBlur {
    private static final int PASSES = 2;

    /**
     * Blurs the bitmap with the given radius in pixels. With canReuseInBitmap the bitmap itself
     * (which must then be mutable) is blurred and returned; otherwise a blurred copy is returned.
     * A radius below 1 returns the bitmap unchanged.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        if (radius < 1) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < PASSES; pass++) {
            // Rows into buffer, then columns back into pixels.
            blurLines(pixels, buffer, w, h, 1, w, radius);
            blurLines(buffer, pixels, h, w, w, 1, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Box-blurs lineCount lines of length pixels each. Pixel i of line l is at
     * l * lineStep + i * pixelStep in both arrays. Edge pixels are repeated past the ends.
     */
    private static void blurLines(int[] in, int[] out, int length, int lineCount, int pixelStep, int lineStep,
                                  int radius) {
        int div = radius * 2 + 1;
        for (int line = 0; line < lineCount; line++) {
            int base = line * lineStep;
            int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + clamp(i, length) * pixelStep];
                sumA += c >>> 24;
                sumR += (c >> 16) & 0xff;
                sumG += (c >> 8) & 0xff;
                sumB += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * pixelStep] = ((sumA / div) << 24) | ((sumR / div) << 16) | ((sumG / div) << 8) | (sumB / div);
                // Slide the window one pixel: drop the leftmost, add the next on the right.
                int leaving = in[base + clamp(i - radius, length) * pixelStep];
                int entering = in[base + clamp(i + radius + 1, length) * pixelStep];
                sumA += (entering >>> 24) - (leaving >>> 24);
                sumR += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                sumG += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                sumB += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
