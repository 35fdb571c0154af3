/*
 * Starts a BackendStub and points the app's API and bootstrap URLs at it through system
 * properties. The compose rule then launches MainActivity, and once the text Подключить shows, the
 * test prints every semantics root.
 */
package com.pelneno.app

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import app.stub.BackendStub
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start example: the backend stand-in on 127.0.0.1, the app pointed at it, MainActivity
 * launched under Robolectric, and what its screen shows printed (the Compose semantics tree).
 */
@RunWith(RobolectricTestRunner::class)
class StartMainActivity {
    private val backend = object : ExternalResource() {
        lateinit var stub: BackendStub

        override fun before() {
            stub = BackendStub.start()
            System.setProperty("pelneno.api.url", stub.apiUrl)
            System.setProperty("pelneno.bootstrap.url", stub.bootstrapUrl)
        }

        override fun after() = stub.stop()
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * backend is the outer rule, so the system properties are set before MainActivity launches,
     * and the stub stops only after the activity rule has finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun printsTheScreen() {
        // Polls for up to 10 s (10_000 ms). A screen that never shows the text fails with a
        // timeout and prints nothing.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Подключить").fetchSemanticsNodes().isNotEmpty() }
        val roots = compose.onAllNodes(isRoot())
        // A dialog or popup gets a root of its own, so every root is printed, not just the first.
        roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString()) }
    }
}
