package app.camera

import androidx.lifecycle.Observer

/**
 * Forwards every LiveData value, including null, unchanged to the callback.
 */
class MtCameraFunctionObserverAlt(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        callback(result)
    }
}
