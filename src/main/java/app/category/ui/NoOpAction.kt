/*
 * Shared callback that ignores the call and does nothing.
 */
package app.category.ui

internal object NoOpAction : () -> Unit { override fun invoke() {} }
