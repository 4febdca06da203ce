package stats

import android.util.Log

/** Records the app's usage events in the log. */
class EventReporter private constructor() {
    fun onEvent(name: String) {
        Log.i("EventReporter", name)
    }

    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance
    }
}
