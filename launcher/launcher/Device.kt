/*
 * Drives the app under Robolectric the way a device and its user would. A back stack of
 * ActivityController and a map of ServiceController, keyed by class name, hold every activity and
 * service made here. Commands such as click, item, type, menu and web act on views found under
 * roots(): the shown dialogs, newest first, then the top activity's decor view. command() parses
 * one script line, runs it, prints any failure through out and then calls settle(). settle()
 * repeats route() (start what the app asked for, tear down what finished), looper idling and
 * app-clock advances until nothing happens. screen(), media() and server() report what they find
 * through out.
 */
package launcher

import android.app.Activity
import android.app.AlertDialog as PlatformAlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.TabLayout
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The device and the user's finger, for the launcher and the tests: it starts the app's activities
 * and services as Android would, lets the app settle after each step, and reads the screen.
 */
class Device(private val out: (String) -> Unit = { println(it) }) {
    // The application context from RuntimeEnvironment; every package, resource and id lookup below
    // goes through it.
    val app: Context = RuntimeEnvironment.getApplication()
    // The back stack, bottom first; its last element is the foreground activity. startActivity
    // pushes onto it and route() removes finishing entries.
    private val stack = ArrayList<ActivityController<out Activity>>()
    // Keyed by service class name, so repeated starts and service() calls reach the one created
    // instance. Insertion order is creation order, and media() relies on it to pick the first
    // media browser service.
    private val services = LinkedHashMap<String, ServiceController<out Service>>()
    // Descriptions of intents that resolved outside the app's package, collected by route() and
    // printed once by screen(), which then clears them.
    private val leftApp = ArrayList<String>()
    // Pre-incremented for each startCommand, so the first start gets id 1 and every later one a
    // new id.
    private var startId = 0

    // Null before launch() and whenever route() has removed every activity.
    val activity: Activity? get() = stack.lastOrNull()?.get()

