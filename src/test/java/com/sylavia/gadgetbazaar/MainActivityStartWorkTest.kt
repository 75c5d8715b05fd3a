/*
 * Robolectric tests of the work MainActivity starts. The first test serves an update description
 * from a local HTTP server and expects a dialog at start and again after a day. The second opens a
 * referral link on the running activity and expects the referral applied for the signed-in user.
 * Each test begins with an emptied store. awaitDialog pumps the main looper so the update check's
 * main-thread reporting can run.
 */
package com.sylavia.gadgetbazaar

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.data.repository.FirebaseUserRepository
import com.sylavia.gadgetbazaar.util.CustomUpdateChecker
import com.sylavia.gadgetbazaar.util.PrefManager
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityStartWorkTest {
    @Before
    fun setUp() = resetStore()

    @Test
    fun updateCheckRunsAtStartAndEveryDay() {
        val requests = AtomicInteger()
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the check URL.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/update.json") { exchange ->
                requests.incrementAndGet()
                // The releaseNotes entries reach the dialog message as bullet lines, which the
                // assertion below checks.
                val body = """{"latestVersion":"2.0","latestVersionCode":2,"url":"https://shop.example/app.apk","releaseNotes":["Faster checkout"]}"""
                    .toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // The URL goes into the checker's preferences before the activity starts, so its first
            // check hits this server. commit writes synchronously.
            ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE).edit()
                .putString(CustomUpdateChecker.UPDATE_CHECK_URL_KEY, "http://localhost:${server.address.port}/update.json")
                .commit()
            Robolectric.buildActivity(MainActivity::class.java).setup()

            // Waits until exactly one request has arrived and a dialog is showing.
            val dialog = awaitDialog { requests.get() == 1 }
            assertEquals("New Update Available", shadowOf(dialog).title)
            assertEquals(true, shadowOf(dialog).message.contains("What's new:\n• Faster checkout"))

            // idleFor moves the main looper's clock forward 24 hours, which runs the delayed daily
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(24, TimeUnit.HOURS)
            // A second request and a different dialog object show that the daily check actually
            // ran.
            awaitDialog { requests.get() == 2 && ShadowAlertDialog.getLatestAlertDialog() !== dialog }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun referralLinkIsKeptAndAppliedForTheSignedInUser() = runBlocking {
        val users = FirebaseFirestore.getInstance().collection("users")
        val referrer = signUp("inviter@example.com")
        users.document(referrer).set(User(id = referrer))
        val code = FirebaseUserRepository().generateReferralCode(referrer)
        // Signing up the friend leaves that account signed in, so the activity applies the code to
        // the friend rather than the referrer.
        val friend = signUp("invitee@example.com")
        users.document(friend).set(User(id = friend))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // newIntent hands the link to the already-running activity as a new intent.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/referral?code=$code")))

        assertEquals(code, PrefManager.INSTANCE.pendingReferralCode)
        // The friend's document records the referrer, and the referrer's wallet must read exactly
        // 50.0.
        assertEquals(referrer, users.document(friend).get().result.getString("referredBy"))
        assertEquals(50.0, users.document(referrer).get().result.getDouble("walletBalance")!!, 0.0)
    }

    /** Runs the main looper until [done] holds and a dialog shows, as the update check reports on the main thread. */
    private fun awaitDialog(done: () -> Boolean): android.app.AlertDialog {
        // The limit is 10 seconds of real time, because the HTTP exchange runs on the server's own
        // thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (done() && dialog != null && dialog.isShowing) return dialog
            // The short sleep gives the server thread and the background request time to progress
            // between looper passes.
            Thread.sleep(20)
        }
        throw AssertionError("no update dialog")
    }
}
