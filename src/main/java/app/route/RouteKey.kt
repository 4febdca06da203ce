/*
 * Route key whose data-class equality compares host activity, tag and mode together.
 */
package app.route

import app.editor.listeners.PermissionHostActivity
import navigation.RouteMode

data class RouteKey(val type: PermissionHostActivity, val tag:String?,val mode:RouteMode) : Route()
