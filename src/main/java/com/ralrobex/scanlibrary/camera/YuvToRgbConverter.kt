/*
 * Converts a YUV_420_888 camera frame into RGB pixels of a bitmap. It reads the three planes pixel
 * by pixel through their row and pixel strides, applies the full-range BT.601 conversion, and
 * writes the whole pixel array into the bitmap at once, so the output must be mutable and at least
 * the frame's size.
 */
package com.ralrobex.scanlibrary.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image

/** Converts a YUV_420_888 camera frame to RGB in a bitmap of the same size. */
class YuvToRgbConverter {
    fun yuvToRgb(image: Image, output: Bitmap) {
        val (yPlane, uPlane, vPlane) = image.planes
        val pixels = IntArray(image.width * image.height)
        for (row in 0 until image.height) {
            for (col in 0 until image.width) {
                val y = (yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xFF).toFloat()
                // Chroma is subsampled two by two, so pixel (row 5, column 7) reads chroma row 2,
                // column 3.
                val chroma = (row / 2) * uPlane.rowStride + (col / 2) * uPlane.pixelStride
                val u = (uPlane.buffer.get(chroma).toInt() and 0xFF) - 128f
                val v = (vPlane.buffer.get((row / 2) * vPlane.rowStride + (col / 2) * vPlane.pixelStride).toInt() and 0xFF) - 128f
                // Each channel is clamped to 0..255: y 250 with v 20 gives red 278, stored as 255.
                pixels[row * image.width + col] = Color.rgb(
                    (y + 1.402f * v).toInt().coerceIn(0, 255),
                    (y - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255),
                    (y + 1.772f * u).toInt().coerceIn(0, 255))
            }
        }
        output.setPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
    }
}
