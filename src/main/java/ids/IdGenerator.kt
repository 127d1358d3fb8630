/*
 * Each call gives a fresh random UUID in its 36-character text form.
 */
package ids

import java.util.UUID

object IdGenerator {

    /** A new random unique id (a UUID string). */
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString()
}
