/*
 * Observer that passes each changed value unchanged to the supplied callback.
 */
package app.camera

import androidx.lifecycle.Observer

class CardScanFunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(carInfoBean: Any?) {
        callback(carInfoBean)
    }
}
