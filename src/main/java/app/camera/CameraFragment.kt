/*
 * Runs the camera preview screen and ties the view lifecycle to a shared CameraManager2 singleton.
 * onCreateView reads the display rotation, starts a background looper for the dispatch handler,
 * obtains or creates the manager, registers this fragment's exposure listener as the manager's
 * current callback, then sizes and wires the preview controls. onResume enables an orientation
 * listener; onPause detaches the preview, releases the camera and posts message 220 to the UI
 * handler; onDestroyView quits both loopers and clears the singleton so the next view creation
 * builds a new manager. Window focus changes post message 100 or 101 to the manager's handler, and
 * takePicture applies the flash mode before starting capture. Reads and writes of the manager's
 * camera, callbacks and rotation are synchronized on the CameraManager2 class object.
 */
package app.camera

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.sheets.BaseFragment
import app.databinding.CameraPreviewBinding
import app.grid.CameraActivityCallback
import app.grid.CameraFragmentListener
import app.grid.CameraPreviewView
import app.icon.ShutterBackgroundDrawable
import app.icons3.AdsDrawable
import app.icons3.FlashIconDrawable
import app.icons3.GridLinesDrawable
import app.icons3.ModeIconDrawable
import app.icons3.PhotoGuideDrawable
import app.icons3.ShutterIconDrawable
import app.icons3.SpinnerIcon
import app.icons3.SwitchCameraDrawable
import app.log.Logger2
import app.photo.CameraManager2
import app.shape.GlyphIcon
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import java.io.File
import com.fenleza.pinstaphoto.R

/** Camera Preview Fragment  */
class CameraFragment : BaseFragment(), CameraFragmentListener {

    companion object {
        /** Round device rotation to the nearest 90 */
        @JvmStatic fun roundOrientation(fragment: CameraFragment, orientation: Int): Int {
            // Each 90-degree band is centred on its target: 316..360 and 0..45 give 0, 46..135
            // give 90, 136..225 give 180, 226..315 give 270. For example 130 gives 90 and 140
            // gives 180; any value outside 0..360, such as a negative one, falls through to 0.
            return if (orientation in 316..360 || orientation in 0..45)
                0
            else if (orientation in 46..135)
                90
            else if (orientation in 136..225)
                180
            else if (orientation in 226..315)
                270
            else 0
        }
    }

    @JvmField var binding: CameraPreviewBinding? = null

    /** Device rotation */
    @JvmField var displayRotation: Int = 0
    /**
     * Set in onCreateView from displayRotation and copied into the manager's displayRotation; an
     * unrecognised rotation keeps the previous value, 0 at first.
     */
    @JvmField var displayOrientation: Int = 0     // 0, 90, 180 or 270

    /** Preview elements */
    @JvmField var cameraView: CameraPreviewView? = null
    @JvmField var mTv2PreviewImage : ImageView? = null
    lateinit var mPhotoGuideLines: PhotoGuideDrawable
    @JvmField var previewWidth : Int = 0
    /**
     * Top margin of the switch-camera button, computed in onCreateView from the screen width,
     * statusBarOffset and two guide-text dimensions.
     */
    @JvmField var controlsMarginTop = 0
    /**
     * Read from the camera_top_offset dimension and added to the flash icon margin, the guide
     * lines and controlsMarginTop.
     */
    @JvmField var statusBarOffset = 0

    /** Buttons & Switches */
    @JvmField var flashModeState = 0
    /**
     * takePicture copies this value into flashModeState before capturing.
     */
    @JvmField var savedFlashMode = 0
    /**
     * Shown in flashModeImage; onPause turns its dots off and redraws it.
     */
    @JvmField val flashDrawable = SpinnerIcon()
    @JvmField val switchCameraDrawable = SwitchCameraDrawable()
    @JvmField val overlayDrawable = AdsDrawable(FlashIconDrawable(-1, 0), FlashIconDrawable(-1, 0),
        FlashIconDrawable(-1, 0), 1.0f, 0.85f, 1.0f)
    @JvmField var combinedDrawable: AdsDrawable? = null
    /**
     * Given radiusFraction 0.88 and shown on flashOverlay, whose clicks go to PreviewClickHandler
     * code 3.
     */
    @JvmField val gridDrawable = ShutterBackgroundDrawable(2)
    /**
     * Scaled to 0.95 inside and outside and shown on captureBtn.
     */
    @JvmField val shutterDrawable = GridLinesDrawable()
    /**
     * Created lazily by setupFlashClick with code 2, so repeated calls attach the same instance to
     * controlButton.
     */
    @JvmField var captureClickListener: ControlClickListener? = null

