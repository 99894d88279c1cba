package com.redmadrobot.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.appboy.Appboy
import com.appboy.e.a.e_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redmadrobot.app.notification.PushNotificationFirebaseMessagingService
import com.redmadrobot.app.presentation.core.activity.SingleActivity
import com.redmadrobot.backend.BackendServer
import com.redmadrobot.data.api.ApiEndpoints
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The host's part of the start: starts the back-end stand-in, boots App and SingleActivity under
 * Robolectric, then takes typed commands, one a line, from the file named by -Dlauncher.commands or
 * from standard input:
 *   tap <view id name, visible text or content description> · type <view id name> <text> · back · wait <ms>
 *   location <lat> <lon> · deeplink <uri> · order <phone> <place ids> · swipe <view id name or visible text> · pick <picker> <n>
 *   link <view> · permission <allow|deny> · page <web view id> <form fields> · card <id> <title>
 *   server <field> <value> · recreate · push <key=value&...>
 * After each step it prints the visible texts and writes target/screens/step-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
// A phone-sized screen, tall enough that the side menu shows all of its rows.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
class Launcher {

    @Test
    fun run() {
        val server = BackendServer.start()
        System.setProperty(ApiEndpoints.SETTING, server.url)
        println("back end on ${server.url}")
        // Errors the app logs (its presenters' handleError and the Rx error handler) are printed with their causes.
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (t != null || priority >= android.util.Log.WARN) { println("[log] ${tag ?: ""} $message"); t?.printStackTrace(System.out) }
            }
        })
        setLocation(55.7539, 37.6208)
        // The device has a browser, so the app's web and store links open (the step prints them).
        val browser = android.content.ComponentName("browser", "browser.Browser")
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
            })
        }
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val commands = System.getProperty("launcher.commands")?.let { File(it).bufferedReader() }
            ?: System.`in`.bufferedReader()
        var step = 0
        settle(1500)
        show(controller.get(), step++)
        for (raw in commands.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val parts = line.split(" ", limit = 2)
            val arg = parts.getOrElse(1) { "" }
            val activity = controller.get()
            when (parts[0]) {
                // A tap goes to the view or, like a touch, to its nearest clickable parent (menu rows).
                // Only a view a finger can reach is tapped: it, or its clickable parent, lies within its window,
                // once a scrolling parent has brought it into view.
                "tap" -> find(windows(activity), arg)?.let { v ->
                    val target = switchIn(v) ?: generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v
                    when { !reach(v) && !reach(target) -> println("not on screen: $arg"); target.isEnabled -> target.performClick(); else -> println("disabled: $arg") }
                } ?: println("no view: $arg")
                "type" -> arg.split(" ", limit = 2).let { (target, text) ->
                    (find(windows(activity), target) as? EditText)?.setText(text) ?: println("no field: $target")
                }
                // Types the code the server sent to that phone, as the rider reads it from the SMS.
                "code" -> arg.split(" ", limit = 2).let { (target, phone) ->
                    val field = find(windows(activity), target) as? EditText
                    server.api.codeFor(phone)?.toString()?.forEach { digit -> field?.append(digit.toString()); settle(100) } ?: println("no code for $phone")
                }
                // The topmost dialog or sheet gets the back key first, as the system gives it.
                "back" -> dialogs().firstOrNull()?.let { d -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { d.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } } ?: activity.onBackPressed()
                // Follows the first link (clickable span) in a text: link <view id name or visible text>.
                "link" -> (find(windows(activity), arg) as? TextView)?.let { tv -> (tv.text as? android.text.Spanned)
                    ?.getSpans(0, tv.text.length, android.text.style.ClickableSpan::class.java)?.firstOrNull()?.onClick(tv) } ?: println("no link: $arg")
                // Answers the last system permission prompt as the rider would: `permission allow` or `permission deny`.
                "permission" -> shadowOf(activity).lastRequestedPermission?.let { r ->
                    if (arg == "allow") shadowOf(activity.application).grantPermissions(*r.requestedPermissions)
                    activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { if (arg == "allow") 0 else -1 })
                } ?: println("no permission request")
                "wait" -> settle(arg.toLongOrNull() ?: 1000)
                // The device is there, and the rider allows the app its location.
                "location" -> arg.split(" ").let { shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); setLocation(it[0].toDouble(), it[1].toDouble()) }
                "deeplink" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                // Places an order on the stand-in for a phone: order <phone> <place id> <place id>...
                "order" -> arg.split(" ").let { println("order ${server.api.placeOrder(it[0], it.drop(1).map(String::toInt))}") }
                // Submits the form of the page a web view shows, as the rider would, and shows the answer: page <id> pan=...&expiry=...
                "page" -> arg.split(" ", limit = 2).let { (target, form) ->
                    (find(windows(activity), target) as? WebView)?.let { web -> val url = shadowOf(web).lastLoadedUrl
                        val answer = (URL(url).openConnection() as HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.use { it.write(form.toByteArray()) }; inputStream.bufferedReader().readText() }
                        web.loadDataWithBaseURL(url, answer, "text/html", "utf-8", null); println("page $url -> $answer") } ?: println("no web view: $target")
                }
                // Hands the app a news content card, as a messaging campaign would: card <id> <title>
                "card" -> arg.split(" ", limit = 2).let { (id, title) -> Appboy.getInstance(activity).addContentCard(e_2(JSONObject(mapOf("id" to id, "title" to title, "description" to "About $title")))) }
                // Sets a field of the back-end stand-in, e.g. `server minimumVersion 99.0.0`.
                "server" -> arg.split(" ", limit = 2).let { (field, value) ->
                    server.api.javaClass.getMethod("set" + field.replaceFirstChar(Char::uppercaseChar), String::class.java).invoke(server.api, value)
                }
                // The config console turns a remote config value: remote <key> <value> (the stand-in holds the values it answers).
                "remote" -> arg.split(" ", limit = 2).let { (key, value) -> FirebaseRemoteConfig.getInstance().let { config ->
                    @Suppress("UNCHECKED_CAST") (config.javaClass.getDeclaredField("defaults").apply { isAccessible = true }.get(config) as MutableMap<String, String>)[key] = value } }
                // The activity is destroyed and made again from its saved state, as after a process restart.
                "recreate" -> controller.recreate()
                // With the app in the background, a push `key=value&...` reaches the messaging service; its notification is then tapped.
                "push" -> {
                    controller.pause().stop()
                    val data = Uri.parse("?$arg").let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it) } }
                    val push = Intent("com.google.firebase.MESSAGING_EVENT").apply { data.forEach { (k, v) -> putExtra(k, v) } }
                    Robolectric.buildService(PushNotificationFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
                    val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
                    shown.forEach { println("  notification: ${it.extras.get(Notification.EXTRA_TITLE)}: ${it.extras.get(Notification.EXTRA_TEXT)}") }
                    shown.lastOrNull()?.let { controller.newIntent(shadowOf(it.contentIntent).savedIntent) }
                    controller.restart().resume()
                }
                // Moves a finger across the screen from right to left through the view, as a list row is swiped away.
                "swipe" -> find(windows(activity), arg)?.let { if (reach(it)) swipe(activity.window.decorView, it) else println("not on screen: $arg") } ?: println("no view: $arg")
                // Turns a wheel picker to its n-th value, as a finger scrolls it, or gives a star row n stars: pick <view id name> <n>
                "pick" -> arg.split(" ").let { (target, n) -> find(windows(activity), target).let { (it as? android.widget.NumberPicker)?.value = n.toInt(); (it as? android.widget.RatingBar)?.rating = n.toFloat() } }
                else -> println("commands: tap, type, code, back, link, permission, wait, location, deeplink, order, swipe, pick, page, card, server, remote, recreate, push")
            }
            settle(700)
            show(controller.get(), step++)
        }
        server.stop()
    }

    /** Lets the app's background work finish and runs what it posts to the main thread. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
    }

    private fun setLocation(lat: Double, lon: Double) {
        val manager = org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    private fun swipe(root: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, root.width * (0.9f - 0.08f * i), at[1] + view.height / 2f, 0))
            settle(16)
        }
    }

    /** The dialogs shown (alerts, details cards, sheets), topmost first. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()

    /** The dialogs' windows, topmost first, then the activity's window. */
    private fun windows(activity: SingleActivity): List<View> = dialogs().mapNotNull { it.window?.decorView } + activity.window.decorView

    /** Whether a finger can reach the view: scrolled into view by its scrolling parents, it has a visible rectangle in its window. */
    private fun reach(view: View): Boolean {
        if (view.width > 0 && view.height > 0) { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); settle(100) }
        return view.getGlobalVisibleRect(Rect())
    }

    private fun idName(view: View) = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    /** Shown views with a click listener that a finger cannot reach (no visible rectangle, and no scrolling parent to bring them in). */
    private fun offScreen(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view.hasOnClickListeners() && !view.getGlobalVisibleRect(Rect()) && (view.width == 0 || view.height == 0 ||
                generateSequence(view.parent as? View) { it.parent as? View }.none { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }))
            out += "off screen: " + (idName(view) ?: view.javaClass.simpleName + generateSequence(view.parent as? View) { it.parent as? View }.firstNotNullOfOrNull(::idName)?.let { " in $it" }.orEmpty())
        if (view is ViewGroup) for (i in 0 until view.childCount) offScreen(view.getChildAt(i), out)
    }

    private fun find(views: List<View>, key: String) = views.firstNotNullOfOrNull { find(it, key) }

    private fun find(view: View, key: String): View? {
        if (view.isShown) {
            if (idName(view) == key || (view is TextView && view.text.toString().equals(key, ignoreCase = true)) ||
                view.contentDescription?.toString().equals(key, ignoreCase = true)) return view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), key)?.let { return it }
        return null
    }

    /** The switch inside an option row: a finger on the row flips it. */
    private fun switchIn(view: View): View? = view as? android.widget.CompoundButton
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { switchIn(group.getChildAt(it)) } }

    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is WebView) out += "web page ${view.url}"
        if (view is com.google.android.gms.maps.MapView) runCatching {
            (view.javaClass.getDeclaredField("map").apply { isAccessible = true }.get(view) as com.google.android.gms.maps.GoogleMap).let { it.cameraPosition to it.markers.size }
        }.getOrNull()?.let { out += "map camera ${it.first}, ${it.second} markers" }
        if (view is TextView && view.text.isNotBlank()) {
            val hint = if (view is EditText) " (field ${idName(view) ?: "?"})" else ""
            out += view.text.toString() + hint
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    /** A window's drawing time is its frame's, which no frame advances here: set to now, view animations draw where they are. */
    private fun drawNow(root: View) = org.robolectric.util.ReflectionHelpers.getField<Any?>(root, "mAttachInfo")
        ?.let { org.robolectric.util.ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }

    private fun show(activity: SingleActivity, step: Int) {
        val root = activity.window.decorView.rootView
        val seen = mutableListOf<String>().also { seen -> windows(activity).reversed().forEach { texts(it, seen); offScreen(it, seen) } }
        println("--- step $step: ${activity.supportFragmentManager.fragments.joinToString { it.javaClass.simpleName }}")
        shadowOf(activity).nextStartedActivity?.let { println("  started: ${it.action ?: it.component?.className} ${it.data ?: ""}")
            // The app's own activity is made as the system would, and what it shows is printed.
            if (it.component?.packageName == activity.packageName) Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(android.app.Activity::class.java), it).setup().get()
                .let { a -> settle(1000); mutableListOf<String>().also { s -> texts(a.window.decorView, s) }.forEach { t -> println("  (${a.javaClass.simpleName}) $t") } } }
        seen.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawNow(root)
        root.draw(canvas)
        // The shown dialogs and sheets over the activity, dimmed behind them, each where its window's gravity puts it.
        dialogs().reversed().forEach { d -> val decor = d.window?.decorView ?: return@forEach
            canvas.drawColor(0x66000000)
            val gravity = d.window!!.attributes.gravity
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) { Gravity.TOP -> 0; Gravity.BOTTOM -> root.height - decor.height; else -> (root.height - decor.height) / 2 }
            canvas.save(); canvas.translate(((root.width - decor.width) / 2).toFloat(), y.toFloat()); drawNow(decor); decor.draw(canvas); canvas.restore() }
        File("target/screens").mkdirs()
        File("target/screens/step-$step.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
