/*
 * Signs in through the SDK's button and web dialog, then checks the menu, the stored token and the
 * calls logged by the sign-in and music services. It also covers signing out from the menu and
 * from the SDK button, an expired token at start, the retry and refresh after a 401, and a refused
 * refresh. Two tests call SDK classes directly: ApiRequester against a local HttpServer that
 * always refuses, and UrlRouter on a set of callback URLs.
 */
package mono.mobile.app.monomusic

import com.brarevan.sdk.android.MonoSignInClient
import com.brarevan.sdk.android.SessionManager
import com.brarevan.sdk.android.network.ApiRequester
import com.brarevan.sdk.android.service.MonoClientConfig
import com.brarevan.sdk.android.signin.UrlRouter
import com.brarevan.sdk.android.status.MonoStatus
import com.sun.net.httpserver.HttpServer
import launcher.Device
import launcher.StandInRunner
import launcher.StandIns
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.utility.AppPreferences
import mono.mobile.app.monomusic.utility.Config
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.InetAddress
import java.net.InetSocketAddress

/** The menu's two states, sign-in through the SDK's button and web dialog, and the SDK's own calls. */
@RunWith(StandInRunner::class)
class SignInTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /** The app from its start up to the main screen (a cold start may take more than one settling). */
    private fun start() {
        device.launch()
        repeat(5) { if (device.activity !is MainActivity) device.settle() }
    }

    private fun run(command: String): String {
        lines.clear()
        device.command(command)
        return lines.joinToString("\n")
    }

    /** Each test is a new start of the app: the SDK's process-wide SessionManager keeps no earlier test's storage. */
    @Before
    fun newProcess() {
        // Writes null into the static field instance through reflection. The receiver is null
        // because the field is static, and isAccessible is set so the write is allowed even if the
        // field is not public.
        SessionManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        start()
        // Same steps as the first test: open the menu, the login screen, the SDK button, the web
        // dialog's page and its Sign in, then tab 3 again so the menu shows the signed-in state.
        for (command in listOf("tab 3", "click menu_login", "click \"Sign in\"", "web", "web \"Sign in\"", "tab 3")) device.command(command)
    }

    /**
     * Reads Config.TOKEN through AppPreferences.has. The tests expect a value starting with
     * "token-" once signed in, and an empty string after sign-out.
     */
    private val token get() = AppPreferences(device.app).has(Config.TOKEN)

    private fun profile(): Pair<JSONObject?, MonoStatus?> {
        // The result stays null to null if neither callback runs during the single settle, so a
        // missing reply shows up as a null name or a null status rather than a hang.
        var result: Pair<JSONObject?, MonoStatus?> = null to null
        (device.activity as BaseActivity).getUserProfileMono(object : BaseActivity.OnGetUserProfileCallback {
            override fun onSuccess(json: JSONObject) { result = json to null }
            override fun onFail(status: MonoStatus) { result = null to status }
        })
        device.settle()
        return result
    }

    @Test
    fun signInThroughTheWebDialogKeepsAndSendsTheToken() {
        start()
        device.command("tab 3")
        assertTrue(run("screen").contains("menu_header ConstraintLayout (gone)"))
        run("server")
        device.command("click menu_login")
        device.command("click \"Sign in\"")
        assertTrue(run("web").contains("text \"Sign in Sign in as Test Member Sign in\""))
        device.command("web \"Sign in\"")
        device.command("tab 3")
        val menu = run("screen")
        assertTrue(menu, menu.startsWith("activity MainActivity"))
        assertTrue(menu, menu.contains("profile_mono_id HelvethaicaTextView \"ID: 100001\""))
        assertTrue(menu, menu.contains("menu_login ConstraintLayout (gone)"))
        assertTrue(token!!.startsWith("token-"))
        val log = run("server")
        for (call in listOf("sign-in: POST /signin/token grant_type=authorization_code", "sign-in: GET /signin/userinfo -> 200",
                "music api: LoginBrareVan {\"mono_id\":\"member-0001\"", "music api: UserProfileQuery")) {
            assertTrue(log, log.contains(call))
        }
    }

    @Test
    fun theSignedInMenuOpensItsScreensAndLogoutClearsTheSignIn() {
        signIn()
        for ((entry, screen) in listOf("menu_profile" to "ProfileActivity", "menu_schedule" to "ScheduleArtistsActivity",
                "menu_follow" to "FollowActivity", "menu_setting" to "SettingActivity", "menu_privacy_policy" to "PrivacyPolicyActivity")) {
            device.command("click $entry")
            assertEquals(entry, "activity $screen", run("screen").lines().first())
            device.command("back")
        }
        device.command("click menu_logout")
        val menu = run("screen")
        assertTrue(menu, menu.contains("menu_header ConstraintLayout (gone)") && menu.contains("menu_logout ConstraintLayout (gone)"))
        // After logout the token reads as an empty string, and a fresh MonoSignInClient reports no
        // session either.
        assertEquals("", token)
        assertFalse(MonoSignInClient(device.app).isLogged)
        device.command("click menu_login")
        assertTrue(run("screen").contains("TextView \"Sign in\""))
    }

    @Test
    fun theButtonsSecondClickSignsOut() {
        signIn()
        // The login screen opened again while the SDK keeps its session.
        device.activity!!.startActivity(LoginActivity.newIntent(device.activity))
        device.settle()
        assertTrue(run("screen").contains("TextView \"Sign out\""))
        device.command("click \"Sign out\"")
        assertTrue(run("screen").contains("TextView \"Sign in\""))
        assertFalse(MonoSignInClient(device.app).isLogged)
    }

    @Test
    fun anExpiredTokenAtTheStartClearsTheSignIn() {
        signIn()
        // A token the music API no longer knows.
        AppPreferences(device.app).setValues(Config.TOKEN, "token-expired")
        // A second start that keeps the signed-in state. The start-up check now meets the unknown
        // token and shows the expiry alert, whose button clears both the token and the SDK
        // session.
        start()
        assertTrue(run("screen").contains("Your sign-in has expired. Please sign in again."))
        device.command("click \"ตกลง\"")
        assertTrue(run("screen").startsWith("activity MainActivity"))
        assertEquals("", token)
        assertFalse(MonoSignInClient(device.app).isLogged)
    }

    @Test
    fun theClientConfigIsShownMaskedAndClearedConfigFailsTheSignInPage() {
        start()
        val config = MonoClientConfig(device.app)
        // getClientConfig returns both configured values masked. After clearClientConfig each part
        // reads NULL, and the sign-in page then reports that client authentication failed.
        assertEquals("{mon" + "x".repeat(11) + "roid,mono" + "x".repeat(13) + "-2026}", config.getClientConfig())
        config.clearClientConfig()
        assertEquals("{NULL,NULL}", config.getClientConfig())
        for (command in listOf("tab 3", "click menu_login", "click \"Sign in\"")) device.command(command)
        val page = run("web")
        assertTrue(page, page.contains("text \"Client authentication failed Client authentication failed.\""))
    }

    @Test
    fun aProfileRequestWithAnExpiredTokenRefreshesOnceAndRetries() {
        signIn()
        run("server")
        // The asserted log shows what follows: two 401 replies to userinfo, one refresh with the
        // refresh token, then a 200. profile still ends with the member's name.
        StandIns.signIn.expireAccessTokens()
        assertEquals("Test Member", profile().first?.getString("name"))
        // Volley's retry policy sends a refused request once more itself before the SDK refreshes.
        assertEquals(listOf("sign-in: GET /signin/userinfo -> 401", "sign-in: GET /signin/userinfo -> 401",
                "sign-in: POST /signin/token grant_type=refresh_token client_id=monomusic-android -> 200",
                "sign-in: GET /signin/userinfo -> 200"), run("server").lines())
        // A service that still refuses after the refresh: one refresh, then an API error.
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path answers 401 with an insufficient_scope challenge and a JSON body. The length
        // is sent up front from the body's byte count.
        refusing.createContext("/") {
            it.responseHeaders.add("WWW-Authenticate", "Bearer error=\"insufficient_scope\"")
            val body = "{\"error\":\"insufficient_scope\"}".toByteArray()
            it.sendResponseHeaders(401, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        refusing.start()
        var refused: MonoStatus? = null
        // Port 0 at creation let the system pick a free port, which is read back here from the
        // server's address. The string "refused" is passed as the token.
        ApiRequester(device.app).fetchUserInfo("http://127.0.0.1:${refusing.address.port}/userinfo", "refused", object : ApiRequester.StatusCallback {
            override fun onSuccess(result: String) {}
            override fun onStatus(status: MonoStatus) { refused = status }
        })
        device.settle()
        refusing.stop(0)
        assertEquals(MonoStatus.REQUEST_API_ERROR, refused)
        // The refresh goes to the sign-in service and shows in its log, while the refusing server
        // logs nothing there. A single refresh line means no second refresh was tried before
        // REQUEST_API_ERROR.
        assertEquals(listOf("sign-in: POST /signin/token grant_type=refresh_token client_id=monomusic-android -> 200"), run("server").lines())
    }

    @Test
    fun aRefusedRefreshEndsTheSessionWithSessionTimeout() {
        signIn()
        // With sessions ended the refresh is refused too, so profile returns SESSION_TIMEOUT and
        // the SDK is no longer logged in.
        StandIns.signIn.endSessions()
        assertEquals(MonoStatus.SESSION_TIMEOUT, profile().second)
        assertFalse(MonoSignInClient(device.app).isLogged)
    }

    @Test
    fun theCallbackUrlIsCheckedPartByPartAndItsCodeSplitOut() {
        device.launch()
        val router = UrlRouter(device.app)
        // route reports which of the two callbacks fired. "none" means the URL was not taken as a
        // callback at all.
        fun route(url: String): String {
            var result = "none"
            router.route(url, { result = "code $it" }, { result = "fail $it" })
            return result
        }
        val callback = "http://127.0.0.1:18090/signin/callback"
        assertEquals("code abc", route("$callback?platform=android&code=abc"))
        assertEquals("code abc", route("https://127.0.0.1:18090/signin/callback?code=abc"))
        assertEquals("none", route("ftp://127.0.0.1:18090/signin/callback?code=abc"))
        assertEquals("none", route("http://localhost:18090/signin/callback?code=abc"))
        assertEquals("none", route("http://127.0.0.1:18090/signin/approve?code=abc"))
        assertEquals("none", route(callback))
        assertEquals("none", route("$callback?platform=android"))
        assertEquals("fail SIGN_IN_RESPONSE_EMPTY", route("$callback?platform=android&code="))
        assertEquals("fail SIGN_IN_RESPONSE_EMPTY", route("$callback?code=a=b"))
    }
}
