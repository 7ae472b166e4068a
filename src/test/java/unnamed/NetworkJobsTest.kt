/*
 * Runs the networking and storage code against StandInServer, blocking on each suspend call.
 * Covers favourites stored per user, the update check, download and install flow, streamed JSON
 * decoding, pipeline interceptors, and URL and form encoding. Also covers session-bound API calls,
 * content-encoding decoding, the place-intro loader and message-info lookup. Calls that need a
 * user sign in first by device id.
 */
package unnamed

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import com.daqsoft.cvsptv.MainActivity
import java.io.File
import java.io.IOException
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {
    /**
     * Blocks the test thread until the suspend block finishes, then returns its value.
     */
    private fun <T> run(block: suspend () -> T) = runBlocking { block() }

    private fun signIn() {
        // The server's answer to the device id is stored as the signed-in user, which later calls
        // rely on.
        AuthManager.instance.user = run { HttpService.getUserByDeviceId("tv-lobby-01") } as PlainResult
    }

    /**
     * Reading StandInServer.local before each test makes sure its initialisation has run before
     * any request is made.
     */
    @Before fun server() { StandInServer.local }

    @Test fun favouritesToggleByUserAndDropBlankTitles() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val store = FavoriteStore.instance
        val item = FavoriteItem(name = "Gate 1", title = " East Gate 1 ", mediaType = "live")
        // The stored copy has the title trimmed, and its media type is replaced by the trimmed
        // third argument.
        store.toggleFavorite(7, item, " hls ")
        assertEquals(listOf(item.copy(title = "East Gate 1", mediaType = "hls")), store.getFavorites(7))
        // Favourites are kept per user, and the null user has its own list.
        assertTrue(store.getFavorites(null).isEmpty())
        store.toggleFavorite(null, item, null)
        // A second toggle of the same item for user 7 removes it, while the copy added for null
        // stays.
        store.toggleFavorite(7, item, null)
        assertTrue(store.getFavorites(7).isEmpty())
        assertEquals(listOf("East Gate 1"), store.getFavorites(null).map { it.title })
        // Raw JSON written under user 8's key shows that entries with blank titles are dropped on
        // read.
        store.prefs.edit().putString("favorites_user_8", """[{"title":" "},{"title":"A"}]""").commit()
        assertEquals(listOf("A"), store.getFavorites(8).map { it.title })
    }

    @Test fun updateCheckShowsDialogDownloadsAndInstalls() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With an unconfined Main dispatcher, the main-thread work inside checkAppVersion runs
        // inline. The finally block restores Main even if an assert fails.
        Dispatchers.setMain(Dispatchers.Unconfined)
        try {
            run { AppUpdateChecker.checkAppVersion() } // the app is 1.2.7, the server's latest 1.3.0
            assertEquals("Faster video wall", AppUpdateChecker.updateState.value.message)
            AppUpdateChecker.dismissDialog()
            assertFalse(AppUpdateChecker.updateState.value.visible)
            val packageInfo = shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName)
            packageInfo.versionName = "1.2-beta" // compared by the number before the suffix
            run { AppUpdateChecker.checkAppVersion() }
            assertTrue(AppUpdateChecker.updateState.value.visible)
            AppUpdateChecker.dismissDialog()
            // A version equal to the latest one does not show the dialog.
            packageInfo.versionName = "1.3.0"
            run { AppUpdateChecker.checkAppVersion() }
            assertFalse(AppUpdateChecker.updateState.value.visible)
        } finally {
            Dispatchers.resetMain()
        }
        val file = File(activity.cacheDir, "update/app.apk")
        val seen = ArrayList<Long>()
        // The callback gets the running byte count, and its final value must equal the file size.
        run { HttpClient(AppUpdateChecker.updateInfo!!.apkUrl).downloadTo(file.toPath()) { got, _ -> seen.add(got) } }
        assertEquals(file.length(), seen.last())
        // The downloaded file is a zip, and its release.json names 1.3.0.
        assertTrue(ZipFile(file).use { String(it.getInputStream(it.getEntry("release.json")).readBytes()) }.contains("1.3.0"))
        AppUpdateChecker.installApk(activity, file)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // A file under the cache's update folder maps to the content URI checked here.
        assertEquals("content://com.daqsoft.cvsptv.fileprovider/cache/update/app.apk", intent.data.toString())
        // A file in filesDir is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AppUpdateChecker.installApk(activity, File(activity.filesDir, "app.apk")) }
        // The toast is requested from a plain background thread. Idling the main looper lets the
        // posted work show it.
        Thread { AppUpdateChecker.showToast(activity, "安装失败") }.apply { start(); join() }
        shadowOf(activity.mainLooper).idle()
        assertEquals("安装失败", ShadowToast.getTextOfLatestToast())
    }

    @Test fun jsonValuesStreamAndInterceptorsProceedOrReplace() {
        // Two JSON objects in one body, separated by a space.
        val body = ByteChannel("""{"userId":1} {"userId":2}""".toByteArray())
        // They decode into a Sequence with one PlainResult per object.
        val values = run { ContentDecodingCoroutine(body, TypedBody(PlainResult::class, typeOf<PlainResult>()), Json, 2).invoke(null) }
        assertEquals(listOf(1L, 2L), (values as Sequence<*>).map { (it as PlainResult).userId }.toList())
        val requests = Pipeline<Any, RequestBuilder>()
        // The Before interceptor catches the IOException from the After step and throws an
        // IllegalStateException prefixed "send: ".
        requests.intercept(PipelinePhase.Before, requestErrorInterceptor { _, e -> IllegalStateException("send: " + e.message) })
        requests.intercept(PipelinePhase.After) { throw IOException("down") }
        assertEquals("send: down", assertThrows(IllegalStateException::class.java) { run { requests.execute(RequestBuilder(), "s") } }.message)
        val steps = Pipeline<Any, Any>()
        // This interceptor only proceeds, so the After step replaces the subject and the result is
        // "s!".
        steps.intercept(PipelinePhase.Before, proceedHandlerInterceptor { _, proceed -> proceed() })
        steps.intercept(PipelinePhase.After) { proceedWith("$it!") }
        assertEquals("s!", run { steps.execute(Unit, "s") })
    }

    @Test fun queryValuesAreEncodedAndFormFieldsSent() {
        val request = HttpRequest().apply { path = "/find"; params = linkedMapOf("q" to "a&b=c d") }
        // In the query value, & becomes %26, = becomes %3D, and the space becomes +.
        assertTrue(HttpClient("http://h").buildUrl(request).startsWith("http://h/find?q=a%26b%3Dc+d"))
        val builder = RequestBuilder()
        HttpClient.applyBody(builder, BodyType.FORM, mapOf("note" to "x&y", "my name" to 3))
        val body = String((builder.body as OutgoingBody).bytes())
        assertTrue(body.contains("Content-Disposition: form-data; name=note\r\n\r\nx&y\r\n"))
        // A field name containing a space is quoted, and a plain name such as note is not.
        assertTrue(body.contains("Content-Disposition: form-data; name=\"my name\"\r\n\r\n3\r\n"))
    }

    @Test fun monitorApiCallsCarryTheSession() {
        signIn() // the user endpoint answers bare JSON
        assertEquals(listOf("QY01"), (run { HttpService.getRegionResourceList() } as List<*>).map { (it as RegionResource).qyCode })
        val page = run { HttpService.getMonitorPageByCodePad("QY01", 2, 2) } as List<*>
        assertEquals(listOf("Plaza"), page.map { (it as FavoriteItem).name })
        // The server's error message comes back as the ApiException message.
        val e = assertThrows(ApiException::class.java) { run { HttpService.getResourceInfo("NOPE") } }
        assertEquals("资源不存在: NOPE", e.message)
        // An unknown user id makes the call fail and also clears the current user.
        AuthManager.instance.user = PlainResult(userId = 999)
        assertThrows(ApiException::class.java) { run { HttpService.getRegionResourceList() } }
        assertNull(AuthManager.instance.currentUser())
    }

    @Test fun responsesDecodeByTheirContentEncoding() {
        val client = HttpService.client
        // Builds a request to the user endpoint with the given method and optional headers.
        fun request(method: HttpMethod, headers: Map<String, String?>? = null) = RequestBuilder().apply {
            UrlUtils.takeFrom(url, client.baseUrl + "/monitorRest/getUserByDeviceId?deviceId=tv-lobby-01")
            setMethod(method)
            HttpClient.addHeaders(this, headers)
        }
        val gzipped = run { RequestStatement(request(HttpMethod.POST), client.client).execute() }
        // The call records gzip as the encoding that was applied, and the decoded body still
        // parses to user 7.
        assertEquals(listOf("gzip"), gzipped.call.attributes[EncodingKeys.appliedEncodings])
        val body = run { gzipped.call.readBody(TypedBody(String::class, null)) } as String
        assertEquals(7L, client.json.decodeFromString(PlainResult.serializer(), body).userId)
        // answered in deflate, which a decoder set of gzip alone does not know
        val raw = run { client.client.engine.execute(request(HttpMethod.POST, mapOf("Accept-Encoding" to "deflate"))) }
        assertThrows(UnsupportedContentEncodingException::class.java) {
            // A decoder set that holds only gzip cannot handle the deflate answer, so decoding
            // throws.
            run { ContentDecodingCoroutine(ContentEncodingConfig(), mapOf("gzip" to ContentDecoder.GZIP)).invoke(raw) }
        }
        val head = run { RequestStatement(request(HttpMethod.HEAD), client.client).execute() }
        assertEquals("gzip", head.headers["Content-Encoding"])
        // The HEAD answer carries the gzip header but reads as an empty string.
        assertEquals("", run { head.call.readBody(TypedBody(String::class, null)) })
        // application/problem+json with a charset is accepted, and text/json is not.
        assertTrue(HttpService2.kindOne.contains(ContentType("application", "problem+json", listOf("charset" to "utf-8"))))
        assertFalse(HttpService2.kindOne.contains(ContentType("text", "json", emptyList())))
    }

    @Test fun placeIntroFillsClearsAndHandsResultsOn() {
        signIn()
        val state = mutableStateOf<PlaceInfo?>(null)
        run { HomeResourceIntroLoader().fetchResourceInfo(false, "RES01", state) }
        assertEquals(PlaceInfo("East Gate", "The old east gate, rebuilt in stone."), state.value)
        // A null resource id clears the state instead of leaving the old place there.
        run { HomeResourceIntroLoader().fetchResourceInfo(false, null, state) }
        assertNull(state.value)
        val results = ArrayList<PlaceInfo?>()
        run { HomeResourceIntroLoader().loadWithRequest(RequestModel(ResourceSource("RES02")), null, true) { results += it.getOrThrow() } }
        val owner = object : PlaceDetailOwner { override val placeDetail = PlaceDetail("Pier", " By the lake. ") }
        // The place detail's text is trimmed from " By the lake. " to "By the lake.", and both
        // results arrive in call order.
        run { HomeResourceIntroLoader().loadWithPlaceDetail(ResourceSource("RES02"), owner, false) { results += it.getOrThrow() } }
        assertEquals(listOf(PlaceInfo("Gate Plaza", "The square inside the gate."), PlaceInfo("Pier", "By the lake.")), results)
    }

    @Test fun messageInfoForLiteMessages() {
        val info = HttpService2.kindOne.messageInfoFor(StreamConfigMessage::class.java)!!
        // The info's default instance is the same object as LiteMessage's default for that class.
        assertSame(LiteMessage.defaultInstance(StreamConfigMessage::class.java), info.defaultInstance)
        assertEquals(ConfigDetail::class.java, info.objects[3])
        assertFalse(HttpService2.kindOne.isSupported(String::class.java))
        // A class the lookup does not support throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { HttpService2.kindOne.messageInfoFor(String::class.java) }
    }
}
