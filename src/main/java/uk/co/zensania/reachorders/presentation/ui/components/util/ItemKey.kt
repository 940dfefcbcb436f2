/*
 * Turns a key function of index and item into a lookup by index alone over items.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

class ItemKey(private val key: (Int, Any?) -> Any?, val items: Array<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
