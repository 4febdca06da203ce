package app.web

/** The owner that handles the clicks of the web and settings listeners itself (their kind-0/1 branch): a click listener. */
typealias ClickDelegate = android.view.View.OnClickListener
