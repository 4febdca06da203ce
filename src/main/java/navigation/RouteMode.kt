package navigation

/** How a route is opened: on top of the current screen, or in its place. */
enum class RouteMode { PUSH, REPLACE }
