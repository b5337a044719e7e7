/*
 * Shows a CameraX preview with image capture in an activity started with a Uri as intent data, as
 * built by getStartIntent. onCreate checks that Uri, builds the permission list, and wires the
 * views and listeners. Each onResume rechecks permissions: it either adds a listener to the camera
 * provider future on the main executor or requests permissions, and the answer is handled in
 * onRequestPermissionsResult under the same request code. bindCameraUseCases binds a preview and
 * an image capture use case built from the current lens, flash and rotation fields. Volume-down
 * presses are rebroadcast locally to keyEventReceiver, which is registered in onResume and
 * unregistered in onPause together with the display listener.
 */
package in.co.caltazo.caltazo.core.media.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.hilt.android.AndroidEntryPoint;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import unnamed.BaseCameraActivity;
import unnamed.CameraButtonListener;
import unnamed.CameraProviderRunnable;
import unnamed.DisplayChangeListener;
import unnamed.KeyEventReceiver;
import unnamed.PreviewTouchListener;

/**
 * Activity for taking a photo with the device camera.
 */
@AndroidEntryPoint
public class CameraActivity extends BaseCameraActivity implements ScreenAnalytics {

    /**
     * Local broadcast action that onKeyDown uses to forward volume-down presses; onResume
     * registers keyEventReceiver for exactly this action.
     */
    public static final String KEY_EVENT_ACTION = "x-key_event_action";

    /**
     * Extra key under which onKeyDown stores the int key code in that broadcast.
     */
    public static final String KEY_EVENT_EXTRA = "x-key_event_extra";

    /**
     * Request code shared by requestPermissions in onResume and the check in
     * onRequestPermissionsResult; results that carry any other code are ignored there.
     */
    private static final int PERMISSION_REQ_CODE = 572;

    /**
     * Filled in onCreate and read by both permission checks; every entry must be granted before
     * the camera provider listener is added.
     */
    public final ArrayList<String> permissions = new ArrayList<>();

    public PreviewView previewView;
    public ConstraintLayout rootLayout;

    public View borderView;

    public Uri inputUri;
    public float density;

    public DisplayManager displayManager;
    public DisplayChangeListener displayListener;

    public LocalBroadcastManager broadcastManager;

    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ProcessCameraProvider cameraProvider;
    public CameraSelector cameraSelector;
    public Camera camera;
    public ImageCapture imageCapture;

    /**
     * Flash modes in the same order as flashIcons: the icon at index i belongs to the mode at
     * index i, so reordering one array means reordering the other.
     */
    public final int[] flashModeCycle = new int[] {
            ImageCapture.FLASH_MODE_OFF,
            ImageCapture.FLASH_MODE_ON,
            ImageCapture.FLASH_MODE_AUTO
    };

    public final int[] flashIcons = new int[] {
            R.drawable.flash_off_icon,
            R.drawable.ic_baseline_flash_on_24,
            R.drawable.ic_baseline_flash_auto_24
    };

    public final ShapeDrawable whiteFrame = new ShapeDrawable(new RectShape());
    public final ShapeDrawable greenFrame = new ShapeDrawable(new RectShape());

    /**
     * Read when bindCameraUseCases builds its selector and ImageCapture; the defaults are the back
     * camera with flash off.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public int flashMode = ImageCapture.FLASH_MODE_OFF;
    public final KeyEventReceiver keyEventReceiver = new KeyEventReceiver(this);
    public int defaultAspectMode = AspectRatio.RATIO_16_9;

    /**
     * In this class, read only when bindCameraUseCases builds the ImageCapture.
     */
    public int targetRotation = Surface.ROTATION_0;

    public ImageButton flashButton;
    public ImageButton switchCameraButton;

    /**
     * Filled by CameraActivity_MembersInjector, which writes the field directly.
     */
    @Inject
    public ExecutorService threadPool;

    /**
     * The save Uri travels as intent data; onCreate finishes the activity when it is absent.
     */
    public static Intent getStartIntent(Context context, Uri pathToSaveImage) {
        Intent starter = new Intent(context, CameraActivity.class);

        starter.setData(pathToSaveImage);
        return starter;
    }

    /**
     * Binds the preview and image capture use cases to this lifecycle.
     */
    public final void bindCameraUseCases() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Taking the max and min makes height the long side and width the short side, whatever the
        // current orientation.
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int aspectRatio = Math.abs(height / width) > Math.abs(height / width - 1) ? AspectRatio.RATIO_16_9 : AspectRatio.RATIO_4_3;

        Preview previewUseCase = new Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .build();

        // A new instance is built on every call and captures the current targetRotation and
        // flashMode; it replaces the previous value of the field.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(targetRotation)
                .setFlashMode(flashMode)
                .build();

