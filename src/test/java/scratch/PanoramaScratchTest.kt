package scratch

import android.opengl.GLSurfaceView
import androidx.activity.ComponentActivity
import app.navigation.LifecycleEventDispatcher
import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGLSurfaceView

@Implements(GLSurfaceView::class)
class RecordingGLSurfaceView : ShadowGLSurfaceView() {
    val calls = mutableListOf<String>()
    @Implementation override fun onPause() { calls += "pause" }
    @Implementation override fun onResume() { calls += "resume" }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGLSurfaceView::class], application = android.app.Application::class)
class PanoramaScratchTest {
    @Test fun view() {
        val c = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val a = c.get()
        val v = Panorama360GLSurfaceView(a)
        a.setContentView(v)
        a.lifecycle.addObserver(LifecycleEventDispatcher(v, 0))
        c.pause().stop()
        c.start().resume()
        val s = Shadow.extract<RecordingGLSurfaceView>(v)
        assertEquals(listOf("resume", "pause", "resume"), s.calls)
        val d = shadowOf(v.scaleDetector)
        d.setScaleFactor(4f)
        d.listener.onScale(v.scaleDetector)
        assertEquals(2.5f, v.renderer.zoom)
        c.pause().stop().destroy()
    }
}
