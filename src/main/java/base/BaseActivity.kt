package base

/** The base of the magnifier screen: an AppCompat activity (lifecycle owner for CameraX and view models). */
typealias BaseActivity = androidx.appcompat.app.AppCompatActivity
