/*
 * Shared callback that does nothing when invoked, for handlers needing no action.
 */
package app.category.ui

internal object EmptyUnitAction : () -> Unit { override fun invoke() {} }
