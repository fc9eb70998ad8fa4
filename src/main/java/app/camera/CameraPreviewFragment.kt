/*
 * Shows a Camera2 preview on a TextureView and takes single JPEG shots, with a toolbar of drawable
 * buttons around it. onCreateView builds the buttons, starts a background HandlerThread for
 * mNonUiHandler and attaches the shared ResourceHolder. onWindowFocusChanged posts message 200 to
 * the background handler once, while hasDataInit is false; after that it reopens the camera by
 * calling setupImageReader, which posts message 201. setupCameraViewByFacing picks the preview and
 * JPEG sizes for the current lens and installs a fresh TextureView. captureStillPicture pauses the
 * repeating preview for one still request, and unlockFocus restores it. onPause releases the
 * camera and onDestroyView quits the background looper.
 */
package app.camera

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Message
import android.util.Size
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.databinding.CameraPreviewBinding
import app.sheets.BaseFragment
import app.grid.CameraActivityCallback
import app.grid.CameraFragmentListener
import app.icon.ShutterBackgroundDrawable
import app.icons3.AdsDrawable
import app.icons3.FlashIconDrawable
import app.icons3.GridLinesDrawable
import app.icons3.ModeIconDrawable
import app.icons3.PhotoGuideDrawable
import app.icons3.ShutterIconDrawable
import app.icons3.SpinnerIcon
import app.icons3.ZoomIconDrawable
import app.photo.ResourceHolder
import app.remote.tasks.CameraInfo
import app.shape.GlyphIcon
import app.util.CommonUtil
import java.io.File
import java.util.ArrayList
import com.fenleza.pinstaphoto.R

/**
 * Acts as the CameraFragmentListener for the host, whose focus changes arrive through
 * onWindowFocusChanged.
 */
class CameraPreviewFragment : BaseFragment(), CameraFragmentListener {
    /**
     * True only between onResume and onPause. JvmField exposes it as a plain field to Java
     * callers.
     */
    @JvmField var isActivityAlive: Boolean = false
    lateinit var mContext: Context

    lateinit var mResources: Resources

    @JvmField var mListener: CameraActivityCallback? = null

    /**
     * onPause stops its dot animation by clearing drawDots and redrawing.
     */
    val logoDrawable = SpinnerIcon()
    lateinit var mIcGridLines: GridLinesDrawable
    lateinit var mPhotoGuideLines: PhotoGuideDrawable

    /**
     * onCreateView replaces this instance with a fresh drawable before scaling it and attaching it
     * to the flash button.
     */
    var flashIconDrawable = FlashIconDrawable()

    val zoomDrawable = AdsDrawable(
        ZoomIconDrawable(-1, 0),
        ZoomIconDrawable(-1, 0),
        ZoomIconDrawable(-1, 0),
        1.0f,
        0.85f,
        1.0f
    )

    val captureButtonDrawable = ShutterBackgroundDrawable(2)

    /**
     * Chooses which CameraInfo setupCameraViewByFacing reads: the holder's second for the back
     * lens, third for the front. Tapping the preview to shoot is enabled only for the back lens.
     */
    var lensFacing: Int = CameraCharacteristics.LENS_FACING_BACK
    val buttonListener = ToolbarClickListener(this, 4)

    /**
     * Copied into every still-capture request. onCreateView resets it to CONTROL_AE_MODE_ON.
     */
    var aeMode: Int = CaptureRequest.CONTROL_AE_MODE_ON

    var shutterClickListener: CloseClickListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the methods below use binding!! and so
     * must run inside that window.
     */
    var binding: CameraPreviewBinding? = null

    /**
     * Computed in onCreateView and used as the flash button's top margin.
     */
    var guideTopMargin: Int = 0

    /**
     * Read from a dimension resource. It shifts the logo, the guide lines and the preview
     * TextureView down by the same amount.
     */
    var topOffset: Int = 0

    lateinit var mManager: ResourceHolder

    var overlayView: ImageView? = null
    /**
     * Chosen per lens in setupCameraViewByFacing. configureTransform swaps its width and height to
     * describe the buffer in view orientation.
     */
    var previewSize: Size? = null
    /**
     * Always the first picture size of the selected ratio group; it sets the ImageReader
     * dimensions.
     */
    var jpegSize: Size? = null

