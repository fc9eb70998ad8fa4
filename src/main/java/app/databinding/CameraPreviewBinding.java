/*
 * Inflates camera_preview without attaching it to the parent and binds its views twice: once under
 * the layout's own ids and once under a second set of names that point to the same view objects.
 * Because both names share one instance, a change made through flashButton is also seen through
 * switchCameraView, and so on. The second block creates no views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.pinstaphoto.R;

/**
 * View binding of layout camera_preview, shared by the camera2 CameraPreviewFragment and the
 * camera1 CameraFragment. The second block names the same views as CameraFragment calls them; its
 * flash-mode button is switchCameraView.
 */
public final class CameraPreviewBinding {
	public final RelativeLayout root;
	public final RelativeLayout previewWrapper;
	public final ImageView guideLinesView, logoView, flashButton, overlayView, zoomButton, gridButton,
			switchCameraButton, shutterButton, modeButton, captureButton;
	public final TextView modeDetectText;
	/** The shutter, seen while the camera switches. */
	public final ImageView closeButton;

	/**
	 * Several of these names map onto views with other roles; for example, captureBtn is the grid
	 * button and flashOverlay is the capture button. Check the assignments below before using one.
	 */
	public final RelativeLayout previewLayout, previewContainer;
	public final ImageView flashModeImage, guideLinesImage, captureBtn, controlButton, switchCameraView,
			flashOverlay, overlayButton, previewImage, sideIconsBar;
	public final TextView flashText;

	private CameraPreviewBinding(View view) {
		root = (RelativeLayout) view;
		previewWrapper = view.findViewById(R.id.preview_wrapper);
		guideLinesView = view.findViewById(R.id.guide_lines_view);
		logoView = view.findViewById(R.id.logo_view);
		modeDetectText = view.findViewById(R.id.mode_detect_text);
		flashButton = view.findViewById(R.id.flash_button);
		overlayView = view.findViewById(R.id.overlay_view);
		zoomButton = view.findViewById(R.id.zoom_button);
		gridButton = view.findViewById(R.id.grid_button);
		switchCameraButton = view.findViewById(R.id.switch_camera_button);
		shutterButton = view.findViewById(R.id.shutter_button);
		modeButton = view.findViewById(R.id.mode_button);
		captureButton = view.findViewById(R.id.capture_button);
		// closeButton and controlButton both resolve to the shutter button.
		closeButton = shutterButton;

		// previewLayout and previewContainer both refer to previewWrapper, not to the root layout.
		previewLayout = previewWrapper;
		previewContainer = previewWrapper;
		flashModeImage = logoView;
		guideLinesImage = guideLinesView;
		captureBtn = gridButton;
		controlButton = shutterButton;
		switchCameraView = flashButton;
		flashOverlay = captureButton;
		overlayButton = zoomButton;
		previewImage = overlayView;
		sideIconsBar = switchCameraButton;
		flashText = modeDetectText;
	}

	public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return new CameraPreviewBinding(inflater.inflate(R.layout.camera_preview, parent, false));
	}
}
