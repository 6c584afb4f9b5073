// Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served by the registry here).
// This build has no camera backend: the provider resolves at once and bindToLifecycle throws,
// which the scanner reports as "Error starting camera".
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() {

    /** The already-completed future that getInstance hands back. */
    class ProviderFuture internal constructor(private val provider: ProcessCameraProvider) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get(): ProcessCameraProvider = provider
    }

    fun unbindAll() = Unit

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera =
        throw IllegalStateException("No camera available")

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ProviderFuture(ProcessCameraProvider())
    }
}
