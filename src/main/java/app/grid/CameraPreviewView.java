package app.grid;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

import app.filter.ui.ContainerSize;

public final class CameraPreviewView extends RelativeLayout implements SurfaceHolder.Callback {

	//camera preview
	public Camera    camera;
	public int       viewWidth,
			viewHeight;

	/**
	 * Builds a new size from the current width and height on each call.
	 */
	public final ContainerSize getSurfaceViewSize() {return new ContainerSize(viewWidth, viewHeight); }

	public final void setCamera(Camera camera) {
		this.camera = camera;
	}

	// interface
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Without a camera set, a surface change does nothing.
		if (camera != null) {
			camera.startPreview();
		}
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		// The Surface has been created, now tell the camera where to draw the preview.
		if (camera != null) try {
			camera.setPreviewDisplay(holder);
		} catch (Exception e) {
			// the preview display could not be set; ignored
		}
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		// Later callbacks then skip the camera; it is not stopped or released here.
		camera = null;
	}

	// ctor
	public CameraPreviewView(Context context) {
		super(context);
	}
}
