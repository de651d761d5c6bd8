package com.zalleren.android.ui.activity

import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command (README, "Start": mvn -B -Pstart test): starts the program in its host as
 * the launcher does, against the backend stand-in on 127.0.0.1, and prints what each screen shows
 * — the splash, then the root screen and each of its tabs — saving screenshots under
 * target/start/ where Robolectric can draw them. Not a test (surefire's default run skips it).
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    @Test
    fun start() {
        StartChain.startBackend()
        println("backend stand-in: http://" + standin.backend.BackendServer.hostSetting())
        val launcher = StartChain.launcherIntent()
        println("launcher intent: " + launcher.component?.className)
        if (StartChain.activityClass(launcher) == null) {
            fail("The launcher activity ${launcher.component?.className} is not in the build yet (build-excludes.txt)")
        }
        val splash = StartChain.launch(launcher)
        show("splash", splash)
        val next = StartChain.nextStarted(splash, 20_000)
        if (next == null) {
            fail("The splash started no activity within 20 s")
            return
        }
        println("the splash starts: " + next.component?.className)
        if (StartChain.activityClass(next) == null) {
            fail("${next.component?.className} is not in the build yet (build-excludes.txt)")
        }
        val missingTabs = StartChain.missingTabFragments()
        if (missingTabs.isNotEmpty()) {
            println("tab fragments not in the build yet (the root screen creates all at once): $missingTabs")
        }
        val root = StartChain.launch(next)
        StartChain.settle(3_000)
        show("root", root)
        val tabs = StartChain.screen(root).tabs
        for (i in tabs.indices) {
            try {
                StartChain.selectTab(root, i)
                StartChain.settle(2_000)
                show("tab-$i", root)
            } catch (e: Throwable) {
                println("tab $i (${tabs[i]}) fails to open:")
                e.printStackTrace(System.out)
            }
        }
    }

    private fun show(name: String, activity: android.app.Activity) {
        println("---- $name")
        println(StartChain.screen(activity))
        val file = File("target/start/$name.png")
        if (StartChain.screenshot(activity, file)) {
            println("screenshot: " + file.path)
        } else {
            println("screenshot: none (Robolectric draws no pixels on this host)")
        }
    }
}
