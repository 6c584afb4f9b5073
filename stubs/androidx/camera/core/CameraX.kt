// Stand-in for CameraX core (androidx.camera, not served by the registry here): the use cases and
// image types the card scanner names. No camera is ever bound (see ProcessCameraProvider).
package androidx.camera.core

import android.view.Surface
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_BACK = 1
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}

abstract class UseCase

interface Camera

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        /**
         * Takes a Surface, which may be null, where CameraX passes a SurfaceRequest to be
         * fulfilled. setSurfaceProvider only stores the provider, so it is never called.
         */
        fun onSurfaceRequested(surface: Surface?)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

interface ImageProxy : AutoCloseable {
    interface PlaneProxy {
        val buffer: ByteBuffer
    }

    val planes: Array<PlaneProxy>
    val width: Int
    val height: Int
}

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    var analyzer: Analyzer? = null
        private set
    var executor: Executor? = null
        private set

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    class Builder {
        fun build() = ImageAnalysis()
    }
}
