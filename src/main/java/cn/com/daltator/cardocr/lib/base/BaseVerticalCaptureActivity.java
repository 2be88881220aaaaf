/*
 * Runs a portrait camera screen: it previews the front camera on a SurfaceView, captures a photo,
 * rotates and saves it, and returns the saved path to subclasses or to the calling activity. The
 * surface lifecycle drives the camera: surface creation restarts it through
 * checkPermissionsAndStart, and destruction releases it and sets a flag that onResume uses to
 * restart it. Captured JPEG bytes are processed on a worker thread, and the result comes back to
 * the main thread through a Handler. The arg1 tag of that message chooses between calling
 * onImageSaved and finishing with the path. An image returned in onActivityResult is compressed
 * and recognized on another thread, while an accelerometer listener, active between onResume and
 * onPause, keeps sensorOrientation current.
 */
package cn.com.daltator.cardocr.lib.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.R;
import cn.com.daltator.cardocr.lib.common.CardType;

import ocr.OcrRecognizer;
import helper.OcrHelper;
import util.ImageUtil;
import util.OrientationUtil;
import util.ImageSaveUtils;
import compress.ImageCompressor;
import android.app.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply getLayoutId, the overlay inflated above the preview, and onCameraReady, which
 * is called after that overlay is added.
 */
public abstract class BaseVerticalCaptureActivity extends BasePermissionFragmentActivity implements SurfaceHolder.Callback {

	private String logTag = "BaseVerticalCaptureActivity";
	// 传入的参数
	protected CardType cardType;
	/**
	 * Written by the accelerometer listener as the device tilts; saveRotatedPicture reads it when
	 * a picture is saved.
	 */
	private int sensorOrientation;
	private String picturePath;
	private SurfaceHolder surfaceHolder;

	public abstract int getLayoutId();

	public abstract void onCameraReady();

	private String cacheDir;
	SurfaceView surfaceView;
	public Camera camera;
	RelativeLayout rootLayout;
	private OcrHelper ocrHelper;

	private ProgressDialog progressDialog;
	SensorManager sensorManager;

	/**
	 * Nulling the field lets resetCamera, capturePicture and later releases see that no camera is
	 * held.
	 */
	private void releaseCamera() {
		if (null != camera) {
			camera.release();
			camera = null;
		}
	}

	/**
	 * Any held camera is released first, because a camera still held by this app cannot be opened
	 * again.
	 */
	public void resetCamera() {
		if (null != camera) {
			releaseCamera();
		}
		checkPermissionsAndStart();
	}

	private void saveRotatedPicture(byte[] bytes, String filePath, int tag) {
		// For example, a sensorOrientation of 270 gives (270 + 90) % 360 = 0.
		int cameraRotate = Math.abs(sensorOrientation + 90) % 360;
		Log.i("CJT", sensorOrientation + " = 90 = " + cameraRotate);
		Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		Log.i("IMAGE", "图片是否为空----->" + (b == null));
		Matrix matrix = new Matrix();
		// The rotation is a fixed 270 degrees, so a 1920x1080 decode becomes a 1080x1920 bitmap.
		matrix.setRotate(270);
		Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
		Log.d(logTag, "裁剪之前的图片宽高---->" + bitmap.getWidth() + "   " + bitmap.getHeight());
		ImageUtil.saveBitmap(bitmap, filePath);
		// The tag travels in arg1 and the path in the bundle, and the message is posted 200 ms
		// later to the main-thread handler, so UI work never runs on the saving thread.
		Message message = new Message();
		message.arg1 = tag;
		Bundle bundle = new Bundle();
		bundle.putString("imagePath", filePath);
		message.setData(bundle);
		handler.sendMessageDelayed(message, 200);
	}

