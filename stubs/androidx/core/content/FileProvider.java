// Stand-in: androidx.core's FileProvider, giving a content:// uri for a file under the provider's authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class FileProvider {
    /** As a provider whose one path entry is the file system root, named "root". */
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path("/root" + file.getAbsolutePath()).build();
    }
}
