package unnamed

import android.content.Context
import com.daqsoft.cvsptv.MainActivity

/** The application context, taken from the running activity. */
object AppContext {
    @JvmStatic
    fun get(): Context = MainActivity.current().applicationContext
}
