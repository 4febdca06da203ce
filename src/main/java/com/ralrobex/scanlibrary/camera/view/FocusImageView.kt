package com.ralrobex.scanlibrary.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

/**
 * The focus frame drawn over a camera preview: white while focusing at the tapped point, green
 * once focused, red when focusing failed.
 */
class FocusImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var focusPoint: Point? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun startFocus(point: Point) {
        focusPoint = point
        paint.color = Color.WHITE
        invalidate()
    }

    fun onFocusSuccess() {
        paint.color = Color.GREEN
        invalidate()
    }

    fun onFocusFailed() {
        paint.color = Color.RED
        invalidate()
    }

    val frameColor: Int
        get() = paint.color

    override fun onDraw(canvas: Canvas) {
        val p = focusPoint ?: return
        canvas.drawRect(p.x - 60f, p.y - 60f, p.x + 60f, p.y + 60f, paint)
    }
}
