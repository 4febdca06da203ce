package app.actions

/** The owner that handles the clicks of ActivityActionClickListener itself (their kind-0/1 branch): a click listener. */
typealias ActionClickHandler = android.view.View.OnClickListener
