package d.a

import java.util.LinkedHashMap

internal open class Maps : MapsBase() {
    companion object {
        /** Returns the empty map. */
        @JvmStatic
        inline fun <K, V> emptyMap(): Map<K, V> = EMPTY_MAP as Map<K, V>

        /** Converts this [Map] to a read-only [Map]. */
        @JvmStatic
        fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> toSingletonMap(map)
            else -> toMutableMap(map)
        }

        /** Returns a new [MutableMap] filled with all elements of this map. */
        @JvmStatic
        fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = LinkedHashMap(map)
    }
}
