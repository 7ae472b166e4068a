/*
 * Keeps a per-user favorites list as a JSON string in private shared preferences, keyed by the
 * user id or "guest" when the id is null. toggleFavorite reads the list through getFavorites, then
 * either removes the first entry whose display name matches the item's or appends a trimmed copy
 * of the item. It then writes the whole list back through saveFavorites.
 */
package unnamed

import android.content.SharedPreferences
import com.daqsoft.cvsptv.MainActivity
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FavoriteStore {

    companion object {
        @JvmField val instance: FavoriteStore = FavoriteStore()

        // Trimmed title, or the trimmed name when the title is blank; used to identify a favorite.
        @JvmStatic fun displayName(v: FavoriteItem): String {
            // For example, title "  Film " gives "Film", and title "  " with name " News" gives
            // "News". When both are null the result is "", which toggleFavorite ignores.
            return (v.title?.let { it.trim() }?.takeIf { !it.isBlank() }
                ?: v.name?.let { it.trim() }
                ?: "")
        }
    }

    /**
     * The singleton is built on first access to instance, so MainActivity.current() runs at that
     * moment.
     */
    val prefs: SharedPreferences = MainActivity.current().getSharedPreferences("favorite_prefs", android.content.Context.MODE_PRIVATE)
    val json = Json { ignoreUnknownKeys = true }

    fun getFavorites(userId: Long?): List<FavoriteItem> {
        val key = "favorites_user_" + (userId?.toString() ?: "guest")
        val raw = prefs.getString(key, null) ?: ""
        if (raw.isBlank()) return emptyList()
        // Undecodable JSON yields an empty list instead of an exception. Entries with a null or
        // blank title are then dropped.
        val decoded = runCatching { json.decodeFromString<List<FavoriteItem>>(raw) }.getOrDefault(emptyList())
        return decoded.filter { !it.title.isNullOrBlank() }
    }

    fun saveFavorites(userId: Long?, list: ArrayList<FavoriteItem>) {
        val editor = prefs.edit()
        val key = "favorites_user_" + (userId?.toString() ?: "guest")
        // The encoded list replaces the previous value under the key, and apply() commits it
        // asynchronously.
        editor.putString(key, json.encodeToString(list))
        editor.apply()
    }

    fun toggleFavorite(userId: Long?, item: FavoriteItem, requestedMediaType: String?) {
        val name = Companion.displayName(item)
        if (name.isBlank()) return
        val current = ArrayList(getFavorites(userId))
        val idx = current.indexOfFirst { Companion.displayName(it) == name }
        if (idx >= 0) {
            // Removing on a match makes this a toggle: a second call with the same display name
            // removes the entry that the first call added.
            current.removeAt(idx)
        } else {
            val title = item.title?.let { it.trim() }
            // A non-null requestedMediaType overrides the item's own type only when it is
            // non-blank after trimming. For example, "  " falls back to item.mediaType.
            val mediaType = if (requestedMediaType != null) requestedMediaType.trim().takeIf { !it.isBlank() } ?: item.mediaType else item.mediaType
            current.add(item.copy(title = title, mediaType = mediaType))
        }
        saveFavorites(userId, current)
    }
}
