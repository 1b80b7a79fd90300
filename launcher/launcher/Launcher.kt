package launcher

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The launcher: `./run SCRIPT` (or `./run -` for commands on standard input). It runs the app in
 * Robolectric from its launcher activity against the stand-in servers, one command a line.
 */
fun main(args: Array<String>) {
    System.setProperty(SCRIPT_PROPERTY, args.firstOrNull() ?: "-")
    val result = JUnitCore.runClasses(LauncherSession::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    System.out.flush()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

const val SCRIPT_PROPERTY = "launcher.script"

@RunWith(StandInRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherSession {
    @Test
    fun run() {
        val script = System.getProperty(SCRIPT_PROPERTY, "-")
        val lines = if (script == "-") generateSequence(::readLine) else File(script).readLines().asSequence()
        val device = Device()
        device.launch()
        for (line in lines) {
            if (Device.split(line).isEmpty()) continue
            println("> ${line.trim()}")
            device.command(line)
        }
    }
}
