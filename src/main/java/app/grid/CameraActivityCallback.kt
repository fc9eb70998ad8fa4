package app.grid

/** Host of the camera preview fragments; they cast their context to it on attach. */
interface CameraActivityCallback
