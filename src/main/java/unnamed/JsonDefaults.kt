/*
 * Holds a shared Json instance that ignores unknown keys when decoding.
 */
package unnamed

import kotlinx.serialization.json.Json

@Suppress("unused")
object JsonDefaults {
    @JvmField
    val flags: Int = 0

    val configFlags: Json = Json {
        ignoreUnknownKeys = true
    }
}
