/*
 * Shows an app-update prompt and carries out the chosen way of updating. The store button opens
 * the market page for this package, falling back to a configured store URL. The download button
 * fetches the APK through the system DownloadManager and then launches the installer. A Timer
 * thread polls the download every 100 ms and shares downloadId, timer and progressDialog with the
 * click handler; downloadId above zero marks a download in flight and blocks repeat taps, and a
 * failed download resets it to -1. When the system download provider is disabled, the APK URL is
 * opened with ACTION_VIEW instead.
 */
package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.synotra.zucizaoju.R;

import app.crashlog.CrashLogger;
import app.settings.SettingsStore;
import app.util2.CommonUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateAppDialog implements View.OnClickListener {

    public AlertDialog dialog;

    public Activity activity;
    public TextView downloadButton;
    public ProgressDialog progressDialog;
    public String apkUrl;
    public String title;
    /**
     * Content-provider authority passed to FileProvider.getUriForFile on Android N and later; it
     * has to match a FileProvider declared for the app, or that call throws
     * IllegalArgumentException.
     */
    public String authority;

    public UpdateAppDialog(Activity activity, boolean isForce, String message, String apkUrl, String title, String authority){
        // 初始化的layout
        View contentView = LayoutInflater.from(activity).inflate(R.layout.common_dialog_update_app, null);
        // If inflation yields nothing the constructor stops early, leaving dialog, activity and
        // the URL fields null.
        if(contentView == null){
            return;
        }

        // 初始化 builder
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.common_dialog_for_promote_dialog);
        builder.setView(contentView);

        // 设置是否可以关户
        builder.setCancelable(!isForce);

        // 初始化
        this.dialog = builder.create();

        this.activity = activity;
        this.apkUrl = apkUrl;
        this.title = title;
        this.authority = authority;

        // 初始化各点击事件相关的view
        TextView messageText = contentView.findViewById(R.id.message_text);

        if(message != null){
            messageText.setText(message);
        }

        ImageView btnClose = contentView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        // A forced update hides the close button; the builder was also made non-cancelable, so the
        // back key and outside taps cannot close the dialog.
        if(isForce){
            btnClose.setVisibility(View.GONE);
        }

        TextView btnDownloadFromAppStore = contentView.findViewById(R.id.btn_download_from_app_store);
        btnDownloadFromAppStore.setOnClickListener(this);

        View verticalDivider = contentView.findViewById(R.id.vertical_divider);

        this.downloadButton = contentView.findViewById(R.id.btn_download_apk_from_url);
        this.downloadButton.setOnClickListener(this);
        // A blank APK URL (null or whitespace only) hides the direct-download button and its
        // divider, leaving the store button in place.
        if(CommonUtils.isBlank(apkUrl)){
            verticalDivider.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_close){
            if(dialog != null)
            {
                dialog.dismiss();
            }
        }
        else if(id == R.id.btn_download_from_app_store){
            Activity activity = this.activity;
            // Looks up a fallback store URL in the shared settings defaults; a non-string value is
            // used through toString(), and a missing key or null map leaves url null.
            Map<String, Object> settings = SettingsStore.getInstance().defaults;
            String url = null;
            if(settings != null)
            {
                if(settings.containsKey("default_appstore_url")){
                    Object urlObj = settings.get("default_appstore_url");
                    if(urlObj != null){
                        if(urlObj instanceof String){
                            url = (String) urlObj;
                        }
                        else
                        {
                            url = urlObj.toString();
                        }
                    }
                }
            }

            try {
                {
                    String url2 = "market://details?id=" + app.util.CommonUtils.getPackageName2(activity);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url2));

                    activity.startActivity(intent);
                    CommonUtils.showToastBottom("请到应用市场更新", activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("YH_ERROR", "in toAppUpdatePage", e);
                CrashLogger.logException(e, "in toAppUpdatePage");
                if(CommonUtils.isNotBlank(url)){
                    if (activity != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }
                }
                else{
                    CommonUtils.showToastBottom("未检测到匹配的应用市场，请您自定在应用市场中搜索并更新，谢谢:)", activity);
                }
            }
        }
        else if(id == R.id.btn_download_apk_from_url) {
            String url = this.apkUrl;
            // downloadId is -1 until enqueue() returns a positive id, so a second tap while
            // downloading does nothing.
            if(this.downloadId > 0){
                // 正在下载。
                return;
            }

            // Both storage permissions are needed; when either is missing only one is requested
            // per tap, write first, then read on a later tap once write is held, always with
            // request code 0.
            boolean hasWritePermission = app.util.CommonUtils.hasPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(
                hasWritePermission
                && app.util.CommonUtils.hasPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            )
            {
                try {
                    // canDownloadState decides between the in-app download and handing the URL to
                    // another app.
                    if(canDownloadState(this.activity)){
                        // The update dialog is closed and replaced by a non-cancelable progress
                        // dialog whose bar runs 0 to 100 and starts at 10 until the first poll
                        // overwrites it.
                        dialog.dismiss();
                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setMessage("下载中...");
                        progressDialog.setCancelable(false);
                        progressDialog.setMax(100);
                        progressDialog.setProgress(10);
                        progressDialog.show();
                        startDownload(url);
                    }
                    else // 从浏览器下载
                    {
                        // The download provider is disabled or could not be read, so the APK URL
                        // is handed to whatever app handles ACTION_VIEW for it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any failure on this path, such as an unparsable URL or no app for
                    // ACTION_VIEW, ends with a toast and closes both dialogs.
                    String errorMsg = "in downloadAndInstallApk...." + "e:" + e.getMessage();
                    e.printStackTrace();
                    Log.e("YH_ERROR", errorMsg, e);
                    CrashLogger.logException(e, errorMsg);
                    CommonUtils.showToastBottom("更新失败，请您到应用市场更新", activity);

                    dismissDialogs();
                }
            }
            else{
                // 请求尚未授予的存储权限
                app.util.CommonUtils.requestPermission(this.activity, hasWritePermission
                        ? Manifest.permission.READ_EXTERNAL_STORAGE
                        : Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            }
        }
    }


    /**
     * Closes whichever of the two dialogs is showing; the isShowing checks let the failure,
     * completion and error paths call it more than once.
     */
    public final void dismissDialogs(){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

        if( progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Id of the queued DownloadManager request, or -1 when none is running; read and written by
     * both the click handler and the Timer thread.
     */
    public long downloadId = -1;

    /**
     * Polling timer for the running download; cancelled and set to null on failure or completion.
     */
    public Timer timer;

    private static boolean canDownloadState(Context context) {
        try {
            // Reads the enabled setting of the system downloads package: DEFAULT or ENABLED return
            // true, any disabled state returns false, and a missing package throws, which the
            // catch also turns into false.
            int state = context.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");

            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            String errorMsg = "in canDownloadState, e:" + e.getMessage();
            e.printStackTrace();
            Log.e("YH_ERROR", errorMsg, e);
            CrashLogger.logException(e, errorMsg);
            return false;
        }
    }

    /**
     * Queues the APK into the app's external Downloads folder as update.apk, then starts polling;
     * the install step rebuilds that same path, so the file name must match in both places.
     */
    public final void startDownload(String url){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle(CommonUtils.isNotBlank(this.title) ? title : "应用更新中");
        request.setDescription(" 正在下载.....");
        // Mobile and Wi-Fi are allowed but roaming is not, and the system notification stays
        // visible during and after the download.
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        final DownloadManager downloadManager = (DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE);
        this.downloadId = downloadManager.enqueue(request);

        this.downloadButton.setText("下载中...");

        timer = new Timer();
        // Runs on the Timer's own thread, first after 100 ms and then every 100 ms, until it
        // cancels itself.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int progress = 0;
                Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                long bytesDownloaded = 0;
                long bytesTotal = 0;
                // failed starts true, so a query that returns no row, such as for a removed
                // download, is handled as a failure.
                boolean failed = true;

                if(c.moveToFirst()){
                    failed = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED;
                    int downloadedIdx = c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int totalIdx = c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

                    bytesTotal = c.getLong(totalIdx);
                    bytesDownloaded = c.getLong(downloadedIdx);

                    // The byte count is multiplied by 100 as a long before dividing: 5,242,880 of
                    // 10,485,760 bytes gives 524,288,000 / 10,485,760 = 50.
                    progress = (int) ((bytesDownloaded * 100L) / bytesTotal);
                }
                c.close();

                // A failure stops polling, resets downloadId so a new download can start, and
                // closes the dialogs.
                if(failed){
                    timer.cancel();
                    timer = null;
                    downloadId = -1;
                    dismissDialogs();
                    return;
                }

                progressDialog.setProgress(progress);

                if(progress >= 100){
                    String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/update.apk";
                    File apkFile = new File(path);

                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri downloadedApkUri;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        downloadedApkUri = FileProvider.getUriForFile(activity, authority, apkFile);
                    }
                    else{
                        downloadedApkUri = Uri.fromFile(apkFile);
                    }
                    install.setDataAndType(downloadedApkUri,"application/vnd.android.package-archive");
                    activity.startActivity(install);

                    // Polling stops once the installer has been launched.
                    timer.cancel();
                    timer = null;

                    dismissDialogs();
                }
            }
        }, 100, 100);
    }
}
