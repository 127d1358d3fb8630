/*
 * A static wrapper over isNullOrEmpty for Java callers; whitespace-only text does not count as
 * empty.
 */
package text

object TextChecks {

    /** True for null or a zero-length text. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
