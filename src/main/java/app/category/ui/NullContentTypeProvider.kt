/*
 * Returns null for any argument; ItemsGridBuilder uses it as each tool card's content type.
 */
package app.category.ui

internal object NullContentTypeProvider : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
