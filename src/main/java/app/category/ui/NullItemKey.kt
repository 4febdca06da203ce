/*
 * Returns null for any argument; CategoryGridBuilder uses it as each feature card's content type.
 */
package app.category.ui

internal object NullItemKey : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