    /** Backup pictures */
    @JvmField var pictureData: ByteArray? = null

    /** Handlers */
    lateinit var mUiHandler: CameraPreviewHandler
    /**
     * Bound to the looper of the CAMERA_HANDLER thread started in onCreateView; onDestroyView
     * quits that looper.
     */
    lateinit var mNonUiHandler: DispatchHandler
    /**
     * Created on the first onResume and reused, enabled on resume and disabled on pause.
     */
    @JvmField var orientationListener: DeviceOrientationListener? = null

    /** Flag indicates whether the activity is alive and active */
    @JvmField var isActivityAlive: Boolean = false
    @JvmField var isPaused: Boolean = false
    /**
     * Set when a focus change posts message 100, so later focus changes do not post it again while
     * the flag stays set; onCreateView resets it.
     */
    @JvmField var isFocusPending: Boolean = false

    /**
     * The process-wide CameraManager2.instance captured in onCreateView; onDestroyView releases it
     * and nulls the singleton.
     */
    lateinit var mManager: CameraManager2

    @JvmField var sensorListener: StabilityDetector? = null
    /**
     * onPause unregisters sensorListener only when both this and the listener are non-null.
     */
    @JvmField var sensorManager: SensorManager? = null

    /** Callbacks  */
    @JvmField val shutterCallback = ShutterListener()
    /**
     * takePicture passes shutterCallback, rawCallback, postViewCallback and jpegCallback to the
     * camera in that order; the two PictureDataLogger instances differ only by their argument, 1
     * for raw and 0 for postview.
     */
    @JvmField val jpegCallback = JpegPictureCallback(this)
    @JvmField val postViewCallback = PictureDataLogger(0)
    @JvmField val rawCallback = PictureDataLogger(1)
    @JvmField val autoFocusCallback = AutoFocusListener(this)

    /** Context and Resources  */
    lateinit var mContext: Context
    lateinit var mResources: Resources
    /**
     * onAttach casts the host context to this type, so a host that does not implement it throws
     * ClassCastException on attach.
     */
    lateinit var mListener: CameraActivityCallback

    /**
     * Guards the teardown in onPause and onDestroyView so the lateinit handlers and manager are
     * touched only after onCreateView has set them.
     */
    @JvmField var isViewCreated: Boolean = false

    init {
        // Set in the constructor so requireArguments in onCreateView finds a bundle instead of
        // throwing.
        val args = Bundle()
        args.putBoolean("isProVersion", false)
        arguments = args
    }

    @JvmField val backClickListener: PreviewClickHandler = PreviewClickHandler(this, 0)

    /** Android Lifecycle Override */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mResources = context.resources
        mListener = context as CameraActivityCallback
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {

        binding = CameraPreviewBinding.inflate(inflater, parent)

        requireArguments().getBoolean("isProVersion", false)

        var display: Display? = null

        // Activity.display is used from API 30; older versions fall back to the deprecated default
        // display, and a null display gives rotation 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            display = requireActivity().display
        } else {
            @Suppress("DEPRECATION")
            display = requireActivity().windowManager.defaultDisplay
        }
        displayRotation = display?.rotation ?: 0

        // Converts the Surface constant to degrees, for example ROTATION_90 to 90.
        displayOrientation = when (displayRotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> displayOrientation
        }

        // Initialize the main(UI) and nonUi handlers
        mUiHandler = CameraPreviewHandler(this)

        // The thread must be started before its looper is read; it lives until onDestroyView quits
        // the looper.
        val handlerThread = HandlerThread("CAMERA_HANDLER")
        handlerThread.start()

        val looper: Looper = handlerThread.looper
        mNonUiHandler = DispatchHandler(this@CameraFragment, looper, 0)

        // Setup CameraManager singleton and listener
        val context = mContext
        // The first check skips the lock when a manager exists; the elvis inside the lock ensures
        // only one manager is built if two threads race here.
        if (CameraManager2.instance == null) {
            synchronized(CameraManager2::class.java) {
                CameraManager2.instance = CameraManager2.instance ?: CameraManager2(context)
            }
        }
        val cm = CameraManager2.instance!!
        mManager = cm
        val orientation = displayOrientation
        synchronized(CameraManager2::class.java) {
            cm.displayRotation = orientation
        }
        val manager = mManager
        val exposureListener = ExposureLockNotifier(this)
        // Removes the listener recorded by an earlier view before adding this one, so a recreated
        // view does not leave its predecessor's listener registered through this path.
        synchronized(CameraManager2::class.java) {
            val current = manager.callback
            if (current != null) {
                manager.callbacks.remove(current)
            }
            manager.callbacks.add(exposureListener)
            manager.callback = exposureListener
        }

