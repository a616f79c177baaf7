package d.a

/** The one empty map. */
internal val y: Map<Any?, Any?> = emptyMap()

internal open class D {
    companion object {
        /** Returns the read-only map of a one-entry [map]. */
        @JvmStatic
        fun <K, V> a(map: Map<out K, V>): Map<K, V> = mapOf(map.entries.first().toPair())
    }
}
