/*
 * Looking up any key other than this package name gives null.
 */
package config

/**
 * Buy ids of the billing service's offer, by app key (the package name).
 */
object AppIds {
    val byKey: Map<String, Long> = mapOf("com.ralveza.bspt" to 3L)
}