    // The ANDROID_ID is written before any activity exists, so the app reads it on its first
    // lookup.
    init {
        // A device has an ANDROID_ID from its first boot.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, DEVICE_ID)
        // The media browser services the activities bind to: Robolectric hands a bound activity
        // the binder registered here, so the service is made as its first client arrives.
        val browse = Intent(MEDIA_BROWSER_SERVICE).setPackage(app.packageName)
        // Each service in the app's own package that answers the media browser action is created
        // now, through service(), so it sits in services and media() can find it.
        for (info in app.packageManager.queryIntentServices(browse, 0)) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.serviceInfo.name) as Class<out Service>
            // The binder comes from the single instance kept in services; binding activities then
            // talk to the same service that startService reaches.
            val binder = service(cls).onBind(Intent(MEDIA_BROWSER_SERVICE))
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(ComponentName(app, cls), binder)
        }
    }

    // ---------------------------------------------------------------- start and settle

    /** The versionName of the installed app, where the device has another build than the manifest's. */
    fun installVersion(versionName: String) {
        // Changes the package manager's mutable record, so later getPackageInfo calls return this
        // name; call it before launch() so the first activity sees it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = versionName
    }

    /** An app whose data keeps a sign-in from before: the token stored as LoginActivity stores it. */
    fun signedIn(token: String) {
        // Written through the app's own AppPreferences under Config.TOKEN, so the app's startup
        // code finds it as a stored sign-in.
        mono.mobile.app.monomusic.utility.AppPreferences(app).setValues(mono.mobile.app.monomusic.utility.Config.TOKEN, token)
    }

    // The system properties launcher.versionName and launcher.token, when set, are applied before
    // the launcher activity is created, so its onCreate already sees them.
    fun launch(extras: Map<String, String> = emptyMap()) {
        System.getProperty("launcher.versionName")?.let { installVersion(it) }
        System.getProperty("launcher.token")?.let { signedIn(it) }
        // The !! throws when the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // Of the flags, startActivity reads only CLEAR_TOP; NEW_TASK stays on the intent, where
        // the activity can see it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // A budget of 0 waits for quiet but does not move the app's clock, so delayed work such as
        // a splash timer stays pending until the next step.
        settle(0)
    }

    // The order pause previous, set up the new one, then stop previous follows Android's lifecycle
    // order for the covered activity.
    private fun startActivity(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // CLEAR_TOP: the activities above that class's last one go, and a standard one is made anew.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // finish() only marks activities; route() removes them later. With stack A,B,C and
            // CLEAR_TOP for B, old B and C are marked, a new B is pushed above them, and route()
            // stops and destroys both marked ones without resuming anything.
            val at = stack.indexOfLast { it.get().javaClass == cls }
            if (at >= 0) stack.subList(at, stack.size).forEach { it.get().finish() }
        }
        val previous = stack.lastOrNull()
        // The previous top is paused even when it was just marked by CLEAR_TOP above.
        previous?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        // setup() runs the new activity through create, start and resume, leaving it visible.
        controller.setup()
        previous?.stop()
    }

    /** Lets the app settle: main looper idle, network replies delivered, short delays run. */
    fun settle(appTimeBudgetMs: Long = 3000) {
        // Progress counts as any of these: route() changed the stack, the looper had tasks,
        // StandIns.musicApi or StandIns.signIn report busy() above 0, or backgroundWork() finds an
        // app thread running. Any of them resets lastActivity.
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var budget = appTimeBudgetMs
        var lastActivity = start
        // At most about 10 s of waiting with nothing happening (a minute in all).
        while (System.currentTimeMillis() - lastActivity < 10_000 && System.currentTimeMillis() - start < 60_000) {
            // The loop stops after 10 s of wall time without progress, or after 60 s in all.
            var progressed = route()
            if (!looper.isIdle) {
                looper.idle()
                progressed = true
            }
            val now = System.currentTimeMillis()
            // While replies or app threads are still working, only real time passes; the app's
            // clock stays where it is.
            if (progressed || StandIns.musicApi.busy() + StandIns.signIn.busy() > 0 || backgroundWork()) {
                lastActivity = now
                Thread.sleep(1)
                continue
            }
            // Real-time quiet of STEP_QUIET_MS comes before each clock advance, so replies that
            // are just arriving land first.
            if (now - lastActivity < STEP_QUIET_MS) {
                Thread.sleep(1)
                continue
            }
            // The app's clock moves on through the budget, as a user's pause between two actions:
            // delayed work, animations and frames (drawn as time passes) run on the way.
            if (budget > 0) {
                // The default budget of 3000 ms advances in 12 steps of TIME_STEP_MS (250 ms).
                // Each step resets lastActivity, so work released by a delay is itself settled
                // before the next step.
                val step = minOf(TIME_STEP_MS, budget)
                looper.idleFor(Duration.ofMillis(step))
                budget -= step
                lastActivity = now
                continue
            }
            // Nothing is due: a last, longer wait for replies still on their way.
            if (now - lastActivity < QUIET_MS) {
                Thread.sleep(5)
                continue
            }
            break
        }
        // The last route() picks up activities or services started by the final idle.
        route()
    }

    /** A thread of the app's (image decoding, a player's loader...) is running, not waiting. */
    private fun backgroundWork(): Boolean {
        // A RUNNABLE thread other than this one counts when its top frame is not native, or when
        // any frame belongs to an APP_WORKERS package. A thread whose top frame is native and has
        // no such frame is not counted.
        val me = Thread.currentThread()
        return Thread.getAllStackTraces().any { (t, stack) ->
            t != me && t.state == Thread.State.RUNNABLE && stack.isNotEmpty() &&
                    (!stack[0].isNativeMethod || stack.any { f -> APP_WORKERS.any { f.className.startsWith(it) } })
        }
    }

    /** Lets ms of app time pass, in steps, delivering what arrives meanwhile. */
    fun waitApp(ms: Long) {
        // Splits ms into steps of at most 100; 250 runs as 100, 100, 50. After each step route()
        // starts what was asked, a 5 ms real sleep lets other threads deliver, and the looper runs
        // what they posted.
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100)
            looper.idleFor(Duration.ofMillis(step))
            left -= step
            route()
            Thread.sleep(5)
            looper.idle()
        }
        // The closing settle(0) waits for quiet without moving the clock past ms.
        settle(0)
    }

    /** Starts what the app asked for and ends what it finished; true when anything changed. */
    private fun route(): Boolean {
        // Each queue is drained completely, so one call handles every start made since the last
        // call.
        var changed = false
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // nextStartedActivity removes each intent from ShadowApplication's record, so no start
            // is routed twice.
            val intent = shadowApp.nextStartedActivity ?: break
            changed = true
            // A chooser is followed to the intent it wraps, or used as is when it has none.
            val target = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent else intent
            // Implicit intents are resolved through the package manager; only those landing in the
            // app's own package start an activity, and every other intent is recorded in leftApp.
            val component = target.component ?: target.resolveActivity(app.packageManager)
            if (component != null && component.packageName == app.packageName) {
                startActivity(target.setComponent(component))
            } else {
                leftApp.add(describeIntent(target))
            }
        }
        while (true) {
            // Started services are created on first use and get a new start command for each
            // intent.
            val intent = shadowApp.nextStartedService ?: break
            changed = true
            startService(intent)
        }
        // Finished activities go, and the one below comes back to the front.
        var top = stack.lastOrNull()
        // The walk goes top-down over a copy, so removing entries is allowed, and top follows each
        // newly exposed activity. If that one is finishing too, it is torn down as the top as
        // well.
        for (controller in stack.toList().reversed()) {
            if (controller.get().isFinishing) {
                changed = true
                stack.remove(controller)
                val a = controller.get()
                // Only the top is still resumed and needs pausing; lower activities were already
                // stopped when they were covered.
                if (controller == top) controller.pause()
                controller.stop().destroy()
                if (controller == top) {
                    val next = stack.lastOrNull()
                    if (next != null) {
                        // The result reaches the exposed activity before it restarts, matching
                        // onActivityResult coming before onRestart and onResume.
                        deliverResult(a, next.get())
                        next.restart().resume()
                    }
                    top = next
                }
            }
        }
        return changed
    }

    private fun deliverResult(finished: Activity, below: Activity) {
        val s = shadowOf(finished)
        // A result is delivered only when the activity below recorded a startActivityForResult.
        // That record is consumed, and its intent is passed back with the finished activity's
        // result code and intent.
        val started = shadowOf(below).nextStartedActivityForResult ?: return
        shadowOf(below).receiveResult(started.intent, s.resultCode, s.resultIntent)
    }

    private fun startService(intent: Intent) {
        // An intent without an explicit component is ignored.
        val name = intent.component?.className ?: return
        val controller = services.getOrPut(name) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
        }
        // withIntent sets the intent that onStartCommand receives; the flags are 0.
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    /** The app's service of that class, created as Android creates it on first use. */
    fun service(cls: Class<out Service>): Service =
            services.getOrPut(cls.name) { Robolectric.buildService(cls).create() }.get()

    // ---------------------------------------------------------------- the screen

    private fun shownDialogs(): List<Dialog> =
            // A destroyed activity's windows go with it.
            ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity?.isDestroyed != true }

    // Dialogs come newest first, so find() and findText() match a dialog's view before an activity
    // view with the same id or text.
    private fun roots(): List<View> {
        val dialogs = shownDialogs().mapNotNull { it.window?.decorView }
        val act = activity?.window?.decorView
        return dialogs.reversed() + listOfNotNull(act)
    }

    fun screen() {
        val a = activity
        // Output shape: an activity line, its title, its view tree, then each shown dialog, the
        // latest toast, and the intents that left the app.
        out("activity ${a?.javaClass?.simpleName ?: "(none)"}")
        a?.let { act ->
            val title = (act as? android.support.v7.app.AppCompatActivity)?.supportActionBar?.title ?: act.title
            if (!title.isNullOrEmpty()) out("title \"$title\"")
            act.window?.decorView?.let { dump(it, 1) }
        }
        for (d in shownDialogs()) {
            out("dialog ${d.javaClass.simpleName}")
            dialogTitle(d)?.let { out("  title \"$it\"") }
            d.window?.decorView?.let { dump(it, 1) }
        }
        // The latest toast is printed on every call until another one replaces it.
        ShadowToast.getTextOfLatestToast()?.let { out("toast \"$it\"") }
        for (i in leftApp) out("left the app: $i")
        // Cleared, so each departure is reported once.
        leftApp.clear()
    }

    // Support dialogs give their title through the alertTitle view, platform ones through their
    // shadow; any other dialog gets no title line.
    private fun dialogTitle(d: Dialog): CharSequence? = when (d) {
        is AlertDialog -> d.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)?.text
        is PlatformAlertDialog -> shadowOf(d).title
        else -> null
    }

    // Ids of zero or below get no name. An id with no resource entry throws from
    // getResourceEntryName, and the view is printed as having none.
    private fun idName(v: View): String? {
        if (v.id == View.NO_ID || v.id <= 0) return null
        return try {
            v.resources.getResourceEntryName(v.id)
        } catch (e: Exception) {
            null
        }
    }

    // Builds a suffix such as " [checked, disabled]", or an empty string when nothing applies.
    private fun state(v: View): String {
        val s = ArrayList<String>()
        if (v is CompoundButton) s.add(if (v.isChecked) "checked" else "unchecked")
        if (!v.isEnabled) s.add("disabled")
        // SeekBar is left out here so it prints once, on the next line, and always shows
        // progress/max even when max is 0.
        if (v is ProgressBar && !v.isIndeterminate && v.max > 0 && v !is android.widget.SeekBar) s.add("${v.progress}/${v.max}")
        if (v is android.widget.SeekBar) s.add("${v.progress}/${v.max}")
        // A control's icon and a faded control, as the user sees them.
        if (v is android.widget.ImageView && v.isClickable) v.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it > 0 }?.let { s.add(v.resources.getResourceEntryName(it)) }
        // A faded view prints its alpha, for example "alpha 0.5".
        if (v.alpha < 1f) s.add("alpha ${v.alpha}")
        return if (s.isEmpty()) "" else " [" + s.joinToString(", ") + "]"
    }

    // A view that is not visible prints one line only when it has an id, and its children are
    // never shown.
    private fun dump(v: View, depth: Int) {
        val indent = "  ".repeat(depth)
        val id = idName(v)
        if (v.visibility != View.VISIBLE) {
            if (id != null) out("$indent$id ${v.javaClass.simpleName} (${if (v.visibility == View.GONE) "gone" else "invisible"})")
            return
        }
        // A view with no printed line passes its depth on unchanged, so its children appear at its
        // own level. An unnamed LinearLayout holding a TextView "Play" prints only the TextView,
        // at that depth.
        var next = depth
        when {
            // Lists print at most LIST_MAX (30) items. Each item's text comes from its on-screen
            // holder or from a fresh binding, so off-screen items are listed too.
            v is RecyclerView -> {
                val count = v.adapter?.itemCount ?: 0
                out("$indent${id ?: "-"} RecyclerView ($count items)")
                for (i in 0 until minOf(count, LIST_MAX)) out("$indent  [$i] ${itemText(v, i)}")
                val headers = decorationTexts(v)
                if (headers.isNotEmpty()) out("$indent  headers " + headers.joinToString(" | ") { "\"$it\"" })
                return
            }
            v is ViewPager -> {
                // Only the child whose layout position equals currentItem is dumped; pages kept
                // alongside it are skipped.
                out("$indent${id ?: "-"} ViewPager (${v.adapter?.count ?: 0} pages, at ${v.currentItem})")
                // The page shown.
                for (i in 0 until v.childCount) {
                    val child = v.getChildAt(i)
                    if (pagePosition(child) == v.currentItem) dump(child, depth + 1)
                }
                return
            }
            v is TabLayout -> {
                out("$indent${id ?: "-"} TabLayout (${v.tabCount} tabs, at ${v.selectedTabPosition})")
                for (i in 0 until v.tabCount) {
                    val tab = v.getTabAt(i)!!
                    // A tab with a custom view prints the texts inside that view, joined with " |
                    // "; otherwise it prints the tab's text.
                    val text = tab.customView?.let { texts(it).joinToString(" | ") } ?: tab.text
                    out("$indent  [$i] $text")
                }
                return
            }
            v is SearchView -> {
                out("$indent${id ?: "-"} SearchView \"${v.query}\"${if (v.isIconified) " (iconified)" else ""}")
                return
            }
            // Stubs have not been inflated and show nothing.
            v is android.view.ViewStub || v is android.support.v7.widget.ViewStubCompat -> return
            v is AdapterView<*> -> {
                val count = v.adapter?.count ?: 0
                out("$indent${id ?: "-"} ${v.javaClass.simpleName} ($count items)")
                for (i in 0 until minOf(count, LIST_MAX)) {
                    // getView with a null convertView builds a new item view for each position; it
                    // is not the one on screen.
                    val item = v.adapter.getView(i, null, v)
                    out("$indent  [$i] ${texts(item).joinToString(" | ")}")
                }
                return
            }
            v is WebView -> {
                val sw = shadowOf(v)
                // Prints the loaded URL, or the base URL of data loaded with one, or "-".
                out("$indent${id ?: "-"} WebView url=${sw.lastLoadedUrl ?: sw.lastLoadDataWithBaseURL?.baseUrl ?: "-"}")
                val html = sw.lastLoadDataWithBaseURL?.data ?: sw.lastLoadData?.data
                if (html != null) out("$indent  text \"${htmlText(html)}\"")
                return
            }
            v is com.lauzy.freedom.library.LrcView -> {
                out("$indent${id ?: "-"} LrcView \"${v.currentText ?: ""}\"")
                return
            }
            // EditText is read through its own text; a TextView without an id and without text is
            // skipped.
            v is TextView -> {
                val text = (v as? EditText)?.text?.toString() ?: v.text?.toString()
                if (id != null || !text.isNullOrEmpty()) out("$indent${id ?: "-"} ${v.javaClass.simpleName} \"${text ?: ""}\"${state(v)}")
                return
            }
            // The action bar's and the window's own containers print nothing, and their children
            // stay at the same depth.
            id != null && !id.startsWith("action_bar") && id != "content" && id != "decor_content_parent" -> {
                out("$indent$id ${v.javaClass.simpleName}${state(v)}")
                next = depth + 1
            }
        }
        // Reached only by the cases that did not return, so lists, pagers, tabs and web views do
        // not descend into their children here.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), next)
    }

    private fun pagePosition(page: View): Int {
        // ViewPager.LayoutParams keeps the page position in a private field; it is read by
        // reflection.
        val f = ViewPager.LayoutParams::class.java.getDeclaredField("position")
        f.isAccessible = true
        return f.getInt(page.layoutParams)
    }

    // Collects, depth first, the non-empty text of every visible TextView; a hidden subtree
    // contributes nothing.
    private fun texts(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        if (v is TextView) return listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() })
        if (v is ViewGroup) return (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        return emptyList()
    }

    private fun itemText(rv: RecyclerView, position: Int): String {
        // "?" stands for a list without an adapter.
        val holder = holderAt(rv, position) ?: return "?"
        return texts(holder.itemView).joinToString(" | ")
    }

    /** The texts the list's item decorations draw over its shown part (section headers), top to bottom. */
    private fun decorationTexts(rv: RecyclerView): List<String> {
        // A list with width 0 has not been laid out, and its decorations would draw against no
        // items.
        if (rv.itemDecorationCount == 0 || rv.width == 0) return emptyList()
        val drawn = ArrayList<Pair<Float, String>>()
        // The canvas only records the text passed to the two drawText overloads, with its y, over
        // a 1x1 bitmap; every other drawing call goes to that bitmap.
        val canvas = object : android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: android.graphics.Paint) {
                drawn.add(y to text.subSequence(start, end).toString())
            }

            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) {
                drawn.add(y to text)
            }
        }
        // After sorting by y, only adjacent equal texts merge: "A" at 40, "A" at 40, "B" at 300
        // gives A, B, while A, B, A stays three entries.
        val state = RecyclerView.State()
        for (i in 0 until rv.itemDecorationCount) {
            rv.getItemDecorationAt(i).onDraw(canvas, rv, state)
            rv.getItemDecorationAt(i).onDrawOver(canvas, rv, state)
        }
        // A pinned header drawn over its section's own one counts once.
        return drawn.sortedBy { it.first }.map { it.second }.fold(ArrayList()) { all, t -> if (all.lastOrNull() != t) all.add(t); all }
    }

    /** The bound item of the list at that position: the one on screen, or a fresh binding. */
    @Suppress("UNCHECKED_CAST")
    private fun holderAt(rv: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        // A holder attached to the list is preferred. Otherwise a new, unattached holder is
        // created and bound, and the list never shows it.
        rv.findViewHolderForAdapterPosition(position)?.let { return it }
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    // Removes style and script blocks with their contents, turns every other tag and &nbsp; into
    // spaces, and collapses whitespace: "<p>Hi&nbsp;<b>there</b></p>" gives "Hi there".
    private fun htmlText(html: String) =
            html.replace(Regex("(?is)<(style|script)[^>]*>.*?</\\1>"), " ").replace(Regex("<[^>]+>"), " ")
                    .replace("&nbsp;", " ").replace(Regex("\\s+"), " ").trim()

    // Joins the action (or "-"), the data, the type, and the extras sorted by key as key=value.
    private fun describeIntent(i: Intent): String {
        val parts = ArrayList<String>()
        parts.add(i.action ?: "-")
        i.data?.let { parts.add(it.toString()) }
        i.type?.let { parts.add(it) }
        i.extras?.let { e -> e.keySet().sorted().forEach { k -> parts.add("$k=${e.get(k)}") } }
        return parts.joinToString(" ")
    }

    // ---------------------------------------------------------------- finding views

    private fun resId(name: String): Int {
        // The app's own ids come first, then the framework's; 0 means neither package has the
        // name.
        for (pkg in listOf(app.packageName, "android")) {
            val id = app.resources.getIdentifier(name, "id", pkg)
            if (id != 0) return id
        }
        return 0
    }

    // Preorder walk that skips invisible and gone subtrees completely, so a hidden view never
    // matches.
    private fun findAll(root: View, test: (View) -> Boolean, into: MutableList<View> = ArrayList()): MutableList<View> {
        if (root.visibility != View.VISIBLE) return into
        if (test(root)) into.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findAll(root.getChildAt(i), test, into)
        return into
    }

    fun find(idName: String): View? {
        val id = resId(idName)
        if (id == 0) return null
        // The first match in roots() order wins, so an open dialog shadows the activity.
        for (r in roots()) findAll(r, { it.id == id }).firstOrNull()?.let { return it }
        return null
    }

    private fun findText(text: String): View? {
        for (r in roots()) {
            // Matches the trimmed text exactly; partial text does not match.
            findAll(r, { it is TextView && it.text?.toString()?.trim() == text }).firstOrNull()?.let { return it }
        }
        return null
    }

    // Climbs to the nearest clickable ancestor, or returns the view itself when none is clickable,
    // so tapping a label reaches its row.
    private fun clickable(v: View): View {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        return c ?: v
    }

    private inline fun <reified T : View> firstOf(): T? {
        // The type test happens at run time through the reified T; the first match in roots()
        // order is returned.
        for (r in roots()) findAll(r, { it is T }).firstOrNull()?.let { return it as T }
        return null
    }

    // ---------------------------------------------------------------- commands

    fun click(target: String): String? {
        // A quoted target is a text; an unquoted one is an id name, and that view itself is
        // clicked without climbing to a clickable parent. The result is null on success and a
        // message otherwise.
        val text = unquote(target)
        if (text != null) {
            // Dialog buttons are checked first, newest dialog first, in the order positive,
            // negative, neutral, and only visible buttons whose text is exact count.
            for (d in shownDialogs().reversed()) {
                for (which in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
                    val b = when (d) {
                        is AlertDialog -> d.getButton(which)
                        is PlatformAlertDialog -> d.getButton(which)
                        else -> null
                    }
                    if (b != null && b.visibility == View.VISIBLE && b.text?.toString() == text) {
                        b.performClick()
                        return null
                    }
                }
            }
            val v = findText(text) ?: return "no view with the text \"$text\""
            clickable(v).performClick()
            return null
        }
        val v = find(target) ?: return "no view with the id $target"
        v.performClick()
        return null
    }

    fun item(list: String, position: Int, child: String?): String? {
        // Returns null on success or a message. Only RecyclerView checks that the position is in
        // range.
        val v = find(list) ?: return "no list with the id $list"
        when (v) {
            is RecyclerView -> {
                val count = v.adapter?.itemCount ?: 0
                if (position !in 0 until count) return "$list has no item $position ($count items)"
                // Scrolling and then a layout pass attach the holder for that position, so the
                // click reaches a view inside the list.
                v.scrollToPosition(position)
                layout(v)
                // The fallback holder is freshly bound and not attached, so its click runs the
                // adapter's listeners on a view the list does not show.
                val holder = v.findViewHolderForAdapterPosition(position) ?: holderAt(v, position)!!
                val target = if (child == null) holder.itemView else {
                    val id = resId(child)
                    holder.itemView.findViewById<View>(id) ?: return "item $position of $list has no $child"
                }
                // performClick returns false when the view has no click listener. With no child
                // named, the first descendant that has a listener gets the click.
                if (!target.performClick() && child == null) {
                    // Items whose click listener sits on an inner container.
                    findAll(holder.itemView, { it.hasOnClickListeners() }).firstOrNull()?.performClick()
                }
            }
            is AdapterView<*> -> {
                val item = v.adapter.getView(position, null, v)
                // The adapter's item id for that position goes to the item-click listener along
                // with a freshly built view.
                v.performItemClick(item, position, v.adapter.getItemId(position))
            }
            is ViewPager -> {
                // Setting currentItem and laying out make the page a child, so pagePosition can
                // find it.
                v.currentItem = position
                layout(v)
                val page = (0 until v.childCount).map { v.getChildAt(it) }.firstOrNull { pagePosition(it) == position }
                        ?: return "$list shows no page $position"
                // A named child is clicked through its nearest clickable ancestor.
                val target = if (child == null) page else page.findViewById(resId(child)) ?: return "page $position has no $child"
                if (!clickable(target).performClick() && child == null) {
                    // Pages whose click listener sits on an inner view.
                    findAll(page, { it.hasOnClickListeners() }).firstOrNull()?.performClick()
                }
            }
            else -> return "$list is no list"
        }
        return null
    }

    // Measures the whole window at its current size exactly, at least 1x1, and lays it out at its
    // current bounds. Pending scrolls and adapter changes then produce their child views without a
    // drawn frame.
    private fun layout(v: View) {
        val root = v.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(1), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(1), View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
    }

    fun type(idName: String, text: String): String? {
        val v = find(idName) as? EditText ?: return "no text field with the id $idName"
        // Focus comes first, as a user's tap gives it; setText then runs the field's text
        // watchers.
        v.requestFocus()
        v.setText(text)
        return null
    }

    fun search(text: String): String? {
        // Uses the first Toolbar under roots() and the first menu item whose action view is a
        // SearchView.
        val toolbar = firstOf<Toolbar>() ?: return "no toolbar"
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val sv = item.actionView as? SearchView ?: continue
            item.expandActionView()
            sv.isIconified = false
            // The field the user types in has the focus (Robolectric's activity keeps its own record of it).
            val field = sv.findViewById<View>(android.support.v7.appcompat.R.id.search_src_text)
            activity?.let { if (field != null) shadowOf(it).setCurrentFocus(field) }
            // Submitting with true runs the query listener's submit callback as well as its
            // text-change callback.
            sv.setQuery(text, true)
            return null
        }
        return "no search view in the toolbar"
    }

    fun menu(idName: String): String? {
        val a = activity ?: return "no screen"
        // An unknown id name fails before the menus are searched.
        val id = resId(idName).takeIf { it != 0 } ?: return "no menu item $idName"
        val toolbar = firstOf<Toolbar>()
        val item = toolbar?.menu?.findItem(id)
        // A hidden toolbar item is not clicked; the activity's options menu is tried instead.
        if (item != null && item.isVisible) {
            // As the toolbar's own menu does: the activity gets the item.
            if (!a.onOptionsItemSelected(item)) item.actionView?.performClick()
            return null
        }
        // clickMenuItem goes through the activity's options menu and reports false when it holds
        // no item with that id.
        return if (shadowOf(a).clickMenuItem(id)) null else "the menu has no $idName"
    }

    fun up(): String? {
        val a = activity ?: return "no screen"
        // Sends the toolbar's home item to the activity; an unhandled item still counts as done.
        a.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        return null
    }

    fun back() {
        // The newest shown dialog takes the back press; with none open, the activity does.
        val d = shownDialogs().lastOrNull()
        if (d != null) d.onBackPressed() else activity?.onBackPressed()
    }

    fun tab(n: Int): String? {
        val tabs = firstOf<TabLayout>() ?: return "no tabs"
        val tab = tabs.getTabAt(n) ?: return "no tab $n"
        // select() runs the TabLayout's selection listeners, as a tap on the tab does.
        tab.select()
        return null
    }

    fun scroll(list: String): String? {
        // Returns null for an empty list, with nothing done.
        val rv = find(list) as? RecyclerView ?: return "no list with the id $list"
        val count = rv.adapter?.itemCount ?: 0
        if (count == 0) return null
        // The first pass gives the list its size, and the second, after the jump, attaches the
        // last items.
        layout(rv)
        rv.scrollToPosition(count - 1)
        // scrollBy(0, 1) then reports one pixel of movement to the scroll listeners, which is
        // where end-of-list loading usually starts.
        layout(rv)
        // A scroll gesture's last step, as the list reports it to its scroll listeners.
        rv.scrollBy(0, 1)
        return null
    }

    fun date(value: String): String? {
        // Uses the newest open DatePickerDialog.
        val d = shownDialogs().lastOrNull { it is DatePickerDialog } as DatePickerDialog? ?: return "no date picker open"
        // Takes year-month-day with a month from 1 to 12, which the picker takes zero-based, so
        // month 3 becomes 2. A malformed value throws, and command() reports it as failed.
        val (y, m, day) = value.split("-").map { it.toInt() }
        d.updateDate(y, m - 1, day)
        // The positive button runs the dialog's date-set listener with the updated date.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return null
    }

    fun network(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Online is a connected Wi-Fi network; offline sets no active network at all.
        val info = if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        // Apps reading getActiveNetworkInfo see the change at once.
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(if (on) info else null)
        // Receivers registered for the connectivity action run when the looper is next idled.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Plays the web view's engine for its current URL; with a text, follows that link or button first. */
    fun web(text: String?): String? {
        // The engine loads pages whether the view is shown yet or not (a dialog may show it once a page has loaded).
        val wv = roots().flatMap { webViews(it) }.firstOrNull() ?: return "no web view"
        val sw = shadowOf(wv)
        // Data loaded with a base URL is printed without any fetch, and only the started and
        // finished callbacks run for it.
        if (sw.lastLoadedUrl == null) {
            // A page the app handed over as data: the engine renders it as it is.
            val data = sw.lastLoadDataWithBaseURL ?: return "the web view has loaded no URL"
            val base = data.baseUrl ?: "about:blank"
            sw.webViewClient?.onPageStarted(wv, base, null)
            sw.webViewClient?.onPageFinished(wv, base)
            out("page $base")
            out("  text \"${htmlText(data.data)}\"")
            return null
        }
        // With a text, the link or form is looked for in the page printed last when it has the
        // same URL; otherwise the page is fetched again.
        var url = sw.lastLoadedUrl ?: return "the web view has loaded no URL"
        if (text != null) {
            // The page as the engine last loaded it, not fetched again.
            val page = shownPage?.takeIf { it.first == url }?.second ?: fetch(url).second
            url = linkOf(page, text, url) ?: return "the page has no link or button \"$text\""
        }
        val client = sw.webViewClient
        // Follows at most 10 redirects. Each Location is resolved against the current URL, and the
        // app's client may take any hop through shouldOverrideUrlLoading, which ends the walk.
        for (hop in 0 until 10) {
            client?.onPageStarted(wv, url, null)
            val (code, body, location) = fetch(url)
            if (location != null && code in 300..399) {
                val next = URL(URL(url), location).toString()
                if (client != null && client.shouldOverrideUrlLoading(wv, next)) {
                    out("redirect $next (taken by the app)")
                    return null
                }
                url = next
                continue
            }
            // loadUrl records the final URL on the shadow, so a later web call starts from the
            // page reached here.
            wv.loadUrl(url)
            shownPage = url to body
            client?.onPageFinished(wv, url)
            out("page $url")
            out("  text \"${htmlText(body)}\"")
            return null
        }
        return "too many redirects"
    }

    // The last page shown, as its URL and body; web() reads links from it.
    private var shownPage: Pair<String, String>? = null

    // Depth-first over every child, visible or not.
    private fun webViews(v: View): List<WebView> =
            if (v is WebView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()

    private fun fetch(url: String): Triple<Int, String, String?> {
        val u = URL(url)
        // The device's hosts setting: the app's web backend is the music API stand-in (plain HTTP, its own port).
        val target = if (u.host == WEB_BACKEND_HOST) URL("http", "127.0.0.1", StandIns.musicApi.port(), u.file) else u
        // The Location header is read by hand, so each redirect passes through web() and the app's
        // client.
        val c = target.openConnection() as HttpURLConnection
        try {
            c.instanceFollowRedirects = false
            val code = c.responseCode
            // Bodies of 400 and above come from the error stream; no stream at all gives an empty
            // body. u.file keeps the path and query when the host is mapped to the local port.
            val body = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
            return Triple(code, body, c.getHeaderField("Location"))
        } finally {
            c.disconnect()
        }
    }

    private fun linkOf(html: String, text: String, base: String): String? {
        Regex("(?is)<a[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").findAll(html).forEach {
            // The first anchor whose text, with tags removed and spaces collapsed, equals text
            // exactly wins. Its href is unescaped for &amp; and resolved against the page URL.
            if (htmlText(it.groupValues[2]) == text) return URL(URL(base), it.groupValues[1].replace("&amp;", "&")).toString()
        }
        // A form submitted with GET by its button.
        Regex("(?is)<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>").findAll(html).forEach { form ->
            if (form.groupValues[2].contains(text)) {
                // The first form whose inner HTML contains text anywhere is submitted. Only inputs
                // with name before value are collected: action "/s?x=1" with name="q" value="a b"
                // gives "/s?x=1&q=a+b".
                val fields = Regex("(?is)<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").findAll(form.groupValues[2])
                        .joinToString("&") { f -> f.groupValues[1] + "=" + java.net.URLEncoder.encode(f.groupValues[2].replace("&amp;", "&"), "UTF-8") }
                val action = URL(URL(base), form.groupValues[1].replace("&amp;", "&")).toString()
                return if (fields.isEmpty()) action else action + (if (action.contains("?")) "&" else "?") + fields
            }
        }
        return null
    }

    /** Taps a push notification: the launcher activity starts with these extras. */
    fun notify(extras: Map<String, String>) {
        // Unlike launch(), this neither applies the system properties nor settles; command()
        // settles afterwards.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // Returns a message when the package declares no messaging service.
    fun token(text: String): String? {
        val cls = messagingService() ?: return "the app has no messaging service"
        // As Play services delivers a new token: it starts the app's messaging service with it.
        startService(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClass(app, cls)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, text))
        // The service is created on first use and keeps receiving later tokens as new start
        // commands.
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun messagingService(): Class<out Service>? {
        // The first service in the app's package that answers the messaging event action is used.
        val pm = app.packageManager
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = pm.queryIntentServices(intent, 0).firstOrNull() ?: return null
        return Class.forName(info.serviceInfo.name) as Class<out Service>
    }

    fun media() {
        // Looks only at services already created here, in creation order.
        val s = services.values.map { it.get() }.firstOrNull { it is android.support.v4.media.MediaBrowserServiceCompat }
                as android.support.v4.media.MediaBrowserServiceCompat?
        val token: MediaSessionCompat.Token? = s?.sessionToken
        if (token == null) {
            out("media: no media session")
            return
        }
        // The controller reads the session's current metadata and playback state.
        val c = MediaControllerCompat(app, token)
        val m = c.metadata
        val st = c.playbackState
        out("media id=${m?.description?.mediaId} title=\"${m?.description?.title}\" artist=\"${m?.description?.subtitle}\"")
        out("  state=${stateName(st?.state)} position=${st?.let { positionOf(it) }} repeat=${c.repeatMode} shuffle=${c.shuffleMode}")
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        for (n in shadowOf(nm).allNotifications) {
            val e = n.extras
            // Every notification posted through the NotificationManager is listed with its title
            // and text extras and its action titles.
            out("  notification \"${e.getCharSequence("android.title")}\" \"${e.getCharSequence("android.text")}\" actions=${n.actions?.joinToString(",") { it.title } ?: ""}")
        }
    }

    private fun positionOf(st: android.support.v4.media.session.PlaybackStateCompat): Long {
        // While playing, the position is extrapolated: position 10000, updated 2000 ms ago at
        // speed 1.0, gives 12000. In any other state the stored position stands.
        if (st.state != android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING) return st.position
        return st.position + ((SystemClock.elapsedRealtime() - st.lastPositionUpdateTime) * st.playbackSpeed).toLong()
    }

    private fun stateName(s: Int?) = when (s) {
        // Codes without a name print as their number, and a missing state prints "null".
        0 -> "none"; 1 -> "stopped"; 2 -> "paused"; 3 -> "playing"; 6 -> "buffering"; 7 -> "error"
        10 -> "skipping to next"; 9 -> "skipping to previous"; 8 -> "connecting"; else -> s.toString()
    }

    fun server() {
        // Each drainLog() call hands out entries not yet printed, so every request appears once.
        StandIns.musicApi.drainLog().forEach { out("music api: $it") }
        StandIns.signIn.drainLog().forEach { out("sign-in: $it") }
    }

    fun shot(file: String): String? {
        // Draws the activity's decor view, then each shown dialog's decor view over it at the
        // origin, into a bitmap the size of the activity's window (at least 1x1).
        val root = activity?.window?.decorView ?: return "no screen"
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        root.draw(canvas)
        shownDialogs().forEach { it.window?.decorView?.draw(canvas) }
        // Overwrites the file. PNG is lossless, so the quality argument has no effect.
        FileOutputStream(File(file)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return null
    }

    // ---------------------------------------------------------------- the script

    /** Runs one command line; prints why when it can't be done. */
    fun command(line: String) {
        // Blank and comment-only lines return at once, without settling.
        val words = split(line)
        if (words.isEmpty()) return
        val arg = words.drop(1)
        val why: String? = try {
            // Missing arguments give a usage line instead of a call. Number parsing errors and
            // anything a command throws become "failed: ..." through the catch. In type, search,
            // web and token, a single quoted word is unquoted; otherwise the remaining words are
            // joined with spaces.
            when (words[0]) {
                "screen" -> { screen(); null }
                "click" -> if (arg.isEmpty()) "click what?" else click(arg[0])
                "item" -> if (arg.size < 2) "item LIST POS [ID]" else item(arg[0], arg[1].toInt(), arg.getOrNull(2))
                "type" -> if (arg.size < 2) "type ID TEXT" else type(arg[0], unquote(arg[1]) ?: arg.drop(1).joinToString(" "))
                "search" -> search(unquote(arg.joinToString(" ")) ?: arg.joinToString(" "))
                "menu" -> if (arg.isEmpty()) "menu what?" else menu(arg[0])
                "up" -> up()
                "back" -> { back(); null }
                "tab" -> if (arg.isEmpty()) "tab N" else tab(arg[0].toInt())
                "scroll" -> if (arg.isEmpty()) "scroll LIST" else scroll(arg[0])
                "date" -> if (arg.isEmpty()) "date YYYY-MM-DD" else date(arg[0])
                "web" -> web(arg.firstOrNull()?.let { unquote(arg.joinToString(" ")) ?: it })
                "notify" -> { notify(arg.associate { it.substringBefore("=") to (unquote(it.substringAfter("=")) ?: it.substringAfter("=")) }); null }
                "token" -> token(unquote(arg.joinToString(" ")) ?: arg.joinToString(" "))
                "network" -> when (arg.firstOrNull()) { "off" -> { network(false); null }; "on" -> { network(true); null }; else -> "network on|off" }
                "media" -> { media(); null }
                "server" -> { server(); null }
                "wait" -> { waitApp(arg.firstOrNull()?.toLong() ?: 1000); null }
                "shot" -> if (arg.isEmpty()) "shot FILE.png" else shot(arg[0])
                else -> "no such command: ${words[0]}"
            }
        } catch (e: Exception) {
            "failed: $e"
        }
        // Every line that got this far settles with the default 3000 ms budget, including failed
        // and unknown commands.
        if (why != null) out("! $why")
        settle()
    }

    // Timing constants for settle(); LIST_MAX caps listed items; DEVICE_ID is the ANDROID_ID
    // written at start and is public so tests can compare it.
    companion object {
        /**
         * Real-time quiet that ends settle() once the app-time budget is spent.
         */
        private const val QUIET_MS = 250L
        /** The app's web backend (PrivacyPolicyActivity's page), mapped to the music API stand-in for the web engine. */
        private const val WEB_BACKEND_HOST = "app-backend.example"
        /**
         * Real-time quiet needed before settle() moves the app's clock.
         */
        private const val STEP_QUIET_MS = 4L
        /**
         * Largest app-clock step settle() takes.
         */
        private const val TIME_STEP_MS = 250L
        /** Libraries whose threads, running, mean work the app waits for (in native code too). */
        private val APP_WORKERS = listOf("com.bumptech.", "okhttp3.", "com.apollographql.", "com.android.volley.", "com.google.android.exoplayer2.", "android.graphics.")
        /**
         * The action the init block queries to find the app's media browser services.
         */
        private const val MEDIA_BROWSER_SERVICE = "android.media.browse.MediaBrowserService"
        private const val LIST_MAX = 30
        const val DEVICE_ID = "3f9a6c2e8b1d4075"

        /**
         * Only a string of at least two characters with a quote at both ends is unquoted, so
         * "\"\"" gives an empty string and a lone quote gives null.
         */
        fun unquote(s: String): String? =
                if (s.length >= 2 && s.startsWith("\"") && s.endsWith("\"")) s.substring(1, s.length - 1) else null

        /** Words of a command line; a quoted part stays one word, with its quotes. */
        fun split(line: String): List<String> {
            // Alternatives, tried left to right: a quoted run, key="..." as a single word, or any
            // run without spaces.
            val code = line.trim()
            val words = ArrayList<String>()
            // `type query "slow song" # note` gives type, query, "slow song". A '#' inside a
            // quoted word does not end the line, and a word such as a#b is kept.
            val m = Regex("\"[^\"]*\"|\\S+=\"[^\"]*\"|\\S+").findAll(code)
            // A word starting with '#' outside quotes begins a comment.
            m.takeWhile { !it.value.startsWith("#") }.forEach { words.add(it.value) }
            return words
        }
    }
}
