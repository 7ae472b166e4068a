/*
 * Checks for a newer app version and exposes the resulting update prompt as state. checkAppVersion
 * fetches the server's version through HttpService2, normalizes both versions into dotted segments
 * and compares them. Only when the server is newer does it call showUpdateDialog on the main
 * dispatcher, which stores the info and publishes a prompt into dialogState. Observers read the
 * prompt through the read-only updateState, and dismissDialog resets it.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.daqsoft.cvsptv.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigInteger

object AppUpdateChecker {
    /**
     * Writers always replace the whole QaState value rather than mutating it.
     */
    val dialogState = MutableStateFlow(QaState())
    val updateState = dialogState.asStateFlow()

    var apkFile: File? = null
    var updateInfo: UpdateInfo? = null
    var dismissed = false

    fun showUpdateDialog(info: UpdateInfo) {
        updateInfo = info
        dismissed = false

        val notes = info.notes.trim()
        // Blank or whitespace-only notes fall back to a generated question that embeds the server
        // version; otherwise the trimmed notes become the prompt text.
        val message = if (notes.isBlank()) {
            "检测到新版本 v" + info.version + "，是否更新？"
        } else {
            notes
        }

        dialogState.value = QaState(
            true,
            "新版本更新",
            message,
            false,
            0f,
            "",
            true,
            "更新",
            true
        )
    }

    fun dismissDialog() {
        val currentState = dialogState.value
        if (!currentState.visible) {
            return
        }
        dialogState.value = QaState()
    }

    fun normalizeVersion(version: String): String {
        // Empty segments are dropped before padding, e.g. "1..2" becomes "1.2.0", and anything
        // past the fourth segment is discarded.
        val parts = version.split(".")
            .filter { !it.isBlank() }

        // 补齐到至少 3 位
        val normalized = ArrayList<String>()
        for (i in 0..2) {
            normalized.add(parts.getOrNull(i) ?: "0")
        }
        // 第 4 位原样保留，不转成数字
        if (parts.size > 3) {
            normalized.add(parts[3])
        }
        return normalized.joinToString(".")
    }

    /**
     * 显示 Toast
     */
    fun showToast(activity: MainActivity, message: String) {
        // Toast must be shown from the main thread, so calls from elsewhere re-post themselves via
        // runOnUiThread and return.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread { showToast(activity, message) }
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 安装 APK
     */
    fun installApk(activity: MainActivity, file: File) {
        // The authority must match a declared FileProvider, or getUriForFile throws before the try
        // below.
        val providerName = activity.packageName + ".fileprovider"
        val uri = FileProvider.getUriForFile(activity, providerName, file)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Only launch failures, such as no activity handling the APK type, are caught and reported
        // as a toast.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            val message = e.message
            showToast(activity, "安装失败：" + (message ?: "未知错误"))
        }
    }

    suspend fun checkAppVersion() {
        val versionName = AppContext.get().packageManager
            .getPackageInfo(AppContext.get().packageName, 0).versionName
        val currentVersion = versionName ?: "1.2.7"

        val serverInfo = try {
            HttpService2.checkVersion(currentVersion)
        } catch (e: Exception) {
            // Any failure of the request ends the check after logging, so no prompt appears.
            Log.e("ContextKit", "checkAppVersion failed: ${e.message}", e)
            return
        }
        if (serverInfo.version.isBlank()) return

        val currentParts = normalizeVersion(currentVersion).split(".")
        val serverParts = normalizeVersion(serverInfo.version).split(".")

        var isNewVersion = false

        // 比较前三段版本号
        for (i in 0..2) {
            // 只比较每段开头的数字（如 "0-beta" 取 0）
            val currentNum = currentParts[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
            // Example: current "1.2.7" against server "1.3" (normalized "1.3.0") gives 3 > 2 at
            // index 1, so the loop stops with a new version.
            val serverNum = serverParts[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
            if (serverNum > currentNum) {
                isNewVersion = true
                break
            } else if (serverNum < currentNum) {
                return // 当前版本更高，不提示
            }
        }

        // 比较第四段版本（如果有）
        if (!isNewVersion && currentParts.size > 3 && serverParts.size > 3) {
            val currentFourth = currentParts[3]
            val serverFourth = serverParts[3]

            val currentIsDigit = currentFourth.matches(Regex("\\d+"))
            val serverIsDigit = serverFourth.matches(Regex("\\d+"))

            if (currentIsDigit || serverIsDigit) {
                // A non-numeric server suffix wins against a numeric current one, a numeric server
                // suffix against a non-numeric current one ends the check, and two numbers compare
                // as BigInteger, so 9 against 10 returns.
                if (!serverIsDigit || (currentIsDigit && BigInteger(serverFourth) > BigInteger(currentFourth))) {
                    isNewVersion = true
                } else {
                    return
                }
            } else {
                if (serverFourth > currentFourth) {
                    isNewVersion = true
                } else {
                    return
                }
            }
        } else if (!isNewVersion && serverParts.size > 3) {
            // With equal first three segments, a fourth segment only on the server counts as an
            // update, while one only on the current side shows no prompt.
            isNewVersion = true
        }

        if (isNewVersion) {
            withContext(Dispatchers.Main) {
                showUpdateDialog(serverInfo)
            }
        }
    }
}
