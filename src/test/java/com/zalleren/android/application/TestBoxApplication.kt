package com.zalleren.android.application

import android.os.FileObserver
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FacebookInitProvider
import io.sentry.Sentry
import com.zalleren.android.common.router.LitbRouter
import io.sentry.android.core.EnvelopeFileObserverIntegration
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Method
import java.nio.file.WatchService

/**
 * Robolectric's test application (it takes "Test" + the manifest's application class): BoxApplication as it
 * starts. After each test it shuts Sentry down and closes the watch service behind Sentry's outbox observer:
 * Robolectric's FileObserver never closes it, and each one holds one of the user's 128 inotify instances
 * for the rest of the run, so a run of more tests than that would fail. It also takes the router off the
 * process-wide EventBus, which the next test's application registers again, and clears the throttled taps'
 * shared last-tap time.
 * Android starts the manifest's content providers with the application, Robolectric does not: before each test
 * it starts the Facebook SDK's FacebookInitProvider, which reads the manifest's app id. In this host the SDK
 * starts with auto-init and automatic events off and sends its app events only on an explicit flush, so it
 * contacts no host of its own.
 */
class TestBoxApplication : BoxApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$packageName.FacebookInitProvider")
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        // The throttled taps share one static last-tap time, and each test's clock starts again at zero,
        // so the next test's first taps would be refused.
        Class.forName("com.zalleren.android.extensions.ViewExtensionsKt").getDeclaredField("lastTime")
            .apply { isAccessible = true }.setLong(null, 0L)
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
