/*
 * Holds an immutable width and height, compares by both values and prints as (width,height).
 */
package geometry

class Size(val width: Int, val height: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a Size.
        if (javaClass != other?.javaClass) return false

        other as Size

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        // E.g. width 2, height 3 gives 31*2+3 = 65.
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "($width,$height)"
    }


}