        // Setup the preview layouts to respect the screen width
        val displayMetrics = mResources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        statusBarOffset = mResources.getDimensionPixelSize(R.dimen.camera_top_offset)

        binding!!.flashModeImage.setImageDrawable(flashDrawable)
        val flashIconWidth = mResources.getDimensionPixelSize(R.dimen.camera_logo_size)
        val flashParams = binding!!.flashModeImage.layoutParams as RelativeLayout.LayoutParams
        // Centres the flash icon in a square as tall as the screen width, below the offset: width
        // 1080, icon 120 and offset 60 give (1080 - 120) / 2 + 60 = 540.
        flashParams.topMargin = (widthPixels - flashIconWidth) / 2 + statusBarOffset
        binding!!.flashModeImage.layoutParams = flashParams

        val scaledDensity = displayMetrics.scaledDensity
        mPhotoGuideLines = PhotoGuideDrawable(scaledDensity, statusBarOffset.toFloat())
        binding!!.guideLinesImage.setImageDrawable(mPhotoGuideLines)
        mPhotoGuideLines.mode = 0

        val xMargin = mResources.getDimensionPixelSize(R.dimen.camera_guide_text_height)
        val yMargin = mResources.getDimensionPixelSize(R.dimen.camera_guide_text_bottom)
        // Places the controls at the bottom of the square preview: offset 60, width 1080, text
        // height 40 and bottom 20 give 60 + 1080 - 40 - 20 = 1080.
        controlsMarginTop = statusBarOffset + widthPixels - xMargin - yMargin

        // Setup Shutter Button, Mode Button and Control Button
        shutterDrawable.innerScale.set(0.95f)
        shutterDrawable.outerScale.set(0.95f)
        binding!!.captureBtn.setImageDrawable(shutterDrawable)
        // PreviewClickHandler codes here are 1 capture, 2 mode, 3 flashOverlay and 4 overlay;
        // ControlClickListener uses 3 for controlButton and 1 for switchCameraView, and
        // setupFlashClick later swaps controlButton to code 2.
        binding!!.captureBtn.setOnClickListener(PreviewClickHandler(this, 1))

        binding!!.modeButton.setImageDrawable(
            AdsDrawable(ModeIconDrawable(0, 1), ModeIconDrawable(1, 1),
                ModeIconDrawable(0, 1), 1f, 1.5f, 1f))
        binding!!.modeButton.setOnClickListener(PreviewClickHandler(this, 2))

        binding!!.controlButton.setImageDrawable(
            AdsDrawable(ShutterIconDrawable(0), ShutterIconDrawable(1),
                ShutterIconDrawable(0), 1f, 0.8f, 1f))
        binding!!.controlButton.setOnClickListener(ControlClickListener(this, 3))

        // Loads fonts/Pusab.otf from this package's own assets at 23sp; if the package's resources
        // cannot be found, bold italic sans-serif at 18sp is used instead.
        try {
            val application = mContext.packageManager.getResourcesForApplication(mContext.packageName)
            val typeface = Typeface.createFromAsset(application.assets, "fonts" + File.separator.toString() + "Pusab.otf")
            binding!!.flashText.typeface = typeface
            binding!!.flashText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            val typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
            binding!!.flashText.typeface = typeface
            binding!!.flashText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }

        val switchParams = binding!!.switchCameraView.layoutParams as RelativeLayout.LayoutParams
        switchParams.topMargin = controlsMarginTop
        binding!!.switchCameraView.layoutParams = switchParams
        binding!!.switchCameraView.background = GlyphIcon(0x77000000, 2)
        switchCameraDrawable.innerScale.set(0.8f)
        switchCameraDrawable.outerScale.set(0.8f)
        switchCameraDrawable.centerScale.set(0.8f)
        binding!!.switchCameraView.setImageDrawable(switchCameraDrawable)
        binding!!.switchCameraView.setOnClickListener(ControlClickListener(this, 1))

        gridDrawable.radiusFraction = 0.88f
        binding!!.flashOverlay.setImageDrawable(gridDrawable)
        binding!!.flashOverlay.setOnClickListener(PreviewClickHandler(this, 3))

        binding!!.overlayButton.setImageDrawable(overlayDrawable)
        binding!!.overlayButton.setOnClickListener(PreviewClickHandler(this, 4))

