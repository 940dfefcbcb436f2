/*
 * Content-type function for lazy lists that returns null for every index.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

class ItemContentType(val items: Array<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
