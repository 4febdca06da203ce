/*
 * Shows the device's tilt from accelerometer readings. The listener is registered in onResume and
 * removed in onPause, so readings arrive only while this screen is in front, and tilt turns each
 * reading into text. On a device without an accelerometer, getDefaultSensor returns null,
 * registration is skipped, and the first prompt stays on screen.
 */
package com.base.toolslibrary.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.BackClickListener
import kotlin.math.atan2
import kotlin.math.roundToInt

/** 水平仪: the device's tilt from the accelerometer, in degrees. */
class LevelActivity : AppCompatActivity(), SensorEventListener {
    lateinit var angles: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        angles = TextView(this).apply { textSize = 24f; text = "请将手机平放" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@LevelActivity).apply { text = "返回"; setOnClickListener(BackClickListener(this@LevelActivity, 0)) })
            addView(angles)
        })
    }

    override fun onResume() {
        super.onResume()
        val sensors = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        super.onPause()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Destructuring takes the first three entries of values, the x, y and z components of the
        // reading.
        val (x, y, z) = event.values
        angles.text = tilt(x, y, z)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        /** Left-right and front-back tilt of a gravity vector, in whole degrees. */
        fun tilt(x: Float, y: Float, z: Float): String {
            // atan2 keeps the sign and needs no division, so z = 0 works. Lying flat, gravity is
            // almost all on z, giving about 0°. With x = 1 and z = 1 the result is 45°; with x =
            // 9.81 and z = 0 it is 90°. Pitch works the same way with y.
            val roll = Math.toDegrees(atan2(x.toDouble(), z.toDouble())).roundToInt()
            val pitch = Math.toDegrees(atan2(y.toDouble(), z.toDouble())).roundToInt()
            return "左右 $roll°  前后 $pitch°"
        }
    }
}
