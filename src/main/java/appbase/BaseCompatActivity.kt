package appbase

/** The base of the camera, album and scan-result screens: an AppCompat activity. */
typealias BaseCompatActivity = androidx.appcompat.app.AppCompatActivity
