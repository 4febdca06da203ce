package lists

object ListUtils {
    /** The element at index, counting from the end when negative (-1 is the last); null when out of range. */
    @JvmStatic
    fun elementAt(list: List<String>, index: Int): String? = list.getOrNull(if (index < 0) list.size + index else index)
}
