/*
 * Forwards each value this observer receives straight to the wrapped callback function.
 */
package app.camera

import androidx.lifecycle.Observer

class MtCameraLandscapeObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        callback(result)
    }
}