	/**
	 * This handler is bound to the thread that builds the activity. Tag 2 dismisses the progress
	 * dialog and finishes with the path as the result, tag 1 passes the path to onImageSaved, and
	 * any other tag is ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.arg1 == 2) {
				progressDialog.dismiss();
				String imagePath = msg.getData().getString("imagePath");
				Intent dataBack = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("imagePath", imagePath);
				dataBack.putExtras(bundle);
				setResult(RESULT_OK, dataBack);
				finish();
			} else if (msg.arg1 == 1) {
				String imagePath = msg.getData().getString("imagePath");
				onImageSaved(imagePath);
			}
		}
	};

	/**
	 * rate is always the long side over the short side, so it is at least 1. For a 1920x1080 size
	 * it is 1.777, above 1.2, so the width is 270dp. At density 3 that is 810 px, giving a height
	 * of (int)(810 * 1.777) = 1440.
	 */
	private void adjustPreviewSize(Camera.Size size, Camera.Parameters parameters2) {
		float rate = 0;

		if (size.width > size.height) {
			rate = (float) size.width / (float) size.height;
		} else {
			rate = (float) size.height / (float) size.width;
		}
		Log.d(logTag, "系数----->" + rate);
		int layoutWidth;
		// A 4:3 size (rate 1.333) also gets the 270dp width; only sizes closer to square than 1.2
		// get 375dp.
		if (rate > 1.2) {
			layoutWidth = dp2px(270);
		} else {
			layoutWidth = dp2px(375);
		}
		int layoutHeight = (int) (layoutWidth * rate);
		ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
		layoutParams.width = layoutWidth;
		layoutParams.height = layoutHeight;

		Log.d(logTag, "设置的surface宽高---->" + layoutWidth + "  " + layoutHeight);

		surfaceView.setLayoutParams(layoutParams);

		Camera.Size closelySize = getCloselyPreSize(true, layoutWidth, layoutHeight,
				parameters2.getSupportedPreviewSizes());
		Log.d(logTag, "setPreviewSize---->" + closelySize.width + "   " + closelySize.height);
		parameters2.setPreviewSize(closelySize.width, closelySize.height);
	}

    /**
     * Uses the system display density and adds 0.5 to round, so 100dp at density 2.75 gives 275.5,
     * which is truncated to 275.
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * When isPortrait is true, the width and height are swapped to match the camera's landscape
     * sizes. An exact match returns at once; otherwise the size with the smallest aspect-ratio gap
     * wins, with ties going to the earlier entry. An empty list gives null. For example, 810x1440
     * portrait is compared as 1440x810 (ratio 1.777), so 1280x720 (gap 0) beats 1440x1080 (ratio
     * 1.333).
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int layoutWidth, int layoutHeight, List<Camera.Size> supportedPreviewSizes) {
        int surfaceWidth = layoutWidth;
        int surfaceHeight = layoutHeight;

        if (isPortrait) {
            int tmp = surfaceWidth;
            surfaceWidth = surfaceHeight;
            surfaceHeight = tmp;
        }
        Camera.Size ppsfv = null;
        if (null != supportedPreviewSizes) {
            for (Camera.Size supportedPreviewSize : supportedPreviewSizes) {
                if (supportedPreviewSize.width == surfaceWidth && supportedPreviewSize.height == surfaceHeight) {
                    return supportedPreviewSize;
                }
            }
        }

        float reqRatio = ((float) surfaceWidth) / surfaceHeight;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        for (Camera.Size size : supportedPreviewSizes) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                ppsfv = size;
            }
        }

        return ppsfv;
    }

    /**
     * Marks the file's EXIF orientation as normal so viewers do not rotate it again; I/O errors
     * are only printed.
     */
    public static void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	/***
	 * 根据屏幕尺寸选取的最佳预览图片尺寸
	 *
	 *
	 * @return previewSize
	 */
	private Camera.Size findPictureSize(List<Camera.Size> previewSizes, int screenWidth) {
		// Null, empty or non-positive input gives null. Heights are compared with the target
		// because picture sizes are listed landscape, so the height is the short side.
		if (previewSizes == null || previewSizes.size() == 0 || screenWidth <= 0) {
			return null;
		}
		List<Integer> gaps = new ArrayList<>();
		int size = previewSizes.size();
		for (int i = 0; i < size; ++i) {
			gaps.add(previewSizes.get(i).height);
		}
		int end = 0;
		int previousIndex = 0;
		// stops at the first height that is 0..500 above the target
		while (true) {
			// When no height fits, previousIndex holds the last index, so the last listed size is
			// used. For example, with target 1080 and heights [720, 480], the method returns the
			// 480 entry. With heights [3024, 2160, 1440], the gaps are 1944, 1080 and 360, so
			// index 2 is chosen.
			if (end >= gaps.size()) {
				end = previousIndex;
				break;
			}
			int gap = gaps.get(end) - screenWidth;
			// The current entry is accepted as soon as its height is within range.
			if (gap <= 500 && gap >= 0) {
				break;
			}
			previousIndex = end;
			end++;
		}
		Camera.Size returnSize = previewSizes.get(end);
		Log.d(logTag, "预览图片宽高---->" + returnSize.width + "    " + returnSize.height);
		return previewSizes.get(end);
	}

