package unnamed

import kotlinx.serialization.Serializable

/** A monitor the app shows and keeps as a favourite: its title and the url of its cover image. */
@Serializable
data class FavoriteItem(val title: String? = null, val cover: String? = null)
