/*
 * Declares shared constants: a log tag, two-decimal number formats with and without a pound sign,
 * a version string, group numbers and pub keys.
 */
package uk.co.zensania.reachorders.utils

import java.text.DecimalFormat

// Centralised data.
const val TAG = "LOGORDERS"
val df = DecimalFormat("£#0.00")
val lf = DecimalFormat("#0.00")
const val ProductVersion = "1.0.0.0"

// Group Defaults
const val DraughtGroup = 1
const val CaskGroup = 2
const val BottleGroup = 5
const val CiderGroup = 26

// Pubs
const val DOVEPUB ="DOVE"
const val GLADSTONEPUB = "GLADSTONE"
