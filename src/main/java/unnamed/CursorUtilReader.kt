package unnamed

import java.io.BufferedReader
import java.io.Reader

/**
 * Reads CSV rows (comma separated; a field in double quotes may hold commas, line breaks and
 * doubled quotes) one at a time, for the item import.
 */
class CursorUtilReader(reader: Reader) : java.io.Closeable {
    private val input = BufferedReader(reader)

    /** The next row's fields, or null at the end of the file. */
    fun readNext(): Array<String>? {
        var line = input.readLine() ?: return null
        val fields = ArrayList<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (true) {
            if (i >= line.length) {
                if (quoted) {
                    // A quoted field goes on over the line break.
                    val next = input.readLine() ?: break
                    field.append('\n')
                    line = next
                    i = 0
                    continue
                }
                break
            }
            val c = line[i]
            when {
                quoted && c == '"' && i + 1 < line.length && line[i + 1] == '"' -> { field.append('"'); i++ }
                c == '"' -> quoted = !quoted
                !quoted && c == ',' -> { fields.add(field.toString()); field.setLength(0) }
                else -> field.append(c)
            }
            i++
        }
        fields.add(field.toString())
        return fields.toTypedArray()
    }

    override fun close() = input.close()
}
