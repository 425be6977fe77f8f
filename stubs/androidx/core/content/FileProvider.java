// Stand-in for androidx.core.content.FileProvider (the androidx.core AAR cannot be had here).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A ContentProvider that shares files under the roots named in its &lt;paths&gt; meta-data
 * (android.support.FILE_PROVIDER_PATHS) as content://authority/name/relative-path URIs.
 */
public class FileProvider extends ContentProvider {
    private static final String PATHS_KEY = "android.support.FILE_PROVIDER_PATHS";
    private static final String[] OPENABLE_COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
    private static final Map<String, Roots> ROOTS_BY_AUTHORITY = new HashMap<>();

    private Roots mShared;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        if (info.exported) {
            throw new SecurityException("a file provider may not be exported");
        }
        if (!info.grantUriPermissions) {
            throw new SecurityException("a file provider has to have grantUriPermissions set");
        }
        String authority = info.authority.split(";")[0];
        synchronized (ROOTS_BY_AUTHORITY) {
            ROOTS_BY_AUTHORITY.remove(authority);
        }
        mShared = rootsFor(context, authority);
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return rootsFor(context, authority).toUri(file);
    }

    private static Roots rootsFor(Context context, String authority) {
        synchronized (ROOTS_BY_AUTHORITY) {
            Roots roots = ROOTS_BY_AUTHORITY.get(authority);
            if (roots == null) {
                try {
                    roots = readRoots(context, authority);
                } catch (IOException | XmlPullParserException e) {
                    throw new IllegalArgumentException("cannot read the " + PATHS_KEY + " paths file", e);
                }
                ROOTS_BY_AUTHORITY.put(authority, roots);
            }
            return roots;
        }
    }

    private static Roots readRoots(Context context, String authority)
            throws IOException, XmlPullParserException {
        Roots roots = new Roots(authority);
        ProviderInfo info = context.getPackageManager()
                .resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("no provider with authority " + authority + " in the manifest");
        }
        XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), PATHS_KEY);
        // When loadXmlMetaData gives null, this stub also reads the paths resource id from the
        // meta-data and loads that XML through the context's own resources; androidx's
        // FileProvider throws its missing-meta-data IllegalArgumentException as soon as
        // loadXmlMetaData gives null.
        if (in == null && info.metaData != null) {
            int res = info.metaData.getInt(PATHS_KEY, 0);
            if (res != 0) {
                in = context.getResources().getXml(res);
            }
        }
        if (in == null) {
            throw new IllegalArgumentException("the provider has no " + PATHS_KEY + " entry");
        }
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = in.getName();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            File target = null;
            if ("root-path".equals(tag)) {
                target = new File("/");
            } else if ("files-path".equals(tag)) {
                target = context.getFilesDir();
            } else if ("cache-path".equals(tag)) {
                target = context.getCacheDir();
            } else if ("external-path".equals(tag)) {
                target = Environment.getExternalStorageDirectory();
            } else if ("external-files-path".equals(tag)) {
                target = context.getExternalFilesDir(null);
            } else if ("external-cache-path".equals(tag)) {
                target = context.getExternalCacheDir();
            } else if ("external-media-path".equals(tag)) {
                File[] dirs = context.getExternalMediaDirs();
                target = dirs.length > 0 ? dirs[0] : null;
            }
            if (target != null) {
                roots.add(name, path == null ? target : new File(target, path));
            }
        }
        in.close();
        return roots;
    }

    /** Maps files to URIs and back through the named roots. */
    static final class Roots {
        private final String mAuth;
        private final HashMap<String, File> mByName = new HashMap<>();

        Roots(String authority) {
            mAuth = authority;
        }

        void add(String name, File root) {
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException("a path entry needs a name");
            }
            try {
                root = root.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot resolve " + root, e);
            }
            mByName.put(name, root);
        }

        Uri toUri(File file) {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot resolve " + file);
            }
            Map.Entry<String, File> best = null;
            for (Map.Entry<String, File> root : mByName.entrySet()) {
                String rootPath = root.getValue().getPath();
                if (isUnder(path, rootPath) && (best == null
                        || rootPath.length() > best.getValue().getPath().length())) {
                    best = root;
                }
            }
            if (best == null) {
                throw new IllegalArgumentException("no configured path holds " + path);
            }
            String rootPath = best.getValue().getPath();
            if (rootPath.endsWith("/")) {
                path = path.substring(rootPath.length());
            } else {
                path = path.substring(rootPath.length() + 1);
            }
            path = Uri.encode(best.getKey()) + '/' + Uri.encode(path, "/");
            return new Uri.Builder().scheme("content").authority(mAuth).encodedPath(path).build();
        }

        File toFile(Uri uri) {
            String path = uri.getEncodedPath();
            int slash = path.indexOf('/', 1);
            String tag = Uri.decode(path.substring(1, slash));
            path = Uri.decode(path.substring(slash + 1));
            File root = mByName.get(tag);
            if (root == null) {
                throw new IllegalArgumentException("no configured path is named by " + uri);
            }
            File file = new File(root, path);
            try {
                file = file.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot resolve " + file);
            }
            if (!isUnder(file.getPath(), root.getPath())) {
                throw new SecurityException("the file lies outside its configured path");
            }
            return file;
        }

        private static boolean isUnder(String filePath, String rootPath) {
            return filePath.equals(rootPath)
                    || filePath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + '/');
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = mShared.toFile(uri);
        if (projection == null) {
            projection = OPENABLE_COLUMNS;
        }
        String[] cols = new String[projection.length];
        Object[] values = new Object[projection.length];
        int i = 0;
        for (String col : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(col)) {
                cols[i] = OpenableColumns.DISPLAY_NAME;
                values[i++] = file.getName();
            } else if (OpenableColumns.SIZE.equals(col)) {
                cols[i] = OpenableColumns.SIZE;
                values[i++] = file.length();
            }
        }
        String[] outCols = new String[i];
        Object[] outValues = new Object[i];
        System.arraycopy(cols, 0, outCols, 0, i);
        System.arraycopy(values, 0, outValues, 0, i);
        MatrixCursor cursor = new MatrixCursor(outCols, 1);
        cursor.addRow(outValues);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = mShared.toFile(uri);
        int dot = file.getName().lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(dot + 1));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("files are not inserted through this provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("files are not updated through this provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mShared.toFile(uri).delete() ? 1 : 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = mShared.toFile(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
