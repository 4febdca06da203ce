package listener

/** The owner that handles the clicks of the small-tool listeners itself (their kind-0/1 branch): a click listener. */
typealias ViewClickHandler = android.view.View.OnClickListener
