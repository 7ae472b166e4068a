// Stand-in: the monitor API and the version service on one JDK HttpServer, answering from stubs/standin-data.json.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class StandInServer(dataFile: File = File(System.getProperty("standin.data", "stubs/standin-data.json"))) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                reply(ex, 500, fail(500, e.toString()))
            }
        }
        server.start()
    }

    /** Points the app's two URL settings at this server. */
    fun pointSettingsHere(): StandInServer {
        System.setProperty(API_URL, "$url/api")
        System.setProperty(VERSION_URL, "$url/appserives/Services.aspx")
        return this
    }

    private fun handle(ex: HttpExchange) {
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val path = ex.requestURI.path
        val base = "http://" + ex.requestHeaders.getFirst("Host")
        val users = data["users"]!!.jsonArray.map { it.jsonObject }
        val api = "/api/monitorRest/monitorReal/"
        when {
            path.startsWith("/files/") -> file(ex, path.removePrefix("/files/"))
            path == "/appserives/Services.aspx" -> reply(ex, 200, release(q, base))
            path == "/api/monitorRest/getUserByDeviceId" ->
                users.find { it.str("deviceId") == q["deviceId"] }
                    ?.let { reply(ex, 200, it) } // this endpoint answers with the bare user
                    ?: reply(ex, 200, fail(1001, "设备未绑定: ${q["deviceId"]}"))
            path.startsWith(api) -> {
                val user = users.find { it.str("userId") == q["userId"] }
                    ?: return reply(ex, 401, fail(401, "登录已失效"))
                reply(ex, 200, monitorApi(path.removePrefix(api), q, user, base))
            }
            else -> reply(ex, 404, fail(404, "没有这个接口: $path"))
        }
    }

    private fun monitorApi(name: String, q: Map<String, String>, user: JsonObject, base: String): JsonElement = when (name) {
        "getRegionResourceListPad" -> {
            val mine = user["regions"]?.jsonArray?.map { it.jsonPrimitive.content }
            ok(JsonArray(data["regions"]!!.jsonArray.filter { q["isAdmin"] == "true" || mine.orEmpty().contains(it.jsonObject.str("qyCode")) }))
        }
        "getMonitorPageByCodePad" -> {
            val monitors = data["monitors"]!!.jsonObject[q["qyCode"]]?.jsonArray
            val size = q["pageSize"]?.toIntOrNull() ?: 10
            val from = ((q["currPage"]?.toIntOrNull() ?: 1) - 1) * size
            if (monitors == null) fail(1002, "区域不存在: ${q["qyCode"]}")
            else ok(JsonArray(monitors.drop(from).take(size).map { m ->
                JsonObject(m.jsonObject + mapOf(
                    "url" to JsonPrimitive(m.jsonObject.str("url").let { if (it.contains("://")) it else "$base/$it" }),
                    "coverUrl" to JsonPrimitive("$base/files/covers/${m.jsonObject.str("id")}.png"),
                ))
            }))
        }
        "getResourceInfoPad" -> data["resources"]!!.jsonObject[q["resourceCode"]]
            ?.let { ok(buildJsonObject { put("resourceCode", q["resourceCode"]); put("data", it) }) }
            ?: fail(1003, "资源不存在: ${q["resourceCode"]}")
        else -> fail(404, "没有这个接口: $name")
    }

    /** The newest release for the app type, under "datas" as this service sends it. */
    private fun release(q: Map<String, String>, base: String): JsonElement {
        if (q["Method"] != "AppVersion") return fail(1004, "未知方法: ${q["Method"]}")
        val latest = releases().filter { it.str("appType") == q["AppType"] }.maxByOrNull { versionKey(it.str("version")) }
            ?: return fail(1005, "没有版本: ${q["AppType"]}")
        return buildJsonObject {
            put("code", 0)
            put("datas", buildJsonObject {
                put("version", latest.str("version"))
                put("notes", latest.str("notes"))
                put("apkUrl", "$base/files/${latest.str("apk")}")
            })
        }
    }

    /** An apk of a listed release (a zip naming its version), or a cover PNG for a monitor. */
    private fun file(ex: HttpExchange, name: String) {
        val out = ByteArrayOutputStream()
        val release = releases().find { it.str("apk") == name }
        val cover = Regex("covers/(\\d+)\\.png").matchEntire(name)?.groupValues?.get(1)?.toInt()
        when {
            release != null -> ZipOutputStream(out).use {
                it.putNextEntry(ZipEntry("release.json"))
                it.write(release.toString().toByteArray())
            }
            cover != null -> {
                val image = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = Color(cover * 2654435761L.toInt()); fillRect(0, 0, 64, 36) }
                ImageIO.write(image, "png", out)
            }
            else -> return reply(ex, 404, fail(404, "没有这个文件: $name"))
        }
        send(ex, 200, out.toByteArray(), if (release != null) "application/vnd.android.package-archive" else "image/png")
    }

    private fun releases() = data["releases"]!!.jsonArray.map { it.jsonObject }
    private fun versionKey(v: String) = v.split('.').joinToString(".") { it.padStart(6, '0') }
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()
    private fun ok(value: JsonElement) = buildJsonObject { put("code", 0); put("data", value) }
    private fun fail(code: Int, msg: String) = buildJsonObject { put("code", code); put("msg", msg) }

    private fun reply(ex: HttpExchange, status: Int, body: JsonElement) =
        send(ex, status, body.toString().toByteArray(), "application/json; charset=utf-8")

    /** JSON in gzip or (raw) deflate when the request accepts it (apk and PNG are compressed already); HEAD gets the headers only. */
    private fun send(ex: HttpExchange, status: Int, body: ByteArray, type: String) {
        val accept = ex.requestHeaders.getFirst("Accept-Encoding").orEmpty()
        val encoding = listOf("gzip", "deflate").firstOrNull { accept.contains(it) && type.contains("json") }
        val bytes = ByteArrayOutputStream().also { out ->
            when (encoding) {
                "gzip" -> GZIPOutputStream(out).use { it.write(body) }
                "deflate" -> DeflaterOutputStream(out, Deflater(Deflater.DEFAULT_COMPRESSION, true)).use { it.write(body) }
                else -> out.write(body)
            }
        }.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        encoding?.let { ex.responseHeaders.add("Content-Encoding", it) }
        val head = ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(status, if (head || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (!head) ex.responseBody.write(bytes)
        ex.close()
    }

    companion object {
        const val API_URL = "monitor.api.url"
        const val VERSION_URL = "version.service.url"

        /** One server per process on a free loopback port, with the settings pointed at it. */
        @JvmStatic val local: StandInServer by lazy { StandInServer().pointSettingsHere() }
    }
}
