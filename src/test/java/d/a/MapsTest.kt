package d.a

import org.junit.Assert.assertEquals
import org.junit.Test

class MapsTest {
    @Test
    fun toMapCopiesNoneOneOrSeveralEntries() {
        for (map in listOf(mutableMapOf(), mutableMapOf("a" to 1), mutableMapOf("a" to 1, "b" to 2))) {
            val copy = Maps.toMap(map)
            assertEquals(map, copy)
            map["c"] = 3
            assertEquals(map.size - 1, copy.size)
        }
    }
}
