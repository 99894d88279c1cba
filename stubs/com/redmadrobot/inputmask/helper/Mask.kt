// Stand-in for input-mask-android's Mask (com.redmadrobot.inputmask, not served). Format: text in
// [] is typed by the user (0 digit, 9 optional digit, A letter, a optional letter, _ letter or digit,
// - optional letter or digit, … repeats the one before); {} holds fixed characters that belong to
// the value; any other character is inserted as it stands and is not part of the value.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

class Mask(format: String) {

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val complete: Boolean
    )

    private class Slot(val char: Char, val kind: Char, val optional: Boolean, val inValue: Boolean) {
        fun accepts(c: Char) = when (kind) {
            '0' -> c.isDigit()
            'A' -> c.isLetter()
            '_' -> c.isLetterOrDigit()
            else -> c == char
        }
    }

    private val slots: List<Slot> = parse(format)

    private fun parse(format: String): List<Slot> {
        val slots = mutableListOf<Slot>()
        var block = ' '
        for (c in format) {
            when {
                block == ' ' && (c == '[' || c == '{') -> block = c
                block == '[' && c == ']' || block == '{' && c == '}' -> block = ' '
                block == '[' && c == '…' -> slots.lastOrNull()?.let { slots.add(Slot(c, it.kind, true, true)) }
                block == '[' && c in "09Aa_-" -> slots.add(
                    Slot(c, when (c) { '0', '9' -> '0'; 'A', 'a' -> 'A'; else -> '_' }, c in "9a-", true)
                )
                else -> slots.add(Slot(c, 'F', false, block == '{'))
            }
        }
        return slots
    }

    /** Formats the text; with autocomplete, the fixed characters after the last typed one are added. */
    fun apply(text: CaretString, autocomplete: Boolean): Result {
        val input = text.string
        val formatted = StringBuilder()
        val value = StringBuilder()
        var caret = 0
        var pos = 0
        var complete = true
        var index = 0
        while (index < slots.size) {
            val slot = slots[index]
            if (slot.kind == 'F') {
                if (pos < input.length && input[pos] == slot.char) {
                    pos++
                } else if (pos >= input.length && !autocomplete) {
                    break
                }
                formatted.append(slot.char)
                if (slot.inValue) value.append(slot.char)
                if (pos <= text.caretPosition) caret = formatted.length
                index++
                continue
            }
            while (pos < input.length && !slot.accepts(input[pos]) && !slot.optional) pos++
            if (pos < input.length && slot.accepts(input[pos])) {
                formatted.append(input[pos])
                value.append(input[pos])
                pos++
                if (pos <= text.caretPosition) caret = formatted.length
                if (slot.char != '…') index++
            } else {
                if (!slot.optional) {
                    complete = false
                    break
                }
                index++
            }
        }
        return Result(CaretString(formatted.toString(), caret), value.toString(), complete)
    }

    /** The format with each user slot shown as a sample character: 0 digit, a letter, _ either. */
    fun placeholder(): String = slots.joinToString("") {
        when {
            it.char == '…' -> ""
            it.kind == '0' -> "0"
            it.kind == 'A' -> "a"
            it.kind == '_' -> "_"
            else -> it.char.toString()
        }
    }
}
