// Stand-in: androidx.core's FileProvider, giving a content:// uri for a file under a path entry of the provider
// that the manifest declares for the authority. Only the cache-path entries that the app's paths file uses.
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileProvider {
    private static final String PATHS = "android.support.FILE_PROVIDER_PATHS";

    /** content://AUTHORITY/NAME/relative-path for the entry whose root holds the file. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider declared for authority " + authority);
        }
        try (XmlResourceParser paths = info.loadXmlMetaData(pm, PATHS)) {
            if (paths == null) {
                throw new IllegalArgumentException("Provider " + authority + " has no " + PATHS + " meta-data");
            }
            String path = file.getCanonicalPath();
            for (int type = paths.next(); type != XmlPullParser.END_DOCUMENT; type = paths.next()) {
                if (type != XmlPullParser.START_TAG || !"cache-path".equals(paths.getName())) {
                    continue;
                }
                String root = new File(context.getCacheDir(), paths.getAttributeValue(null, "path")).getCanonicalPath();
                // Returns at the first cache-path entry whose root holds the file, where
                // androidx's FileProvider picks the most specific matching root; with nested
                // entries the two can give different uris.
                if (path.startsWith(root + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(paths.getAttributeValue(null, "name"))
                            .appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/")).build();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Cannot read the paths of " + authority, e);
        }
        throw new IllegalArgumentException("No path of " + authority + " holds " + file);
    }
}
