package d.a

import java.util.LinkedHashMap

internal open class E : D() {
    companion object {
        /** Returns the empty map. */
        @JvmStatic
        inline fun <K, V> emptyMap(): Map<K, V> = y as Map<K, V>

        /** Converts this [Map] to a read-only [Map]. */
        @JvmStatic
        fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> D.a(map)
            else -> toMutableMap(map)
        }

        /** Returns a new [MutableMap] filled with all elements of this map. */
        @JvmStatic
        fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = LinkedHashMap(map)
    }
}