    var textureView: TextureView? = null

    @JvmField var cameraDevice: CameraDevice? = null

    @JvmField var captureSession: CameraCaptureSession? = null

    var imageReader: ImageReader? = null

    @JvmField var captureRotation: Int = 0
    /**
     * captureStillPicture copies captureRotation here at the moment of the shot, so the rotation
     * that applied to that frame is still available after the device turns again.
     */
    var lastCaptureRotation: Int = 0

    var orientationListener: DeviceOrientationListener? = null

    /**
     * Reset to 0 by onPause and by unlockFocus.
     */
    @JvmField var mFocusState: Int = 0

    /**
     * unlockFocus edits this builder for a one-shot request. The repeating preview itself uses the
     * already built previewRequest.
     */
    @JvmField var previewRequestBuilder: CaptureRequest.Builder? = null
    var previewRequest: CaptureRequest? = null

    /**
     * mNonUiHandler runs on the HandlerThread created in onCreateView. mUiHandler is created
     * without a looper argument.
     */
    lateinit var mNonUiHandler: CameraHandler
    lateinit var mUiHandler: CameraHandler

    /**
     * Each callback object is created once per fragment instance and receives the fragment in its
     * constructor.
     */
    @JvmField val captureCallback = CaptureStateCallback(this)
    val stateCallback = CameraStateCallback(this)
    val imageAvailableListener = ImageAvailableListener(this)
    val surfaceTextureListener = PreviewSurfaceListener(this)

    /**
     * Set only after both handlers exist, so onDestroyView never touches an uninitialized lateinit
     * handler.
     */
    var isHandlerReady: Boolean = false
    /**
     * Together with isDataInitializing, this makes onWindowFocusChanged send message 200 only once
     * per view until hasDataInit turns true.
     */
    var hasDataInit: Boolean = false
    var isDataInitializing: Boolean = false

    /**
     * Removes the preview tap listener and disables the orientation listener before closing the
     * camera. Because cameraDevice becomes null here, the next focus change reopens the camera.
     */
    override fun onPause() {
        this.isActivityAlive = false
        this.setTakePhotoListener(null)
        this.logoDrawable.drawDots = false
        this.logoDrawable.invalidateSelf()
        val listener = this.orientationListener
        if (listener != null) {
            listener.disable()
        }
        closeCamera()
        this.mFocusState = 0
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.isActivityAlive = true
        // Creates the orientation listener lazily on the first resume and reuses it on later ones.
        val listener = this.orientationListener ?: DeviceOrientationListener(this, this.mContext)
        this.orientationListener = listener
        listener.enable()
    }

