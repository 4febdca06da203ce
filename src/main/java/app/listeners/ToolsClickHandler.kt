package app.listeners

/** The owner that handles the clicks of the picture-tool listeners itself (their kind-0/1 branch): a click listener. */
typealias ToolsClickHandler = android.view.View.OnClickListener
