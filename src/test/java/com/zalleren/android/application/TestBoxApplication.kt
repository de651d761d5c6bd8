package com.zalleren.android.application

import android.os.FileObserver
import io.sentry.Sentry
import com.zalleren.android.common.router.LitbRouter
import io.sentry.android.core.EnvelopeFileObserverIntegration
import org.greenrobot.eventbus.EventBus
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Method
import java.nio.file.WatchService

/**
 * Robolectric's test application (it takes "Test" + the manifest's application class): BoxApplication as it
 * starts. After each test it shuts Sentry down and closes the watch service behind Sentry's outbox observer:
 * Robolectric's FileObserver never closes it, and each one holds one of the user's 128 inotify instances
 * for the rest of the run, so a run of more tests than that would fail. It also takes the router off the
 * process-wide EventBus, which the next test's application registers again.
 */
class TestBoxApplication : BoxApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        if (EventBus.getDefault().isRegistered(LitbRouter)) EventBus.getDefault().unregister(LitbRouter)
        val observerField = EnvelopeFileObserverIntegration::class.java.getDeclaredField("observer").apply { isAccessible = true }
        val observers = Sentry.getCurrentHub().options.integrations
            .filterIsInstance<EnvelopeFileObserverIntegration>()
            .mapNotNull { observerField.get(it) as FileObserver? }
        Sentry.close()
        for (observer in observers) {
            val shadow: Any = Shadow.extract(observer)
            val watchService = shadow.javaClass.getDeclaredField("watchService").apply { isAccessible = true }
            (watchService.get(shadow) as WatchService).close()
        }
    }
}