    /**
     * Builds one still-capture request aimed at the ImageReader surface, using continuous-picture
     * autofocus and the current aeMode.
     */
    fun captureStillPicture() {
        try {
            // Returns silently when the fragment is detached or no device is open. imageReader and
            // captureSession must also be set, or the !! calls throw.
            val activity = this.activity ?: return
            val device = this.cameraDevice ?: return

            val captureBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            captureBuilder.addTarget(this.imageReader!!.getSurface())
            captureBuilder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, this.aeMode)

            val display =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display
                else activity.getWindowManager().getDefaultDisplay()
            val rotation = display?.getRotation() ?: 0
            // Maps display rotation to JPEG_ORIENTATION through SENSOR_ROTATION_MAP; for example,
            // ROTATION_90 gives 90.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, SENSOR_ROTATION_MAP.get(rotation))
            val stillCaptureCallback = StillCaptureCallback()

            this.lastCaptureRotation = this.captureRotation

            // The repeating preview is stopped before the single capture and stays stopped until
            // unlockFocus sets it again. The null handler sends StillCaptureCallback events to the
            // calling thread's looper.
            this.captureSession!!.stopRepeating()
            this.captureSession!!.capture(captureBuilder.build(), stillCaptureCallback, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Closes the session, then the device, then the reader, and nulls each one so repeated calls
     * do nothing. Any failure is rethrown wrapped in a RuntimeException.
     */
    fun closeCamera() {
        try {
            val session = this.captureSession
            if (session != null) {
                session.close()
                this.captureSession = null
            }

            val device = this.cameraDevice
            if (device != null) {
                device.close()
                this.cameraDevice = null
            }

            val reader = this.imageReader
            if (reader != null) {
                reader.close()
                this.imageReader = null
            }

        } catch (e: Exception) {
            throw (RuntimeException("Interrupted while trying to lock camera closing.", e))
        }

    }

    /**
     * Maps the landscape sensor buffer onto the view. Display rotation 0 leaves the identity
     * matrix and 2 rotates 180 degrees about the center.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity = this.activity
        if (this.textureView != null && this.previewSize != null && activity != null) {
            val display =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display
                else activity.getWindowManager().getDefaultDisplay()
            val rotation = display?.getRotation() ?: 0
            val matrix = Matrix()
            val viewRect = RectF(0.0f, 0.0f, viewWidth.toFloat(), viewHeight.toFloat())
            val bufferRect = RectF(
                0.0f,
                0.0f,
                this.previewSize!!.getHeight().toFloat(),
                this.previewSize!!.getWidth().toFloat()
            )
            val centerX = viewRect.centerX()
            val centerY = viewRect.centerY()
            if (1 != rotation && 3 != rotation) {
                if (2 == rotation) {
                    matrix.postRotate(180.0f, centerX, centerY)
                }
            } else {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                val scale = Math.max(
                    viewHeight.toFloat() / this.previewSize!!.getHeight(),
                    viewWidth.toFloat() / this.previewSize!!.getWidth()
                )
                matrix.postScale(scale, scale, centerX, centerY)
                matrix.postRotate(((rotation - 2) * 90f), centerX, centerY)
            }

            this.textureView!!.setTransform(matrix)
        }
    }

    /**
     * Creates the CloseClickListener(this, 1) once and reuses it. It replaces the
     * CloseClickListener(this, 2) that onCreateView put on the shutter button.
     */
    fun setupShutterListener() {
        val listener = this.shutterClickListener ?: CloseClickListener(this, 1)
        this.shutterClickListener = listener
        binding!!.shutterButton.setOnClickListener(listener)
    }

    /**
     * Keeps at most 2 images in flight and delivers them on the background handler. width and
     * height are only used for the preview transform.
     */
    fun setupImageReader(width: Int, height: Int) {
        this.imageReader = ImageReader.newInstance(this.jpegSize!!.getWidth(), this.jpegSize!!.getHeight(), 256, 2)
        this.imageReader!!.setOnImageAvailableListener(imageAvailableListener, this.mNonUiHandler)
        this.configureTransform(width, height)
        // Detaches the surface listener so later surface callbacks do not start this setup again
        // before message 201 is posted.
        this.textureView!!.setSurfaceTextureListener(null)
        this.mNonUiHandler.sendMessage(Message.obtain(this.mNonUiHandler, 201))
    }

    /**
     * With the front lens the preview tap listener is always cleared, whatever listener is passed
     * in.
     */
    fun setTakePhotoListener(listener: ToolbarClickListener?) {
        binding!!.previewWrapper.setOnClickListener(
            if (this.lensFacing != CameraCharacteristics.LENS_FACING_BACK) null else listener
        )
    }

    /**
     * Does nothing unless the holder has a CameraInfo for the current lens. Otherwise it updates
     * the flash button, picks an aspect ratio, preview and JPEG sizes, and replaces the preview
     * TextureView.
     */
    @Suppress("UNCHECKED_CAST")
    fun setupCameraViewByFacing() {
        val mCameraInfo = if (this.lensFacing == CameraCharacteristics.LENS_FACING_BACK) this.mManager.second as CameraInfo? else if (this.lensFacing == CameraCharacteristics.LENS_FACING_FRONT) this.mManager.third as CameraInfo? else null
        if (mCameraInfo != null) {
            binding!!.flashButton.setVisibility(
                if (mCameraInfo.hasFlash) View.VISIBLE else View.GONE
            )
            val metrics = this.mResources.getDisplayMetrics()

            // ratio indices: 0 = 4:3, 1 = 3:2, 2 = 5:3, 3 = 16:9; 4:3 is used whenever the camera supports it
            var ratioIndex = 0
            if (!mCameraInfo.supportsRatio(0)) {
                // Uses the screen height/width ratio only when 4:3 is unsupported. For example,
                // 2340/1080 ≈ 2.17 matches no entry, so the index stays 0 and then falls back to
                // the first supported of 1, 2, 3. If none of them is supported, 0 is kept.
                val ratio = CommonUtil.getScreenHeight(this.mContext) * 1.0f / metrics.widthPixels
                if (kotlin.math.abs(ratio - 1.3333334f) <= 0.001f) {
                    ratioIndex = 0
                } else if (kotlin.math.abs(ratio - 1.5f) <= 0.001f) {
                    ratioIndex = 1
                } else if (kotlin.math.abs(ratio - 1.6666666f) <= 0.001f) {
                    ratioIndex = 2
                } else if (kotlin.math.abs(ratio - 1.7777778f) <= 0.001f) {
                    ratioIndex = 3
                }

                if (!mCameraInfo.supportsRatio(ratioIndex)) {
                    if (mCameraInfo.supportsRatio(1)) {
                        ratioIndex = 1
                    } else if (mCameraInfo.supportsRatio(2)) {
                        ratioIndex = 2
                    } else if (mCameraInfo.supportsRatio(3)) {
                        ratioIndex = 3
                    }
                }
            }

            val screenWidth = metrics.widthPixels
            // Preview height for the chosen ratio at full screen width; for example, width 1080
            // with index 3 gives 1920.
            var screenHeight = metrics.widthPixels * 4 / 3
            when (ratioIndex) {
                3 -> screenHeight = screenWidth * 16 / 9
                2 -> screenHeight = screenWidth * 5 / 3
                1 -> screenHeight = screenWidth * 3 / 2
                0 -> screenHeight = screenWidth * 4 / 3
            }

            val minPreviewWidth = Math.max(screenWidth, screenHeight)
            val minPreviewHeight = Math.min(screenHeight, screenWidth)
            val mPreviewSizes = (mCameraInfo.previewSizeGroups as SparseArray<ArrayList<Size>>).get(ratioIndex)

            // Keeps sizes strictly larger than the screen box in both dimensions, comparing the
            // long side against width. It takes the last match, or the group's first size when
            // nothing matches.
            val bigEnough: MutableList<Size> = ArrayList<Size>()
            for (size in mPreviewSizes) {
                if (size.width > minPreviewWidth && size.height > minPreviewHeight) {
                    bigEnough.add(size)
                }
            }
            this.previewSize = if (bigEnough.size > 0) bigEnough[bigEnough.size - 1] else mPreviewSizes[0]
            this.jpegSize = (mCameraInfo.pictureSizeGroups as SparseArray<ArrayList<Size>>).get(ratioIndex)[0]

            // Drops the previous TextureView so that only one preview surface is ever attached.
            if (binding!!.previewWrapper.childCount > 0) {
                binding!!.previewWrapper.removeAllViews()
            }

            this.textureView = TextureView(this.mContext)
            val layoutParams = RelativeLayout.LayoutParams(metrics.widthPixels, screenHeight)
            // The top margin centers the taller view on a square of screen width. For example,
            // width 1080 at 4:3 gives height 1440 and margin -180 + topOffset.
            layoutParams.setMargins(0, (metrics.widthPixels - screenHeight) / 2 + this.topOffset, 0, 0)
            this.textureView!!.setSurfaceTextureListener(this.surfaceTextureListener)
            binding!!.previewWrapper.addView(this.textureView, layoutParams)
        }
    }

    /**
     * Sends a single request cancelling the autofocus trigger, then resumes the repeating preview.
     * Because previewRequest was built earlier, the cancel trigger is not repeated on every frame.
     */
    fun unlockFocus() {
        try {
            this.previewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            this.previewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
            var session = this.captureSession!!
            val request = this.previewRequestBuilder!!.build()
            session.capture(request, this.captureCallback, this.mNonUiHandler)
            this.mFocusState = 0
            session = this.captureSession!!
            val repeatingRequest = this.previewRequest!!
            session.setRepeatingRequest(repeatingRequest, this.captureCallback, this.mNonUiHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * If data is ready and the camera is closed, it reopens through setupImageReader when the
     * surface exists, or waits for the surface listener. Before data is ready, it posts message
     * 200 once.
     */
    override fun onWindowFocusChanged() {
        if (this.hasDataInit) {

            if (textureView != null && this.cameraDevice == null) {
                if (this.textureView!!.isAvailable()) {
                    val viewWidth = this.textureView!!.getWidth()
                    val viewHeight = this.textureView!!.getHeight()
                    this.setupImageReader(viewWidth, viewHeight)
                } else {
                    this.textureView!!.setSurfaceTextureListener(this.surfaceTextureListener)
                }
            }

        } else if (!this.isDataInitializing) {
            this.isDataInitializing = true
            this.mNonUiHandler.sendMessage(Message.obtain(this.mNonUiHandler, 200))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        this.mResources = context.getResources()
        // The host activity must implement CameraActivityCallback, or this cast throws
        // ClassCastException.
        this.mListener = context as CameraActivityCallback
    }

    /**
     * Stores the default arguments at construction so requireArguments in onCreateView always
     * finds a bundle.
     */
    init {
        val args = Bundle()
        args.putBoolean("isProVersion", false)
        this.setArguments(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        this.binding = CameraPreviewBinding.inflate(inflater, container)
        this.requireArguments().getBoolean("isProVersion", false)
        val metrics = this.mResources.getDisplayMetrics()
        val screenWidth = metrics.widthPixels
        this.topOffset = this.mResources.getDimensionPixelSize(R.dimen.camera_top_offset)
        binding!!.logoView.setImageDrawable(this.logoDrawable)
        val logoHeight = this.mResources.getDimensionPixelSize(R.dimen.camera_logo_size)
        val logoParams = binding!!.logoView.layoutParams as RelativeLayout.LayoutParams
        val freeSpace = screenWidth - logoHeight
        // Centers the logo in a square of screen width. For example, width 1080 and logo 200 give
        // a top margin of 440 + topOffset.
        logoParams.topMargin = freeSpace / 2 + this.topOffset
        binding!!.logoView.setLayoutParams(logoParams)
        val scaledDensity = metrics.scaledDensity
        val guideOffset: Float = this.topOffset.toFloat()
        this.mPhotoGuideLines = PhotoGuideDrawable(scaledDensity, guideOffset)
        binding!!.guideLinesView.setImageDrawable(this.mPhotoGuideLines)
        this.mPhotoGuideLines.mode = 0
        val guideTextHeight = this.mResources.getDimensionPixelSize(R.dimen.camera_guide_text_height)
        val guideTextBottom = this.mResources.getDimensionPixelSize(R.dimen.camera_guide_text_bottom)
        // Puts the guide text just above the bottom of that square. If its bottom would fall
        // within the limit margin of the shutter area, the text is raised to end at that limit
        // instead.
        this.guideTopMargin = screenWidth + this.topOffset - guideTextHeight - guideTextBottom
        val bottomY = screenWidth + this.topOffset - guideTextBottom
        val height = metrics.heightPixels
        val availableHeight = height - this.mResources.getDimensionPixelSize(R.dimen.camera_shutter_area_height)
        val guideLimit = availableHeight - this.mResources.getDimensionPixelSize(R.dimen.camera_guide_limit_margin)
        if (bottomY > guideLimit) {
            this.guideTopMargin = guideLimit - guideTextHeight - guideTextBottom
        }

        this.mIcGridLines = GridLinesDrawable()
        this.mIcGridLines.innerScale.set(0.95f)
        this.mIcGridLines.outerScale.set(0.95f)
        binding!!.gridButton.setImageDrawable(this.mIcGridLines)
        binding!!.gridButton.setOnClickListener(ToolbarClickListener(this, 2))
        binding!!.modeButton.setImageDrawable(
            AdsDrawable(
                ModeIconDrawable(0, 1),
                ModeIconDrawable(1, 1),
                ModeIconDrawable(0, 1),
                1.0f, 1.5f, 1.0f
            )
        )
        binding!!.modeButton.setOnClickListener(ToolbarClickListener(this, 3))
        binding!!.shutterButton.setImageDrawable(
            AdsDrawable(
                ShutterIconDrawable(0),
                ShutterIconDrawable(1),
                ShutterIconDrawable(0),
                1.0f,
                0.8f,
                1.0f
            )
        )
        binding!!.shutterButton.setOnClickListener(CloseClickListener(this, 2))
        // Loads a font from the app's assets. If the package lookup fails, it falls back to bold
        // italic sans-serif at 18sp instead of 23sp.
        try {
            val packageManager = this.mContext.getPackageManager()
            val appResources = packageManager.getResourcesForApplication(this.mContext.getPackageName())
            val typeface = Typeface.createFromAsset(
                appResources.getAssets(),
                "fonts" + File.separator + "Pusab.otf")
            this.binding!!.modeDetectText.setTypeface(typeface)
            this.binding!!.modeDetectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            val fallbackTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
            this.binding!!.modeDetectText.setTypeface(fallbackTypeface)
            this.binding!!.modeDetectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F)
        }

        val flashParams = this.binding!!.flashButton.layoutParams as RelativeLayout.LayoutParams
        flashParams.topMargin = this.guideTopMargin
        this.binding!!.flashButton.setLayoutParams(flashParams)
        this.binding!!.flashButton.setBackground(GlyphIcon(1996488704, 2))
        this.flashIconDrawable = FlashIconDrawable()
        this.flashIconDrawable.innerScale.set(0.8f)
        this.flashIconDrawable.outerScale.set(0.8f)
        this.flashIconDrawable.centerScale.set(0.8f)
        this.binding!!.flashButton.setImageDrawable(this.flashIconDrawable)
        // set initial mode
        this.binding!!.flashButton.setImageLevel(0)
        this.aeMode = CaptureRequest.CONTROL_AE_MODE_ON
        this.binding!!.flashButton.setOnClickListener(CloseClickListener(this, 0))
        this.captureButtonDrawable.radiusFraction = 0.88F
        this.binding!!.captureButton.setImageDrawable(this.captureButtonDrawable)
        this.binding!!.captureButton.setOnClickListener(ToolbarClickListener(this, 0))
        this.binding!!.zoomButton.setImageDrawable(this.zoomDrawable)
        this.binding!!.zoomButton.setOnClickListener(ToolbarClickListener(this, 1))
        val switchCameraButton = this.binding!!.switchCameraButton
        val rotateDrawable = ShutterBackgroundDrawable(1)
        switchCameraButton.setBackground(rotateDrawable)
        // Resets both flags so a newly created view posts message 200 again on its first focus
        // change.
        this.isDataInitializing = false
        this.hasDataInit = false
        this.mUiHandler = CameraHandler(this)
        // A new HandlerThread is started for each view. onDestroyView quits its looper.
        val cameraThread = HandlerThread("CameraPreview23Fragment")
        cameraThread.start()
        this.mNonUiHandler = CameraHandler(this, cameraThread.looper)
        this.isHandlerReady = true
        val ctx = this.mContext
        // Double-checked creation of the shared holder. The holder created first keeps this
        // fragment's context as first.
        if (ResourceHolder.instance == null) {
            // The holder is checked again under the class lock, so two fragments racing here share
            // one instance.
            synchronized(ResourceHolder::class.java) {
                val holder: ResourceHolder
                if (ResourceHolder.instance != null) {
                    holder = ResourceHolder.instance!!
                } else {
                    holder = ResourceHolder()
                    holder.first = ctx
                }

                ResourceHolder.instance = holder
            }
        }

        // setupCameraViewByFacing later reads second and third from this shared holder.
        this.mManager = ResourceHolder.instance!!
        return this.binding!!.root
    }

    override fun onDestroyView() {
        if (this.isHandlerReady) {
            // Quitting the looper ends the background thread started in onCreateView. Messages
            // still queued there are not run.
            this.mNonUiHandler.getLooper().quit()
        }

        if (this.getView() != null) {
            // reading the manager fails fast if the view was created without one
            this.mManager
            // Clearing the shared holder makes the next onCreateView build a fresh one with its
            // own context.
            ResourceHolder.instance = null
        }

        this.binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Maps each Surface rotation constant to the degrees passed as JPEG_ORIENTATION in
         * captureStillPicture.
         */
        private val SENSOR_ROTATION_MAP = SparseIntArray()

        init {
            SENSOR_ROTATION_MAP.append(Surface.ROTATION_0, 0)
            SENSOR_ROTATION_MAP.append(Surface.ROTATION_90, 90)
            SENSOR_ROTATION_MAP.append(Surface.ROTATION_180, 270)
            SENSOR_ROTATION_MAP.append(Surface.ROTATION_270, 180)
        }
    }
}
