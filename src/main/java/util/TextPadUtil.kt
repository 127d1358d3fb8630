/*
 * There is no padding logic: the value is string-concatenated, so concat("0", 12) gives "012" and
 * concat("0", null) gives "0null".
 */
package util

/**
 * Joins a padding prefix and a value, e.g. concat("0", 7) gives "07".
 */
object TextPadUtil {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
