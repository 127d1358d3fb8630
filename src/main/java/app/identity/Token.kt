/*
 * Plain holder with public mutable fields: the strings start null, and the time and checksum start
 * at 0 until a caller sets them.
 */
package app.identity

/**
 * A token built by [TokenFactory]: the stored value, two ids, the creation time and
 * the checksum over them.
 */
class Token {
    @JvmField var primaryId: String? = null
    @JvmField var secondaryId: String? = null
    @JvmField var extra: String? = null
    @JvmField var value: String? = null
    @JvmField var createdAt: Long = 0L
    @JvmField var checksum: Long = 0L
}
