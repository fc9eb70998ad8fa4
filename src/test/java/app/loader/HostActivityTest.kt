package app.loader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

	class PickerLike : HostActivity() {
		var received: Pair<Int, ActivityResult>? = null
		override fun onActivityResult2(requestCode: Int, result: ActivityResult) {
			received = requestCode to result
		}
	}

	class EditorLike : ProActivity() {
		var received: Pair<Int, ActivityResult>? = null
		override fun onActivityResult(requestCode: Int, result: ActivityResult) {
			received = requestCode to result
		}
	}

	@Test
	fun resultOfAChildActivityReachesTheHookWithItsRequestCode() {
		val activity = Robolectric.buildActivity(PickerLike::class.java).setup().get()
		val request = Intent("com.fenleza.pinstaphoto.ui.pinstaphoto")
		activity.startActivityForCode(100, request)

		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(100, started.requestCode)
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("CommonExtraName_isPro", true))

		val (code, result) = activity.received!!
		assertEquals(100, code)
		assertEquals(Activity.RESULT_OK, result.resultCode)
		assertTrue(result.data!!.getBooleanExtra("CommonExtraName_isPro", false))
	}

	@Test
	fun proScreenIsNotProUntilBillingSaysSoAndWorkWaitsForReady() {
		val activity = Robolectric.buildActivity(EditorLike::class.java).setup().get()
		assertFalse(activity.isPro())

		var ran = 0
		activity.runOnReady { ran++ }
		assertEquals(0, ran)
		assertTrue(activity.isStartPending)

		synchronized(ProActivity::class.java) { activity.isReady = true }
		activity.startPending()
		assertEquals(1, ran)
		activity.runOnReady { ran++ }
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(2, ran)

		activity.launchForResult(106, Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
		val started = shadowOf(activity).nextStartedActivityForResult
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
		assertEquals(106, activity.received!!.first)
		assertNull(activity.received!!.second.data)
	}
}
