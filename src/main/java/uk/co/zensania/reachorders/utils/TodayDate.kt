package uk.co.zensania.reachorders.utils

/**
 * Create a data object to hold today's date
 */
class TodayDate (
    val thisYear: String,
    val thisMonth: String,
    val thisDay: String
)
