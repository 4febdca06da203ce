/*
 * Pixelates a bitmap by averaging each square block of pixels and writing that average back over
 * the whole block, returning a new opaque bitmap.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;

/** Picture effects of the tools that work block by block. */
public final class Mosaic {
    private Mosaic() {
    }

    /** Each size × size block painted in its average colour. */
    public static Bitmap blocks(Bitmap source, int size) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // size must be above zero or the loop never advances. Blocks on the right and bottom edges
        // are cut short: a 25×15 picture with size 10 gets block columns at x 0, 10 and 20, the
        // last one 5 px wide.
        for (int by = 0; by < h; by += size) {
            for (int bx = 0; bx < w; bx += size) {
                long r = 0, g = 0, b = 0, n = 0;
                for (int y = by; y < Math.min(h, by + size); y++) {
                    for (int x = bx; x < Math.min(w, bx + size); x++) {
                        int p = pixels[y * w + x];
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                }
                // n is never zero, because every block starts inside the picture. The averages
                // round down and alpha is forced opaque; for example, reds of 255 and 0 average to
                // 127.
                int average = 0xFF000000 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                for (int y = by; y < Math.min(h, by + size); y++) {
                    for (int x = bx; x < Math.min(w, bx + size); x++) {
                        pixels[y * w + x] = average;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
