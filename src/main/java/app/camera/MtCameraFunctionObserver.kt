/*
 * Observer that forwards every changed value as is to the given callback.
 */
package app.camera

import androidx.lifecycle.Observer

class MtCameraFunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(v: Any?) {
        callback(v)
    }
}
