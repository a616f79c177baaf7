package d.a

internal val EMPTY_MAP: Map<Any?, Any?> = emptyMap()

internal open class MapsBase {
    companion object {
        /** Returns the read-only map of a one-entry [map]. */
        @JvmStatic
        fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> = mapOf(map.entries.first().toPair())
    }
}
