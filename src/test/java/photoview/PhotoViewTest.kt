/*
 * Lays out a PhotoView holding a 100 by 50 bitmap in a 200 by 200 box and sends it synthetic taps.
 * tap() sends a down and an up, then idles the main looper past the double-tap timeout, so the
 * single tap is confirmed and the listeners run before the assertions.
 */
package photoview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The gallery closes on a tap on the photo or beside it; each goes to its own listener.
@RunWith(RobolectricTestRunner::class)
class PhotoViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun tap(view: PhotoView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Down and up share one downTime, and the up comes 10 ms later, short enough to count as a
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
    }

    @Test
    fun tapOnThePhotoGivesItsPlaceInThePhotoAndTapBesideGoesToTheView() {
        val view = PhotoView(context)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)))
        view.layout(0, 0, 200, 200)
        var photoTap: Pair<Float, Float>? = null
        var viewTap: Pair<Float, Float>? = null
        view.setOnPhotoTapListener { _, x, y -> photoTap = x to y }
        view.setOnViewTapListener { _, x, y -> viewTap = x to y }

        // Fitted: 200 x 100, centred, so the photo spans y 50..150.
        tap(view, 150f, 100f)
        // x: 150 of 200 is 0.75. y: 100 is 50 into the 50..150 band of height 100, which gives
        // 0.5.
        assertEquals(0.75f to 0.5f, photoTap)
        assertNull(viewTap)

        photoTap = null
        tap(view, 100f, 20f)
        assertNull(photoTap)
        // The tap at y 20 is above the photo's top at 50, so only the view listener fires, with
        // raw view coordinates.
        assertEquals(100f to 20f, viewTap)
    }
}
