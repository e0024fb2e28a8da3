/*
 * Launches the app from its launch intent under Robolectric, against a KanFangServer on a free
 * port, and prints the visible view tree of each screen it reaches: splash, login, the screen that
 * asks for permissions, and whatever that screen opens next. `start` builds and sets up the
 * activity named by an intent and prints it through `show` and `print`. `next` polls Robolectric's
 * queue of started activities to learn which intent the current screen fired. The server address
 * reaches the run through the system property "vrhouse.web.api", which is set before the first
 * screen and cleared in `finally` together with the server stop. When a later screen is missing or
 * opens nothing, the run prints what it has and returns early instead of failing an assertion.
 */
package com.telveza.vrhouse.measurement

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.stub.server.KanFangServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Properties

/**
 * The start command (README): the program from its launcher under Robolectric against the server stand-in,
 * printing what each screen shows as a user of the stand-in's list goes splash → login → permissions → home.
 * Not a test (surefire runs it only when named with -Dtest=ProgramRun).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramRun {
    /**
     * A getter rather than a stored value, so each use reads the Application Robolectric has set
     * up for this run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        // Registers the androidx startup provider, under the authority built from the package
        // name, so the initializers the manifest declares run before any activity starts, as they
        // would at a real launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Port 0 lets the system choose a free port; `baseUrl()` reports the port that was
        // actually bound, and that value is what gets published and printed.
        val server = KanFangServer.start(0)
        System.setProperty("vrhouse.web.api", server.baseUrl())
        println("server stand-in on ${server.baseUrl()}")
        try {
            // `!!` makes a package with no launcher activity throw here, since the run has no
            // first screen without it.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = start(launch)!!
            // `return println(...)` returns Unit from `run`; the `also` prints the splash tree
            // first, so a splash that starts nothing within `next`'s polling window is still
            // shown.
            val toLogin = next() ?: return println("(the splash screen opened nothing)").also { show(splash) }
            // `start` gives null when the activity class is not on the classpath, which ends the
            // run.
            val login = start(toLogin) ?: return

            // If the file is absent, the Properties object stays empty and the defaults below
            // apply; for example "users=bob, carol" gives the name "bob" and the password from
            // "bob.password", or "alice123" if that key is missing.
            val users = Properties().apply { File("../stubs/users.properties").takeIf { it.exists() }?.reader()?.use { load(it) } }
            val name = users.getProperty("users", "alice").split(",").first().trim()
            val password = users.getProperty("$name.password", "alice123")
            println("\n> agree to the privacy policy, type user \"$name\" and its password, tap Login")
            login.findViewById<View>(R.id.iv_private_permission).performClick()
            login.findViewById<EditText>(R.id.et_username).setText(name)
            login.findViewById<EditText>(R.id.et_password).setText(password)
            // Runs the main-looper work queued by the click and the two text changes before Login
            // is tapped.
            idle(100)
            login.findViewById<View>(R.id.cv_login).performClick()
            // Gives the login request to the server, and the screen change that follows it, the
            // full polling window of `next`.
            val after = next()
            (ShadowToast.getLatestToast()?.view as? TextView)?.let { println("toast: ${it.text}") }
            // No new screen means login did not go through; the login tree is printed so its error
            // state can be read, together with any toast printed just above.
            if (after == null) return show(login)
            println("logged in as ${User.currentUser.userName} (${User.currentUser.userEmail})")
            val screen = start(after) ?: return
            // `lastRequestedPermission` is null when the screen asked for nothing, and the run
            // stops there.
            val asked = shadowOf(screen).lastRequestedPermission ?: return
            println("\n> allow the permissions the screen asks for")
            // The grant is recorded first and the result is delivered after it; a zero-filled
            // IntArray means PERMISSION_GRANTED (0) for every permission asked.
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            next()?.let { start(it) }
        } finally {
            // Clearing the property keeps a later run in the same JVM from picking up this
            // server's address.
            System.clearProperty("vrhouse.web.api")
            server.stop()
        }
    }

    /**
     * Advances Robolectric's main-looper clock by `ms` and runs every task that falls due in that
     * span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls up to 300 rounds, each advancing 20 ms of looper time and then sleeping 30 ms of real
     * time for background threads, about 6 s simulated and 9 s real in total; it returns the first
     * started-activity intent, which Robolectric removes from its queue.
     */
    private fun next(): Intent? {
        repeat(300) {
            idle(20)
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(30)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity? {
        // An intent without a component gives a null name, and `name!!` below throws on it.
        val name = intent.component?.className
        println("\n=== screen: $name ${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) } ?: ""}")
        // Class.forName turns a screen class missing from the build into a printed note and a null
        // result, instead of an exception.
        val type = try {
            Class.forName(name!!) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            println("(its activity is not in the build yet)")
            return null
        }
        // `setup()` takes the activity through create, start, post-create, resume and visible with
        // the given intent.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Lets work posted during setup run for 200 ms of looper time before the tree is printed.
        idle(200)
        show(activity)
        return activity
    }

    private fun show(activity: Activity) = print(activity.window.decorView.findViewById(android.R.id.content), "")

    /**
     * Prints depth-first with two more spaces per level; a view that is GONE or INVISIBLE is
     * skipped together with all of its children. Sample line: `EditText#et_username [bob]
     * hint="..."`.
     */
    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up; an id with no resource entry, such as a generated one,
        // throws and prints without a name.
        val id = if (view.id > 0) try { "#" + view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        // EditText must come before TextView, because EditText is a TextView subclass and would
        // otherwise match the second branch.
        val text = when (view) {
            is EditText -> " [${view.text}] hint=\"${view.hint ?: ""}\""
            is TextView -> if (view.text.isNotEmpty()) " \"${view.text}\"" else ""
            else -> ""
        }
        // "(tap)" marks only clickable leaf views; clickable containers print without it.
        val click = if (view.isClickable && view !is ViewGroup) " (tap)" else ""
        println("$indent${view.javaClass.simpleName}$id$text$click")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
