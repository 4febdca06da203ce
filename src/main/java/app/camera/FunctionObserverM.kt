/*
 * LiveData Observer that forwards every value it sees, null included, to the function.
 */
package app.camera

import androidx.lifecycle.Observer

/**
 * 函数观察者 - 把观察到的值交给函数处理
 */
class FunctionObserverM(val onChanged: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
