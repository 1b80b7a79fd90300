/*
 * Tests the member profile form through a scripted Device. Before each test the SDK's
 * SessionManager singleton is cleared by reflection, so no sign-in carries over between tests.
 * openProfileSignedIn() signs in through the web flow, opens the profile and fills every field;
 * the tests then save a valid edit, refuse each emptied field in turn, or open the profile while
 * signed out.
 */
package mono.mobile.app.monomusic

import com.brarevan.sdk.android.SessionManager
import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The signed-in member's profile is shown, edited and saved; an empty field is refused. */
@RunWith(StandInRunner::class)
class ProfileTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /** The app from its start up to the main screen (a cold start may take more than one settling). */
    private fun start() {
        device.launch()
        // Settles up to five times until MainActivity is in front.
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
        // Sets the private static instance field to null so the next access builds a new
        // SessionManager.
        SessionManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun openProfileSignedIn() {
        start()
        // Signs in through the web page, then fills name, email and phone and picks a gender, so
        // that every field holds a value.
        for (command in listOf("tab 3", "click menu_login", "click \"Sign in\"", "web", "web \"Sign in\"", "tab 3", "click menu_profile",
                "type profile_first_name_input \"Test Member\"", "type profile_email_input member@music-service.example",
                "type profile_phone_number_input 0899999999", "click profile_gender_female")) {
            device.command(command)
        }
    }

    @Test
    fun theProfileIsShownEditedAndSaved() {
        openProfileSignedIn()
        assertTrue(run("screen").contains("profile_mono_id AppCompatTextView \"ID: 100001\""))
        device.command("type profile_first_name_input \"Test Member Two\"")
        device.command("click profile_birthday_input")
        device.command("date 1990-05-17")
        run("server")
        device.command("menu action_menu_save")
        // The form shows the profile the server answered with (its birthday as dd/MM/yyyy).
        val saved = run("screen")
        // The form shows the date the server sent back, written as dd/MM/yyyy.
        assertTrue(saved, saved.contains("profile_birthday_input AppCompatEditText \"17/05/1990\""))
        val log = run("server")
        // The request sends the birthday as year-month-day without zero padding, so May 17 becomes
        // 1990-5-17.
        assertTrue(log, log.contains("UserProfileUpdate {\"name\":\"Test Member Two\",\"image\":\"http://127.0.0.1:18090/signin/thumbnail.png\","
                + "\"gender\":\"female\",\"birthday\":\"1990-5-17\",\"email\":\"member@music-service.example\",\"telno\":\"0899999999\"}"))
    }

    @Test
    fun anEmptyFieldIsRefused() {
        openProfileSignedIn()
        device.command("click profile_birthday_input")
        device.command("date 1991-02-03")
        run("server")
        for (field in listOf("profile_first_name_input", "profile_birthday_input", "profile_email_input", "profile_phone_number_input")) {
            // Takes the field's current text from between the first and last quotes of its dump
            // line, so it can be typed back in later.
            val before = lines.let { run("screen") }.lines().first { it.contains(field) }.substringAfter("\"").substringBeforeLast("\"")
            device.command("type $field \"\"")
            device.command("menu action_menu_save")
            assertTrue(field, run("screen").contains("message AppCompatTextView \"Please fill in every field.\""))
            device.command("click \"ตกลง\"")
            // Restores the value so that only the next field in the list is empty on its save.
            device.command("type $field \"$before\"")
        }
        // No refused save may have reached the server.
        assertFalse(run("server").contains("UserProfileUpdate"))
    }

    @Test
    fun signedOutTheMusicApiRefusesTheProfile() {
        start()
        device.command("tab 3")
        device.command("click menu_profile")
        // Without a sign-in the profile request fails, and the alert appears instead of the form.
        assertTrue(run("screen").contains("message AppCompatTextView \"Could not connect to the server. Please try again.\""))
        device.command("click \"ตกลง\"")
        assertTrue(run("screen").startsWith("activity MainActivity"))
    }
}