        // cameraProvider must be set before this method runs; without it nothing can be bound, so
        // the method fails fast.
        if (cameraProvider == null) {
            throw new IllegalStateException("Camera Initialization Failed");
        }

        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        // Unbinding first releases the use cases from any earlier call, for example after
        // lensFacing changes, so only the new preview and capture pair stays bound.
        cameraProvider.unbindAll();
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture);
        // Connects the bound preview to previewView so that camera frames appear on screen.
        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_camera, null, false));

        // Permissions depend on the API level: CAMERA is always requested, WRITE_EXTERNAL_STORAGE
        // up to API 29, and READ_EXTERNAL_STORAGE up to API 32. On API 30, for example, the list
        // holds CAMERA and READ_EXTERNAL_STORAGE.
        this.permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Without a target Uri the activity finishes; finishing inside onCreate skips onResume and
        // onPause, so the managers set below are not used there while still unset.
        if (getIntent() == null || getIntent().getData() == null) {
            this.finish();
            return;
        }
        inputUri = getIntent().getData();

        Resources resources = getResources();
        density = resources.getDisplayMetrics().density;

        displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        displayListener = new DisplayChangeListener(this, 1);
        broadcastManager = LocalBroadcastManager.getInstance(this);

        // Resolves asynchronously; onResume and onRequestPermissionsResult attach listeners that
        // run on the main thread once it completes.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        this.previewView = findViewById(R.id.viewFinder);
        this.rootLayout = findViewById(R.id.container);

        // frame drawables for the border view
        whiteFrame.getPaint().setColor(Color.WHITE);
        whiteFrame.getPaint().setStyle(Paint.Style.STROKE);
        // Stroke width scales with density as 2 * density, for example 6 px at density 3.
        whiteFrame.getPaint().setStrokeWidth(2 * density);

        greenFrame.getPaint().setColor(Color.GREEN);
        greenFrame.getPaint().setStyle(Paint.Style.STROKE);
        greenFrame.getPaint().setStrokeWidth(2 * density);

        // Created here with the white frame as its background; this method does not add it to the
        // layout.
        borderView = new View(this);
        borderView.setBackground(whiteFrame);

        // Capture button outline with a 47 dp corner radius and a 4 dp white stroke rounded to
        // whole pixels, for example 4 * 2.625 = 10.5, which rounds to 11 px.
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(47 * resources.getDisplayMetrics().density);
        shapeDrawable.setStroke(Math.round(4 * resources.getDisplayMetrics().density), Color.parseColor("#FFFFFF"));

        ImageButton captureImageBtn = findViewById(R.id.camera_capture_button);
        captureImageBtn.setImageDrawable(shapeDrawable);
        // Alpha 00 makes the button background fully transparent, so only the outline drawable
        // shows.
        captureImageBtn.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        switchCameraButton = findViewById(R.id.switch_camera);
        flashButton = findViewById(R.id.flash_change);
        flashButton.setOnClickListener(new CameraButtonListener(this, 0));
        switchCameraButton.setOnClickListener(new CameraButtonListener(this, 1));
        previewView.setOnTouchListener(new PreviewTouchListener(this, 3));
        captureImageBtn.setOnClickListener(new CameraButtonListener(this, 2));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-down is consumed by returning true, so the volume does not change, and it is
        // forwarded as a local broadcast that carries the key code; other keys get the default
        // handling.
        if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            Intent keyEvent = new Intent(CameraActivity.KEY_EVENT_ACTION);
            keyEvent.putExtra(CameraActivity.KEY_EVENT_EXTRA, keyCode);
            LocalBroadcastManager.getInstance(CameraActivity.this).sendBroadcast(keyEvent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Mirrors onResume: unregisters the display listener and the key receiver, and unbinds all
        // use cases when the provider exists.
        displayManager.unregisterDisplayListener(displayListener);
        if (cameraProvider != null)
            cameraProvider.unbindAll();

        broadcastManager.unregisterReceiver(keyEventReceiver);

        super.onPause();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name and class reported through ScreenAnalytics.
        return "camera_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "CameraActivity";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads the state of the whole list with checkSelfPermission rather than using
        // grantResults; any denial shows a toast and closes the activity.
        if (requestCode == PERMISSION_REQ_CODE) {
            boolean permissionGranted = true;
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    permissionGranted = false;
                    break;
                }
            }
            if (permissionGranted) {
                cameraProviderFuture.addListener(new CameraProviderRunnable(this, 0), ContextCompat.getMainExecutor(this));
            } else {
                Toast.makeText(this, R.string.camera_activity_toast_permission_not_granted, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Permissions are checked on every resume, so a camera permission granted while the
        // activity was paused leads to the provider listener being attached.
        logScreenViewEvent();
        boolean permissionGranted = true;
        for (String permission : this.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                permissionGranted = false;
                break;
            }
        }
        if (permissionGranted) {
            cameraProviderFuture.addListener(new CameraProviderRunnable(this, 0), ContextCompat.getMainExecutor(this));
        } else {
            // Asks for every listed permission, including those already granted; the answer
            // arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, this.permissions.toArray(new String[0]), PERMISSION_REQ_CODE);
        }

        // A null handler means callbacks run on the calling thread's looper.
        displayManager.registerDisplayListener(displayListener, null);

        IntentFilter filter = new IntentFilter();
        filter.addAction(KEY_EVENT_ACTION);
        broadcastManager.registerReceiver(keyEventReceiver, filter);
    }
}
