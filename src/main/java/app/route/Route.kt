package app.route

/** A destination of the app's navigation. */
abstract class Route