        // Set the background of the side bar
        binding!!.sideIconsBar.background = ShutterBackgroundDrawable(1)

        // Reset here because the same fragment instance can create its view more than once.
        isFocusPending = false
        isPaused = false
        isViewCreated = true

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        isActivityAlive = true

        orientationListener =
            if (orientationListener == null)
                DeviceOrientationListener(this, mContext)
            else
                orientationListener
        orientationListener!!.enable()
    }

    override fun onPause() {

        // Unregister the sensor listener
        if (sensorManager != null && sensorListener != null) {
            sensorManager!!.unregisterListener(sensorListener)
        }

        isActivityAlive = false

        // The preview is detached from the camera before being removed from the layout; any
        // exception is printed and ignored so the rest of onPause still runs.
        try {
            if (cameraView != null) {
                cameraView!!.setCamera(null)
                binding!!.previewLayout.removeView(cameraView)
                cameraView = null
            }
        } catch (err:Exception) {
            err.printStackTrace()
        }

        if (orientationListener != null) {
            orientationListener!!.disable()
        }

        flashDrawable.drawDots = false
        flashDrawable.invalidateSelf()

        if (isViewCreated) {
            binding!!.previewLayout.setOnClickListener(null)

            mManager.releaseCamera()
            val handler = mUiHandler
            // Sent to the front of the queue so message 220 is handled before any messages already
            // waiting; isRunning is then cleared.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 220))
            mUiHandler.isRunning = false
        }
        super.onPause()
    }

    override fun onDestroyView() {
        if (pictureData != null) {
            pictureData = null
        }

        // Order matters: quit the dispatch looper, release the camera, clear callbacks, mark the
        // manager's handler released under the lock before quitting its looper, and only then drop
        // the singleton so the next onCreateView creates a new manager.
        if (isViewCreated) {
            // Teardown the handlers
            mNonUiHandler.looper.quit()

            // Release the camera and drop the singleton
            val cm = mManager
            cm.releaseCamera()
            cm.callbacks.clear()
            val handler = cm.handler
            synchronized(CameraManager2::class.java) {
                handler.released = true
            }
            cm.handler.looper.quit()
            CameraManager2.instance = null
        }

        // Any binding!! access after this point throws.
        binding = null
        super.onDestroyView()
    }

    override fun onWindowFocusChanged() {

        Logger2.log("Fragment22.onWindowFocusChanged()... mIsActivityAlive = ", "log", isActivityAlive)

        // When not paused, message 100 is posted once while isFocusPending is set; when paused,
        // message 101 is posted only if no camera is open, read under the lock.
        if (!isPaused) {
            if (!isFocusPending) {
                isFocusPending = true
                val handler = mManager.handler
                handler.sendMessage(Message.obtain(handler, 100))
            }
        } else {
            val cm = mManager
            val camera = synchronized(CameraManager2::class.java) {
                cm.camera
            }
            if (camera == null) {
                val handler = mManager.handler
                handler.sendMessage(Message.obtain(handler, 101))
            }
        }
    }

    /** Control Click Handler  */
    fun setupFlashClick() {
        if (captureClickListener == null) {
            captureClickListener = ControlClickListener(this, 2)
        }
        binding!!.controlButton.setOnClickListener(captureClickListener)
    }

    // Save our camera settings and take the picture
    fun takePicture() {
        // Removes the preview tap listener so a tap cannot act on the preview while a capture is
        // in progress.
        binding!!.previewLayout.setOnClickListener(null)
        flashModeState = savedFlashMode
        (mListener as CameraPreviewActivityKt).onTakingPicture()

        // Apply the selected flash mode to the camera
        val manager = mManager
        // Manager flash modes 0, 1 and 2 map to off, on and auto; any other value leaves the
        // camera's current flash mode unchanged.
        synchronized(CameraManager2::class.java) {
            val camera = manager.camera
            if (camera != null) {
                val parameters = camera.parameters
                when (manager.flashMode) {
                    0 -> parameters.flashMode = "off"
                    1 -> parameters.flashMode = "on"
                    2 -> parameters.flashMode = "auto"
                }
                try {
                    manager.camera!!.parameters = parameters
                } catch (e: Exception) {
                    // The camera may reject the parameters; take the picture anyway
                }
            }
        }

        // If the camera was released in the meantime the safe call skips the capture and none of
        // the callbacks run.
        val captureManager = mManager
        synchronized(CameraManager2::class.java) {
            captureManager.camera?.takePicture(shutterCallback, rawCallback, postViewCallback, jpegCallback)
        }
    }
}
