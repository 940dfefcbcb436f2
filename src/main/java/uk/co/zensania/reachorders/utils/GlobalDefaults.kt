package uk.co.zensania.reachorders.utils

/**
 * Data class for Global Defaults
 */
data class GlobalDefaults(
        val gCaskList: Boolean = true,
        val gDraughtList: Boolean = false,
        val gBottleList: Boolean = false,
        val gCiderList: Boolean = false,
        val gCaskDate: Int = 1,
        val gDraughtDate: Int = 1,
        val gBottleDate: Int = 1,
        val gCiderDate: Int = 1
)
