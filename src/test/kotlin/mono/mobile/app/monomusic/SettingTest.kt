package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The notification switch shows the device's stored setting and changes it. */
@RunWith(StandInRunner::class)
class SettingTest {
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

    @Test
    fun theSwitchShowsTheStoredSettingAndChangesIt() {
        start()
        device.command("tab 3")
        device.command("click menu_setting")
        assertTrue(run("screen").contains("setting_notification_switch SwitchCompat \"Notifications\" [checked]"))
        run("server")
        device.command("click setting_notification_switch")
        assertTrue(run("server").contains("NotificationSetSetting {\"uid\":\"${Device.DEVICE_ID}\",\"active\":false}"))
        // Opened again, the screen shows the setting the server kept.
        device.command("back")
        device.command("click menu_setting")
        assertTrue(run("screen").contains("setting_notification_switch SwitchCompat \"Notifications\" [unchecked]"))
        device.command("click setting_notification_switch")
        assertTrue(run("server").contains("NotificationSetSetting {\"uid\":\"${Device.DEVICE_ID}\",\"active\":true}"))
        assertTrue(run("screen").contains("[checked]"))
    }
}
