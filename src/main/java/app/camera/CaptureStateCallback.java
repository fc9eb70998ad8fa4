/*
 * Drives the still-capture sequence as a state machine held in preview.mFocusState, which this
 * callback both reads and advances. Every partial and completed capture result goes through
 * processResult, so a state can advance on whichever result arrives first. States 1 to 3 wait for
 * auto-focus, run auto-exposure precapture metering if needed, and finish by setting state 4 and
 * calling captureStillPicture. State 5 reports a focus-only result through message 107 and then
 * calls unlockFocus. States the switch does not list, 4 among them, ignore results.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Message;

/**
 * A [CameraCaptureSession.CaptureCallback] that handles events related to JPEG capture.
 */
public final class CaptureStateCallback extends CameraCaptureSession.CaptureCallback {

    public final CameraPreviewFragment preview;

    public CaptureStateCallback(CameraPreviewFragment preview) {
        this.preview = preview;
    }

    public final void processResult(CaptureResult result) {
        switch (preview.mFocusState) {
            case 1: // Focus is set, waiting for AF state
                // An AF state outside the four settled ones listed, such as an active scan,
                // changes nothing, so state 1 waits for a later result.
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                // A null AF state means the result reports no auto-focus state, so the picture is
                // taken without waiting.
                if (afState == null) {
                    preview.mFocusState = 4;
                    preview.captureStillPicture();
                } else if (
                    CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED == afState ||
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED == afState
                )
                {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // When exposure has already converged, or no AE state is reported, precapture
                    // metering is skipped.
                    if (aeState == null ||
                        aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED)
                    {
                        preview.mFocusState = 4;
                        preview.captureStillPicture();
                    } else {
                        try {
                            // CONTROL_AE_PRECAPTURE_TRIGGER_START triggers the precapture metering sequence
                            preview.previewRequestBuilder.set(
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                            );
                            // State 2 is set before the trigger request is sent, so results for
                            // that request are matched against the precapture wait rather than
                            // against state 1.
                            preview.mFocusState = 2;
                            // This is a one-shot request sent with preview.captureCallback on the
                            // non-UI handler; the trigger value stays set in previewRequestBuilder
                            // afterwards.
                            preview.captureSession.capture(
                                preview.previewRequestBuilder.build(),
                                preview.captureCallback,
                                preview.mNonUiHandler
                            );
                        } catch (CameraAccessException e) {
                            // The exception is logged and the picture is taken at once so the
                            // flow does not wait forever in state 2.
                            e.printStackTrace();
                            preview.mFocusState = 4;
                            preview.captureStillPicture();
                        }
                    }
                }
                break;
            case 2: // Waiting for AE state to be PRECAPTURE
                // afState holds the AE state here. PRECAPTURE or FLASH_REQUIRED shows the trigger
                // took effect, and a null state moves on so the sequence does not stall.
                afState = result.get(CaptureResult.CONTROL_AE_STATE);
                if (afState == null ||
                    afState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    afState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                )
                {
                    preview.mFocusState = 3;
                }
                break;
            case 3: // Waiting for AE state to be !PRECAPTURE
                afState = result.get(CaptureResult.CONTROL_AE_STATE);
                // The picture is taken once metering has left PRECAPTURE, for example when AE
                // reports CONVERGED; a null AE state also ends the wait.
                if (afState == null ||
                    afState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                ) {
                    preview.mFocusState = 4;
                    preview.captureStillPicture();
                }
                break;
            case 5: // Waiting for the focus result
                afState = result.get(CaptureResult.CONTROL_AF_STATE);
                // A null AF state, or one not listed below, leaves state 5 unchanged until a later
                // result reports a settled focus.
                if (afState == null) {
                    // Do nothing
                } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED == afState
                ) {
                    // Message 107 carries true for a locked or passive focus and false for an
                    // unfocused one. unlockFocus follows in both cases.
                    preview.mUiHandler.sendMessage(
                        Message.obtain(preview.mUiHandler, 107, true)
                    );
                    preview.unlockFocus();
                } else if (CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED == afState
                ) {
                    preview.mUiHandler.sendMessage(
                        Message.obtain(preview.mUiHandler, 107, false)
                    );
                    preview.unlockFocus();
                }
                break;
        }
    }

    @Override
    public final void onCaptureProgressed(
        CameraCaptureSession session,
        CaptureRequest request,
        CaptureResult partialResult
    ) {
        super.onCaptureProgressed(session, request, partialResult);
        processResult(partialResult);
    }

    @Override
    public final void onCaptureCompleted(
        CameraCaptureSession session,
        CaptureRequest request,
        TotalCaptureResult result
    ) {
        super.onCaptureCompleted(session, request, result);
        processResult(result);
    }
}