	/**
	 * Must run after setContentView, since it looks up views in that layout. Registering this
	 * activity as the holder callback is what makes surfaceCreated start the camera.
	 */
	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
		surfaceView = (SurfaceView) findViewById(R.id.camera_surfaceView);
		surfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

		SurfaceHolder holder = surfaceView.getHolder();
		holder.setFormat(PixelFormat.TRANSLUCENT); // 设置surfaceView的格式
		holder.addCallback(this);

		progressDialog = new ProgressDialog(this);
		ocrHelper = new OcrHelper(this);
		new Handler();
		ocrHelper.setCallback(new OcrHelper.Callback() {
		});
	}

	/**
	 * Set when the surface is destroyed and cleared in onResume just before the camera is
	 * restarted.
	 */
	private boolean pendingRestart;

	private SensorEventListener orientationListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			// Only accelerometer events count; their x and y components are turned into an
			// orientation.
			if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
				return;
			}
			float[] values = event.values;
			sensorOrientation = OrientationUtil.calculateOrientation(values[0], values[1]);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	/**
	 * Order matters: the base layout is set first, then initViews finds its views, and then the
	 * subclass overlay is added to rootLayout last, so it draws above the preview.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ocr_vertical_capture_preview);

		this.cardType = (CardType) getIntent().getSerializableExtra("cardType");
		getIntent().getIntExtra("title", 0);

		// Captures go to an "hdb" folder inside the app's internal files directory.
		cacheDir = getFilesDir() + File.separator + "hdb";
		initViews();

		View view = getLayoutInflater().inflate(getLayoutId(), null, false);
		view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootLayout.addView(view);

		if (0 != getLayoutId()) {
			onCameraReady();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		progressDialog.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops orientation updates while the activity is not visible; onResume registers them
		// again.
		unregisterSensor(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		registerSensor(this);
		// Restarts a camera that was released when the surface went away while the activity was in
		// the background.
		if (pendingRestart) {
			pendingRestart = false;
			resetCamera();
		}
	}

	void registerSensor(Context context) {
		if (sensorManager == null) {
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		}
		// Uses normal sensor delay, which is enough for orientation tracking.
		sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}

	void unregisterSensor(Context context) {
		if (sensorManager == null) {
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		}
		sensorManager.unregisterListener(orientationListener);
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
		this.surfaceHolder = surfaceHolder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		resetCamera();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		pendingRestart = true;
		releaseCamera();
	}

	@Override
	protected void configureAndStartPreview() {
		camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
		camera.stopPreview();
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.setDisplayOrientation(90);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Camera.Parameters parameters = camera.getParameters();
		Camera.Size previewSize = findPictureSize(parameters.getSupportedPictureSizes(), 1080);
		if (previewSize != null) {
			parameters.setPictureSize(previewSize.width, previewSize.height);
		}
		adjustPreviewSize(previewSize, parameters);

		parameters.set("orientation", "portrait");
		parameters.setRotation(0);
		camera.setParameters(parameters);
		camera.startPreview();
	}

	@Override
	protected String[] getRequiredPermissions() {
		return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			final File imageFile;

			try {
				String path = ImageSaveUtils.getPathFromUri(this, data.getData());
				picturePath = path;
				ImageCompressor compressor = ImageCompressor.getInstance(this);
				imageFile = compressor.compress(new File(path));
			} catch (Exception e) {
				return;
			}

			ocrHelper.prepare(picturePath);
			// The two types that finish straight after recognition show an empty message; other
			// types show the certifying text.
			progressDialog.setMessage(cardType == CardType.TYPE_NORMAL_NO_IDENTIFY || cardType == CardType.TYPE_REGISTER_IDENTIFY ? "" : getString(R.string.card_certing));
			progressDialog.show();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						byte[] bytes = ImageUtil.readBytes(imageFile.getAbsolutePath());
						OcrRecognizer recognizer = new OcrRecognizer();
						String result = recognizer.recognize(bytes);
						// These two types save the recognition result, reset the EXIF orientation
						// and finish; for any other type, the dialog is just dismissed on the UI
						// thread.
						if (cardType == CardType.TYPE_NORMAL_NO_IDENTIFY || cardType == CardType.TYPE_REGISTER_IDENTIFY) {
							OcrHelper.saveResult(result, picturePath);
							Intent dataBack = new Intent();
							Bundle bundle = new Bundle();
							setPictureDegreeZero(picturePath);
							bundle.putString("imagePath", picturePath);
							dataBack.putExtras(bundle);
							setResult(RESULT_OK, dataBack);
							finish();
						} else {
							runOnUiThread(BaseVerticalCaptureActivity.this::dismissDialog);
						}
					} catch (Exception e) {
						onCaptureError(400);
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	private void onCaptureError(int errorCode) {

	}

	public void dismissDialog() {
		progressDialog.dismiss();
	}

	/**
	 * tag 1 calls onImageSaved after the save, and tag 2 finishes the activity with the path. The
	 * file name is the current time in milliseconds, and mkdir creates only the last folder level.
	 */
	protected final void capturePicture(final int tag) {
		String imagePath = null;
		if (!TextUtils.isEmpty(cacheDir)) {
			File fileFolder = new File(cacheDir);
			if (!fileFolder.exists()) {
				fileFolder.mkdir();
			}
			String picturePath = cacheDir + "/" + System.currentTimeMillis() + ".png";
			imagePath = picturePath;
		}
		// capturing blocks a second takePicture while one is pending; it is cleared if the call
		// throws or when the JPEG callback arrives.
		if (null != camera && !capturing) {
			capturing = true;
			try {
				final String finalPath = imagePath;
				camera.takePicture(null, null, (bytes, camera) -> saveInBackground(finalPath, tag, bytes, camera));
			} catch (Exception e) {
				capturing = false;
			}
		}
	}

	private boolean capturing = false;

	/**
	 * Clearing the flag here lets the next capture start while decoding, rotating and writing run
	 * off the callback thread.
	 */
	private void saveInBackground(final String finalPath, final int tag, final byte[] bytes, final Camera camera) {
		capturing = false;
		new Thread(() -> saveImageSafely(bytes, finalPath, tag)).start();
	}

	/**
	 * If saving fails, no handler message is sent, so neither onImageSaved nor finish follows.
	 */
	private void saveImageSafely(byte[] bytes, String path, int tag) {
		try {
			saveRotatedPicture(bytes, path, tag);
		} catch (Exception e) {
			onCaptureError(400);
			e.printStackTrace();
		}
	}

	/**
	 * Hook called on the main thread with the saved path for captures taken with tag 1.
	 */
	protected void onImageSaved(String path) {

	}

}
