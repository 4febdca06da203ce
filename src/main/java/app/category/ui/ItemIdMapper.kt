package app.category.ui

import app.scroll.c_2
import app.scroll.x_2

/**
 * Holds no state; each call builds a fresh c_2 from scope.a().
 */
internal object ItemIdMapper : (x_2) -> c_2 {
    override fun invoke(scope: x_2): c_2 = c_2(scope.a())
}
