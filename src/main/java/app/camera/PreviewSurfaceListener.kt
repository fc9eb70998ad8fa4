package app.camera

import android.graphics.SurfaceTexture
import android.view.TextureView

/** Opens the camera once the preview's texture exists, and keeps the transform fitted to its size. */
class PreviewSurfaceListener(val fragment: CameraPreviewFragment) : TextureView.SurfaceTextureListener {
	override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
		fragment.setupImageReader(width, height)
	}

	override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
		fragment.configureTransform(width, height)
	}

	override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

	override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
