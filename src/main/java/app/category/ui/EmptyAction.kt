/*
 * A no-op callback for places that require a () -> Unit.
 */
package app.category.ui

internal object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}
