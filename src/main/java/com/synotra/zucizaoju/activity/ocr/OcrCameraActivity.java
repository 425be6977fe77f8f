/*
 * Lets the user frame printed text with the live back camera, read it with OCR and open a result
 * screen with the recognised lines. The user resizes an overlay rectangle. Capturing crops the
 * live preview frame to that rectangle, shows the crop in the same place with a loading animation,
 * and runs OCR on a background task whose result is posted back to update the views. The system
 * camera or a picked album image can be used instead: the photo is decoded at reduced size,
 * rotated upright and sent down the same detection path. The mode field drives the capture button,
 * the back key and whether the result screen opens. The detecting flag and the request ids keep
 * detections from overlapping.
 */
package com.synotra.zucizaoju.activity.ocr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.benjaminwan.ocrlibrary.OcrResult;
import com.benjaminwan.ocrlibrary.TextBlock;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.widget.ocr.preview.ResizablePreviewOverlayRectView;

import app.storage.TaskExecutor;
import app.util.CommonUtils;
import lib.common.ocr.engine.helper.OcrHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Every button click comes to onClick through this class. The views are bound once in onCreate,
 * and the mode and detection fields are shared between the UI thread and the background detection
 * task.
 */
public class OcrCameraActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Pairs the OCR result with the blank ARGB bitmap that detect creates and hands to
     * OcrHelper.detect; once detection finishes, the UI shows that bitmap in place of the cropped
     * image.
     */
    public static class DetectionResult {
        public OcrResult ocrResult = null;
        public Bitmap bitmap = null;

        public DetectionResult(OcrResult ocrResult, Bitmap bitmap) {
            this.ocrResult = ocrResult;
            this.bitmap = bitmap;
        }
    }

    /**
     * Each permission request code tells onRequestPermissionsResult which action to retry once
     * that permission is granted. The codes 20 and 21 tell system camera results apart from album
     * results in onActivityResult.
     */
    private static final int REQUEST_CAMERA_ON_INIT = 10;
    private static final int REQUEST_STORAGE_ON_CAPTURE = 11;
    private static final int REQUEST_READ_STORAGE_ON_ALBUM = 12;
    private static final int REQUEST_CAMERA_ON_CAPTURE = 13;
    private static final int REQUEST_SYSTEM_CAMERA = 20;
    private static final int REQUEST_SYSTEM_ALBUM = 21;
    private static final long FOCUS_DELAY_MS = 50L;
    /**
     * Used twice: captureAndDetect waits this long before the white flash, and showDetectHighlight
     * keeps the flash up this long, so the flash starts 100 ms after capture and ends at 200 ms.
     */
    private static final long HIGHLIGHT_DELAY_MS = 100L;

    /**
     * PREVIEW shows the live camera with an editable overlay, DETECTING is set when a capture or
     * detection starts, and DETECT_DONE is set once a result has been shown and the result screen
     * opened.
     */
    private static final int MODE_PREVIEW = 1;

    private static final int MODE_DETECTING = 2;
    private static final int MODE_DETECT_DONE = 3;


    private CoordinatorLayout coordinatorLayout;
    private ConstraintLayout containerLayout;

    private Snackbar snackbar;
    private PreviewView previewView;

    private ImageCapture imageCapture;

    private AppCompatImageButton captureButton;
    private ResizablePreviewOverlayRectView overlayView;
    private LinearLayout previewContainer;

    private View detectContainer;

    private AppCompatImageView previewImageView;
    private TextView modeTextView;
    private View resetButton;
    private View systemCameraButton;

    private View systemAlbumButton;
    private LottieAnimationView animationView;

    private View closeButton;
    private View helpButton;

    /**
     * Written only through setMode. It is read by onClick and onKeyDown, and by the posted result
     * runnable to decide whether the result screen may still open.
     */
    private volatile int mode = MODE_PREVIEW;
    /**
     * Set to true on the UI thread in runDetection and cleared in the background task's finally
     * block, so a detection requested while one is running is dropped, not queued.
     */
    private volatile boolean detecting = false;

    /**
     * Set in openSystemCamera before the camera app launches. handleCameraResult reads this file
     * because the camera writes its photo to the EXTRA_OUTPUT URI, and the returned intent is not
     * used.
     */
    private volatile File photoFile;
    private volatile Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views and registers this activity as the click listener for all six buttons
        // before init runs, because startCamera needs previewView to be bound already.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_camera);

        this.coordinatorLayout = this.findViewById(R.id.coordinator_layout);
        this.previewView = this.findViewById(R.id.view_finder);
        this.containerLayout = this.findViewById(R.id.container);
        this.overlayView = this.findViewById(R.id.preview_overlay);
        this.detectContainer = this.findViewById(R.id.preview_container_for_detect);
        this.previewImageView = findViewById(R.id.preview_container_image_view);
        this.previewContainer = this.findViewById(R.id.preview_container);
        this.animationView = this.findViewById(R.id.animation_view);

        captureButton = findViewById(R.id.camera_capture_button);
        captureButton.setOnClickListener(this);

        resetButton = findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(this);

        this.systemCameraButton = findViewById(R.id.btn_system_camera);
        this.systemCameraButton.setOnClickListener(this);

        this.systemAlbumButton = findViewById(R.id.btn_system_album);
        this.systemAlbumButton.setOnClickListener(this);

        modeTextView = findViewById(R.id.text_view_for_mode);

        this.closeButton = findViewById(R.id.btn_close);
        this.closeButton.setOnClickListener(this);

        this.helpButton = findViewById(R.id.btn_help);
        this.helpButton.setOnClickListener(this);

        init();
    }

    /**
     * These lifecycle overrides only delegate to the superclass. The camera needs no manual stop,
     * because startCamera binds it to this activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 按屏幕宽度生成布局参数，高度为宽度的 1/6.4
     */
    private FrameLayout.LayoutParams createOverlayLayoutParams() {
        // For example, a screen 1080 pixels wide gives 1080 / 6.4 = 168.75, which rounds to a
        // height of 169.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        int w = screenSize.x;
        int h = Math.round(w / 6.4f);

        return new FrameLayout.LayoutParams(w, h);
    }

    private void clearDetectHighlight() {
        // Removing the foreground ends the white flash that showDetectHighlight starts.
        containerLayout.setForeground(null);
    }

    private void showDetectHighlight() {
        // A white foreground covers the whole container as capture feedback, and the delayed post
        // removes it after HIGHLIGHT_DELAY_MS.
        containerLayout.setForeground(new ColorDrawable(Color.WHITE));
        containerLayout.postDelayed(() -> this.clearDetectHighlight(), OcrCameraActivity.HIGHLIGHT_DELAY_MS);
    }

    private void showHelpDialog() {
        final String message = "1. 拖动扫描框边角可以改变扫描区域尺寸，扫描区域越小识别越精准，识别速度也更快。" +
                "\n\n" +
                "2. 扫描完成后可以点击拍照按钮重新进行扫描。" +
                "\n\n" +
                "3. 可以通过扫描结果对框跨编辑最终要查询的汉字。" +
                "\n\n" +
                "4. 目前对印刷体识别效果较好";
        // Shows four numbered usage tips in a message dialog styled with CustomAlertDialog.
        CommonUtils.showMessageDialog(message, this, R.style.CustomAlertDialog);
    }


    private void setMode(final int _mode) {
        // The field is written first, so an unknown value still changes mode but leaves the label
        // as it was.
        mode = _mode;
        if (MODE_PREVIEW == mode) {
            modeTextView.setText(R.string.ocr_activity_mode_preview);
        }
        else if(MODE_DETECTING == mode) {
            modeTextView.setText(R.string.ocr_activity_mode_detecting);
        }
        else if(MODE_DETECT_DONE == mode) {
            modeTextView.setText(R.string.ocr_activity_mode_detect_done);
        }
    }

    private void init() {
        // Without camera permission, nothing starts here; the REQUEST_CAMERA_ON_INIT branch of
        // onRequestPermissionsResult calls startCamera once the permission is granted.
        if (!CommonUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            CommonUtils.requestPermission(this, Manifest.permission.CAMERA, REQUEST_CAMERA_ON_INIT);
        }
        else {
            this.startCamera();
        }
    }

    private void openSystemCamera() {
        // The two permission checks run in order, and each missing one triggers a request and a
        // return. The permission handler calls this method again on grant, so both checks pass
        // within at most two rounds.
        if(!CommonUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            CommonUtils.requestPermission(this, Manifest.permission.CAMERA, REQUEST_CAMERA_ON_CAPTURE);
            return;
        }
        if (!CommonUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CommonUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE_ON_CAPTURE);
            return;
        }

        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Shows a toast and stops when no activity can handle ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(this.getPackageManager()) == null) {
            app.util2.CommonUtils.showToastBottom("未找到系统相机", this);
            return;
        }
        // The file name is fixed, so each system camera shot overwrites the previous one. A null
        // URI from either helper ends the method without launching anything.
        photoFile = this.createPhotoFile(this);
        photoUri = getUriForFile(this, photoFile);
        if (photoUri == null) {
            return;
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // From Android N the output URI is a FileProvider content URI, and the camera app needs
        // this flag to be allowed to write to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_SYSTEM_CAMERA);
    }

    private void openSystemAlbum() {
        // Asks for read storage first; on grant, the REQUEST_READ_STORAGE_ON_ALBUM handler calls
        // this method again.
        if (!CommonUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CommonUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_STORAGE_ON_ALBUM);
            return;
        }
        try {
            // Any failure opening the album is shown as a toast and reported, so the activity
            // keeps running.
            app.util2.CommonUtils.openSystemAlbum(this, REQUEST_SYSTEM_ALBUM);
        }
        catch (Exception ex) {
            app.util2.CommonUtils.showToastBottom("开启系统相册失败", this);
            CommonUtils.reportError(ex, "in OcrCameraActivity.onClick btn_system_album");
        }
    }


    private void startCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, so binding
        // and preview setup happen on the UI thread.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    final ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                    // Capture and preview both ask for 4:3, so the two use cases share the same
                    // framing; the crop in cropBitmap is taken from previewView.getBitmap.
                    ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
                    imageCaptureBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    imageCapture = imageCaptureBuilder.build();

                    Preview.Builder previewBuilder = new Preview.Builder();
                    previewBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    final Preview preview = previewBuilder.build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());

                    // Use the default back camera
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

                    // Unbinding first lets this method run more than once, from init and again
                    // after a permission grant, without binding the use cases twice.
                    cameraProvider.unbindAll();
                    Camera camera = cameraProvider.bindToLifecycle(OcrCameraActivity.this, cameraSelector, preview, imageCapture);
                    try {
                        // The metering point factory works on a normalised 1 x 1 surface, so (0.5,
                        // 0.5) is the frame centre. Only autofocus is requested, and it cancels
                        // itself after 2 seconds.
                        final float offset = 0.5f;
                        MeteringPointFactory factory = new SurfaceOrientedMeteringPointFactory(1f, 1f);
                        MeteringPoint point = factory.createPoint(offset, offset);
                        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF);
                        builder.setAutoCancelDuration(2, TimeUnit.SECONDS);
                        FocusMeteringAction action = builder.build();
                        camera.getCameraControl().startFocusAndMetering(action);
                    }
                    catch (Exception ex) {
                        CommonUtils.reportError(ex, "in startCamera auto focus error");
                    }
                }
                catch (Exception e) {
                    CommonUtils.reportError(e, "启动相机失败，请检查系统设置");
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void captureAndDetect() {
        // The crop and its in-place display happen before detection starts; runDetection returns
        // at once when the crop is null.
        Bitmap srcBitmap = captureOverlay();
        runDetection(srcBitmap);

        // View.setForeground exists only from API 23, hence the version check before the flash.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            containerLayout.postDelayed(
                    () -> this.showDetectHighlight(),
                    OcrCameraActivity.HIGHLIGHT_DELAY_MS
            );
        }
    }

    private Bitmap captureOverlay() {
        // Returns the crop, or null when the preview has no frame. Either way, showPreviewResult
        // replaces the overlay with the preview container.
        RectF overlayRect = overlayView.getOverlayRect();
        Bitmap cropBitmap = cropBitmap(overlayRect);

        showPreviewResult(cropBitmap, overlayRect);
        return cropBitmap;
    }

    private void showOverlay() {
        // Re-enables and shows the overlay and hides the preview container, leaving the overlay
        // rectangle where the user last put it.
        overlayView.setEnable(true);
        overlayView.setVisibility(View.VISIBLE);
        previewContainer.setVisibility(View.GONE);
    }

    private void showPreviewResult(final Bitmap bitmap, RectF overlayRect) {
        // Rounds each edge up and turns the right and bottom edges into margins, so the container
        // lands exactly where the overlay was. For example, an overlay view of 1080x1920 with rect
        // (40.2, 300, 1040.5, 470) gives margins 41, 300, 39 and 1450.
        int left = (int) Math.ceil(overlayRect.left);
        int top = (int) Math.ceil(overlayRect.top);
        int right = (int) Math.ceil(overlayRect.right);
        int bottom = (int) Math.ceil(overlayRect.bottom);

        int rightMargin = overlayView.getMeasuredWidth() - right;
        int bottomMargin =  overlayView.getMeasuredHeight() - bottom;

        final LinearLayout.LayoutParams detectContainerLayoutParams = (LinearLayout.LayoutParams) detectContainer.getLayoutParams();
        detectContainerLayoutParams.setMargins(left, top, rightMargin, bottomMargin);
        detectContainer.setLayoutParams(detectContainerLayoutParams);
        previewImageView.setImageBitmap(bitmap);
        previewContainer.setVisibility(View.VISIBLE);
        // The loading animation stays up until the result runnable in runDetection hides it. The
        // overlay is disabled and hidden so it cannot be dragged during detection.
        animationView.setVisibility(View.VISIBLE);
        overlayView.setEnable(false);
        overlayView.setVisibility(View.GONE);
    }

    /**
     * The origin is rounded up, while width and height are truncated and clamped to [1, bitmap
     * size]. For example, left 40.2 with width 1000.3 gives x = 41 and width 1000.
     */
    private Bitmap cropBitmap(RectF overlayRect) {
        final Bitmap previewBitmap = previewView.getBitmap();
        if (previewBitmap == null) {
            return null;
        }
        // 按扫描框位置从预览图中裁剪，宽高至少为 1
        int left = (int) Math.ceil(overlayRect.left);
        int top = (int) Math.ceil(overlayRect.top);
        int right = (int) Math.ceil(overlayRect.right);
        int bottom = (int) Math.ceil(overlayRect.bottom);

        int width = (int) overlayRect.width();

        width = Math.min(width, previewBitmap.getWidth());
        width = Math.max(width, 1);

        int height = (int) overlayRect.height();

        height = Math.min(height, previewBitmap.getHeight());
        height = Math.max(height, 1);

        return Bitmap.createBitmap(
                previewBitmap,
                left, top,
                width, height
        );
    }

    /**
     * Each background run takes the next id and records it as the latest. When detect returns, the
     * run drops its result if a later run has recorded a newer id.
     */
    private volatile int requestCounter = 0;
    private volatile int latestRequestId = -1;

    private void runDetection(final Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return;
        }
        // Only one detection runs at a time; a call made while one is in flight returns with no
        // effect.
        if (detecting) {
            return;
        }

        detecting = true;
        setMode(MODE_DETECTING);

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The id is taken on the background thread, just before the OCR work that the
                    // latest-id check guards.
                    final int requestId = requestCounter++;
                    latestRequestId = requestId;

                    final DetectionResult result = detect(srcBitmap);

                    if (requestId != latestRequestId) {
                        return;
                    }
                    // The text blocks are joined with a newline after each one, so the blocks "A"
                    // and "B" give "A\nB\n".
                    final ArrayList<TextBlock> textBlocks = result.ocrResult.getTextBlocks();

                    final StringBuilder message = new StringBuilder();
                    for (TextBlock tb : textBlocks) {
                        message.append(tb.getText()).append("\n");
                    }

                    // The view work is done in the posted runnable, not in the detection body
                    // itself.
                    TaskExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            // Even with no text, the runnable still replaces the image and hides
                            // the animation.
                            if (CommonUtils.isCollectionEmpty(textBlocks)) {
                                app.util2.CommonUtils.showToastBottom("没有识别出内容，请重试", OcrCameraActivity.this);
                            }
                            previewImageView.setImageBitmap(result.bitmap);
                            animationView.setVisibility(View.GONE);

                            // If back or the capture button returned the screen to PREVIEW during
                            // detection, the result screen does not open, although the image was
                            // still replaced just above.
                            if (MODE_DETECTING == mode) {
                                setMode(MODE_DETECT_DONE);
                                openResultActivity(message.toString());
                            }
                        }
                    });
                } catch (Exception ex) {
                    CommonUtils.reportError(ex, "in detectAsync");
                } finally {
                    // Cleared on success, on a discarded result and on any exception, before the
                    // posted runnable necessarily runs.
                    detecting = false;
                }
            }
        });
    }

    private void openResultActivity(String message) {
        // The joined OCR text goes to ZZOCRResultActivity under the extra key "text".
        final Intent intent = new Intent(OcrCameraActivity.this, ZZOCRResultActivity.class);
        intent.putExtra("text", message);
        startActivity(intent);
    }

    private DetectionResult detect(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // A blank ARGB_8888 bitmap of the same size is created to go with the OCR result, and the
        // longer side is passed as the third argument; for example, a 1000x170 crop passes 1000.
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap assetsBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        OcrResult ocrResult = OcrHelper.detect(bitmap, assetsBitmap, longSide);
        return new DetectionResult(ocrResult, assetsBitmap);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a back key press with action down is handled here. During detection it returns to
        // preview and consumes the event; in any other mode it finishes the activity and still
        // passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (MODE_DETECTING == mode) {
                    showOverlay();
                    setMode(MODE_PREVIEW);
                    return true;
                }
                else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Uses the root of the app-specific external files directory and the fixed name
     * pic_for_orc.jpg. It returns null when the directory cannot be created or when an exception
     * is reported.
     */
    private File createPhotoFile(Context context) {
        try {
            File dir = new File(context.getExternalFilesDir("/").getAbsolutePath());
            if(!dir.exists() && !dir.mkdirs()){
                return null;
            }
            File jpegFile = new File(dir.getPath() + File.separator + "pic_for_orc.jpg");
            String path = jpegFile.getAbsolutePath();
            return jpegFile;

        } catch (Exception e) {
            CommonUtils.reportError(e, "in getOutputMediaFileUri");
        }
        return null;
    }

    private Uri getUriForFile(Context context, File file) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".fileprovider", and it must match a
                // FileProvider declared in the manifest, or getUriForFile throws and null is
                // returned.
                return FileProvider.getUriForFile(context, CommonUtils.getPackageName2(this) + ".fileprovider" , file);
            }
            else {
                return Uri.fromFile(file);
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in fileToUri ..");
        }
        return null;
    }

    /**
     * Decodes in two passes: bounds only, then with an inSampleSize picked for the target
     * rectangle, and it rotates the image after decoding. For a rotation of 90 or 270 the target
     * is swapped first, because the raw image is still sideways; for example, a target of 1000x170
     * becomes 170x1000.
     */
    private Bitmap decodeScaledBitmap(File file, RectF rect) {
        if(file == null) {
            return null;
        }
        final int rotateAngle = app.util2.CommonUtils.getRotateAngle(file.getAbsolutePath());

        float w = rect.width();
        float h = rect.height();

        int destWidth = (int) w;
        int destHeight = (int) h;
        if (rotateAngle == 90 || rotateAngle == 270) {
            destWidth =(int) h;
            destHeight = (int) w;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        options.inSampleSize = app.util2.CommonUtils.calculateInSampleSize(options, destWidth, destHeight);
        options.inJustDecodeBounds = false;

        Bitmap resultBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (rotateAngle != 0) {
            resultBitmap = app.util2.CommonUtils.rotateBitmap(resultBitmap, rotateAngle);
        }
        return resultBitmap;
    }

    @SuppressLint("Range")
    private String queryFilePath(Uri uri, String selection) {
        String path = null;
        Cursor curCursor =  getContentResolver().query(uri, null, selection, null, null);
        if (curCursor != null && curCursor.moveToFirst()) {
            path = curCursor.getString(curCursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        if (curCursor != null) {
            curCursor.close();
        }
        return path;
    }

    private void handleCameraResult(Intent intent) {
        // The intent argument is not read; the photo comes from photoFile, which was set before
        // the camera app launched.
        if (photoFile == null) {
            app.util2.CommonUtils.showToastBottom("系统错误，无法获取图片文件，请重试", this);
            return;
        }
        final int rotateAngle = app.util2.CommonUtils.getRotateAngle(photoFile.getAbsolutePath());

        // Sizing and placement both use the overlay's initial rectangle, not any size the user
        // dragged it to.
        final RectF overlayRect = overlayView.getInitOverlayRect();

        float w = overlayRect.width();
        float h = overlayRect.height();

        int destWidth = (int) w;
        int destHeight = (int) h;
        if (rotateAngle == 90 || rotateAngle == 270) {
            destWidth =(int) h;
            destHeight = (int) w;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);

        options.inSampleSize = app.util2.CommonUtils.calculateInSampleSize(options, destWidth, destHeight);
        options.inJustDecodeBounds = false;

        Bitmap resultBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        // A failed decode shows a toast and stops before any view changes.
        if (resultBitmap == null) {
            app.util2.CommonUtils.showToastBottom("无法解析图片，请重试", this);
            return;
        }
        if( rotateAngle != 0) {
            resultBitmap = app.util2.CommonUtils.rotateBitmap(resultBitmap, rotateAngle);
        }

        showPreviewResult(resultBitmap, overlayRect);
        runDetection(resultBitmap);
    }

    private void handleAlbumResult(Intent data) {
        // Resolves the picked URI to a file path through one of three routes, then decodes, shows
        // and detects the image the same way as a camera result.
        if(data == null){
            return;
        }
        Uri uri = data.getData();
        if(uri == null){
            return;
        }

        String filePath = null;
        if (DocumentsContract.isDocumentUri(this, uri)){
            //如果是document类型的Uri,则通过document id来进行处理
            final String docId = DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())){
                // A media document id has the form type:number, so "image:123" gives the selection
                // "_id=123" against external images.
                String id = docId.split(":")[1];
                final String selection = MediaStore.Images.Media._ID + "=" + id;
                filePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            }
            else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                // Long.valueOf needs a numeric document id; any other id leaves filePath null.
                // Other document authorities leave filePath null.
                try {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),  Long.valueOf(docId));
                    filePath = queryFilePath(contentUri, null);
                } catch (NumberFormatException ex) {
                    filePath = null;
                }
            }
        }
        else if ("content".equalsIgnoreCase(uri.getScheme())){
            //如果是content类型的Uri
            filePath = queryFilePath(uri, null);
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())){
            //如果是file类型的Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }

        // Any route that could not resolve a path ends here with a toast.
        if (filePath == null) {
            app.util2.CommonUtils.showToastBottom("图片不存在，请重试", this);
            return;
        }

        File file = new File(filePath);

        RectF overlayRect = overlayView.getInitOverlayRect();
        final Bitmap bitmap = decodeScaledBitmap(file, overlayRect);
        if (bitmap == null) {
            app.util2.CommonUtils.showToastBottom("无法解析图片，请重试", this);
            return;
        }

        showPreviewResult(bitmap, overlayRect);
        runDetection(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. A cancelled camera or album leaves the mode and the views
        // unchanged.
        if (requestCode == REQUEST_SYSTEM_CAMERA) {
            if (resultCode == RESULT_OK) {
                this.handleCameraResult(data);
            }
        }
        else if (REQUEST_SYSTEM_ALBUM == requestCode) {
            if (resultCode == RESULT_OK) {
                handleAlbumResult(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers an empty grantResults when the request is interrupted; in that case -2
        // is passed on in place of a grant result.
        int result = -2;
        if(grantResults.length > 0){
            result = grantResults[0];
        }
        if(requestCode == REQUEST_CAMERA_ON_INIT) {
            app.util2.CommonUtils.handlePermissionResult(this, Manifest.permission.CAMERA, result, new app.util2.CommonUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    startCamera();
                }
                @Override
                public void onDenied(boolean deniedForever) {
                    // A permanent denial at start closes the activity, since there can be no
                    // preview without the camera. The other branches only show a message, and a
                    // non-permanent denial offers a snackbar that links to settings.
                    if(deniedForever){
                        finish();
                        app.util2.CommonUtils.showToastTop(OcrCameraActivity.this, "开启相机权限才能使用该功能");
                    }
                    else {
                        showSettingsSnackbar(coordinatorLayout, "开启相机权限才能使用该功能");
                    }
                }
            });
        }
        else if(requestCode == REQUEST_CAMERA_ON_CAPTURE) {
            app.util2.CommonUtils.handlePermissionResult(this, Manifest.permission.CAMERA, result, new app.util2.CommonUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // After a grant, openSystemCamera runs again and checks the next permission,
                    // or launches the camera.
                    openSystemCamera();
                }
                @Override
                public void onDenied(boolean deniedForever) {
                    if(deniedForever){
                        app.util2.CommonUtils.showToastTop(OcrCameraActivity.this, "开启相机权限才能使用该功能");
                    }
                    else {
                        showSettingsSnackbar(coordinatorLayout, "开启相机权限才能使用该功能");
                    }
                }
            });
        }
        else if(requestCode == REQUEST_STORAGE_ON_CAPTURE) {
            app.util2.CommonUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, result, new app.util2.CommonUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    openSystemCamera();
                }
                @Override
                public void onDenied(boolean deniedForever) {
                    if(deniedForever){
                        app.util2.CommonUtils.showToastTop(OcrCameraActivity.this, "开启对应权限才能使用该功能");
                    }
                    else {
                        showSettingsSnackbar(coordinatorLayout, "开启对应权限才能使用该功能");
                    }
                }
            });
        }
        else if(requestCode == REQUEST_READ_STORAGE_ON_ALBUM) {
            app.util2.CommonUtils.handlePermissionResult(this, Manifest.permission.READ_EXTERNAL_STORAGE, result, new app.util2.CommonUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    openSystemAlbum();
                }
                @Override
                public void onDenied(boolean deniedForever) {
                    if(deniedForever){
                        app.util2.CommonUtils.showToastTop(OcrCameraActivity.this, "开启对应权限才能使用该功能");
                    }
                    else {
                        showSettingsSnackbar(coordinatorLayout, "开启对应权限才能使用该功能");
                    }
                }
            });
        }
    }

    private void showSettingsSnackbar(final CoordinatorLayout coordinatorLayout,  final String message) {
        // The snackbar stays until dismissed, and its action opens this app's settings page; the
        // field holds the latest one shown.
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("前往设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app.util2.CommonUtils.openAppSettings(OcrCameraActivity.this);
            }
        });
        snackbar.show();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The capture button toggles. In preview it captures and starts detection; in any other
        // mode it brings back the overlay and the preview mode.
        if(R.id.camera_capture_button == id) {
            if (MODE_PREVIEW == mode) {
                captureAndDetect();
                // Setting DETECTING here also covers the cases where runDetection returned early,
                // on a null crop or a run already in progress, so the next press of the button
                // always returns to preview.
                setMode(MODE_DETECTING);
            }
            else {
                showOverlay();
                setMode(MODE_PREVIEW);
            }
        }
        else if (R.id.btn_reset == id) {
            // Reset puts the overlay back to its initial rectangle and shows it, and hides the
            // preview container.
            setMode(MODE_PREVIEW);

            overlayView.resetOverlayRect();
            overlayView.setVisibility(View.VISIBLE);
            previewContainer.setVisibility(View.GONE);
        }
        else if (R.id.btn_system_camera == id) {
            openSystemCamera();
        }
        else if (R.id.btn_system_album == id) {
            openSystemAlbum();
        }
        else if (R.id.btn_close == id) {
            finish();
        }
        else if (R.id.btn_help == id) {
            showHelpDialog();
        }
    }
}
