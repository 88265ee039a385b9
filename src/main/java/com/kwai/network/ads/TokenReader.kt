/*
 * Splits the characters between startPos and endPos into tokens, one per nextToken call, and
 * returns null once input is used up. Numbers become Int or Double, quoted text becomes String,
 * and names in the factory's name table become BaseFunction. Any other identifier becomes an
 * Operand from the factory's resolvers. pos and lastToken carry the scan state, and lastToken
 * decides whether a '-' starts a negative number. Each call records its start in markPos so
 * rewindToMark can undo exactly one token, and toString renders text around pos for error
 * messages.
 */
package com.kwai.network.ads

class TokenReader(src: String, startPos: Int, endPos: Int, tokenFactory: TokenFactory) {
    @JvmField
    val source: String
    @JvmField
    val chars: CharArray
    @JvmField
    val startPos: Int
    @JvmField
    val endPos: Int
    @JvmField
    val tokenFactory: TokenFactory
    @JvmField
    var pos: Int
    /**
     * Holds the previously returned token. It is null at the start, after end of input and after
     * rewindToMark.
     */
    @JvmField
    var lastToken: Any? = null
    /**
     * Start position of the latest nextToken call; -1 means no mark is available to rewind to.
     */
    @JvmField
    var markPos = -1

    init {
        this.chars = src.toCharArray()
        this.source = src
        this.pos = startPos
        this.startPos = startPos
        this.endPos = endPos
        this.tokenFactory = tokenFactory
    }

    /**
     * A name with no dot is looked up in the name table first, so built-in functions and named
     * operators take precedence over the factories. A dotted name such as a.b goes straight to the
     * factories.
     */
    fun toToken(chars: StringBuilder?, dotIndex: Int): Any? {
        val name = chars.toString()
        if (dotIndex == -1) {
            val op = tokenFactory.nameTokens[name]
            if (op != null) return op
        }
        try {
            return tokenFactory.resolve(name)
        } catch (e: IllegalArgumentException) {
            // Rethrows with the position text from toString appended, so the message shows where
            // the unknown name occurs.
            throw IllegalArgumentException(e.message + ": " + this)
        }
    }

    fun nextToken(): Any? {
        markPos = pos
        var numberBuilder: StringBuilder? = null
        var stringBuilder: StringBuilder? = null
        // Offset of the last '.' inside the current number or identifier, or -1. A dotted number
        // is parsed as Double, and a dotted identifier bypasses the name table.
        var dotIndex = -1
        var identifierBuilder: StringBuilder? = null
        while (pos < endPos) {
            val ch = chars[pos]
            // At most one of the three builders is non-null. While none is, the current character
            // decides which kind of token begins.
            if (numberBuilder == null &&
                identifierBuilder == null &&
                stringBuilder == null
            ) {
                if ((ch in '0'..'9' || ch == '.')) {
                    numberBuilder = StringBuilder()
                    numberBuilder.append(ch)
                } else if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r') {
                    // whitespace between tokens is skipped
                } else if ((
                        (
                            ch in 'a'..'z' ||
                                ch == '_' ||
                                ch in 'A'..'Z'
                            ) ||
                            ch == '$'
                        )
                ) {
                    identifierBuilder = StringBuilder()
                    identifierBuilder.append(ch)
                } else if (ch == '"') {
                    stringBuilder = StringBuilder()
                } else if (ch == '-' &&
                    (
                        lastToken == null ||
                            lastToken is BaseFunction &&
                            lastToken !== BaseFunction.CLOSE_PAREN
                        )
                ) {
                    // A '-' starts a number only at the beginning or after an operator other than
                    // CLOSE_PAREN. For example, after OPEN_PAREN the text -1 becomes the Int -1.
                    // After the Int 2, lastToken is no BaseFunction, so '-' goes to the operator
                    // lookup below.
                    numberBuilder = StringBuilder()
                    numberBuilder.append(ch)
                } else {
                    val next = if (pos + 1 < endPos) chars[pos + 1] else '\u0000'
                    if (next == '=') {
                        if (ch == '!') {
                            pos = pos + 2
                            lastToken = BaseFunction.NOT_EQUAL
                            return lastToken
                        }
                        if (ch == '<') {
                            pos = pos + 2
                            lastToken = BaseFunction.LESS_EQUAL
                            return lastToken
                        }
                        if (ch == '=') {
                            pos = pos + 2
                            lastToken = BaseFunction.EQUAL
                            return lastToken
                        }
                        if (ch == '>') {
                            pos = pos + 2
                            lastToken = BaseFunction.GREATER_EQUAL
                            return lastToken
                        }
                    } else if (ch == '&' && next == '&') {
                        pos = pos + 2
                        lastToken = BaseFunction.AND
                        return lastToken
                    } else if (ch == '|' && next == '|') {
                        pos = pos + 2
                        lastToken = BaseFunction.OR
                        return lastToken
                    }
                    // When next is '=' but ch is none of !, <, = or >, as in '+=', control falls
                    // through to here and only ch is consumed. Any character without an entry ends
                    // in the syntax error.
                    if (ch.code < tokenFactory.charTokens.size) {
                        val op = tokenFactory.charTokens[ch.code]
                        if (op != null) {
                            lastToken = op
                            ++pos
                            return op
                        }
                    }
                    throw IllegalArgumentException("syntax error: $this")
                }
            } else if (numberBuilder != null) {
                // A non-digit other than '.' ends the number without consuming it. For example,
                // "12+3" returns 12 and leaves pos on '+'.
                if (ch < '0' || ch > '9') {
                    if (ch == '.') {
                        // Each '.' overwrites dotIndex and is appended, so "3.5" parses as the
                        // Double 3.5.
                        dotIndex = numberBuilder.length
                    } else {
                        val string = numberBuilder.toString()
                        return if (dotIndex == -1) {
                            try {
                                // Integer text beyond Int range, such as 2147483648, fails toInt
                                // and is returned as a Double.
                                string.toInt().also { lastToken = it }
                            } catch (e: NumberFormatException) {
                                string.toDouble().also { lastToken = it }
                            }
                        } else {
                            string.toDouble().also { lastToken = it }
                        }
                    }
                }
                numberBuilder.append(ch)
            } else if (stringBuilder != null) {
                if (ch == '\\') {
                    val next = if (pos + 1 < endPos) chars[pos + 1] else '\u0000'
                    if (next == 'n') {
                        stringBuilder.append('\n')
                    } else if (next == '\\') {
                        stringBuilder.append('\\')
                    } else if (next == '"') {
                        stringBuilder.append('"')
                    } else if (next == '\'') {
                        stringBuilder.append('\'')
                    } else if (next == 't') {
                        stringBuilder.append('\t')
                    } else if (next == 'r') {
                        stringBuilder.append('\r')
                    } else if (next == 'b') {
                        stringBuilder.append('\b')
                    } else if (next == 'f') {
                        stringBuilder.append('\u000C')
                    } else if (next == 'u') {
                        if (pos + 5 >= endPos) {
                            throw IllegalArgumentException("unicode error: $this")
                        }
                        try {
                            stringBuilder.append(source.substring(pos + 2, pos + 6).toInt(16).toChar())
                        } catch (e: NumberFormatException) {
                            throw IllegalArgumentException("unicode error: $this")
                        }
                        // with the two increments below this skips the whole \uXXXX escape
                        pos += 4
                    } else {
                        throw IllegalArgumentException("unicode error: $this")
                    }
                    pos++
                } else if (ch == '"') {
                    // The closing quote is consumed, and the collected text without quotes becomes
                    // the token. A backslash pair counts as two characters: the pos++ above plus
                    // the loop's own increment.
                    ++pos
                    lastToken = stringBuilder.toString()
                    return lastToken
                } else {
                    stringBuilder.append(ch)
                }
            } else if ((
                    ((ch in '0'..'9') || (ch >= 'a') &&
                        ch <= 'z') ||
                        ch == '_'
                ) ||
                (
                    ch in 'A'..'Z' ||
                        ch == '$'
                )
            ) {
                // Reached only while an identifier is being built, since the other builders are
                // handled above. Digits are allowed after the first character.
                if (identifierBuilder != null) {
                    identifierBuilder.append(ch)
                }
            } else if (ch == '.') {
                // Records the dot's offset in the name, for example 1 for "a.b". This makes
                // toToken skip the name table.
                dotIndex = identifierBuilder?.length ?: 0
                identifierBuilder?.append(ch)
            } else {
                // Any other character ends the identifier without consuming it. In "max(", the
                // name max is resolved and pos stays on '('.
                lastToken = toToken(identifierBuilder, dotIndex)
                return lastToken
            }
            ++pos
        }
        // At the end of the range, a pending number or identifier is finished as in the loop. An
        // open string is an error, and null signals that no tokens remain.
        if (numberBuilder != null) {
            val string = numberBuilder.toString()
            return if (dotIndex == -1) {
                try {
                    string.toInt().also { lastToken = it }
                } catch (e: NumberFormatException) {
                    string.toDouble().also { lastToken = it }
                }
            } else {
                string.toDouble().also { lastToken = it }
            }
        }
        if (stringBuilder != null) {
            throw IllegalArgumentException("string not closed: $this")
        }
        if (identifierBuilder != null) {
            lastToken = toToken(identifierBuilder, dotIndex)
            return lastToken
        }
        lastToken = null
        return null
    }

    fun rewindToMark() {
        // Only one step back is possible. markPos is cleared after use, so a second call with no
        // nextToken in between throws IllegalStateException.
        if (markPos == -1) {
            throw IllegalStateException()
        }
        pos = markPos
        markPos = -1
        // With lastToken cleared, a '-' at the restored position is read as the start of a
        // negative number.
        lastToken = null
    }

    override fun toString(): String {
        // Takes up to 30 characters on each side of pos, stopping at ';', '{' or '}', and inserts
        // '^' at pos. For example, source "a + b" at pos 2 gives "a ^+ b".
        var idx = pos
        if (idx > startPos) {
            idx--
        }
        var start = idx
        var limit = Math.max(idx - 30, startPos)
        while (start > limit) {
            val ch = chars[start - 1]
            if (ch == ';' || ch == '{' || ch == '}') {
                break
            }
            start--
        }
        limit = Math.min(idx + 30, endPos)
        while (idx < limit) {
            val ch = chars[idx]
            if (ch == ';' || ch == '{' || ch == '}') {
                idx++
                break
            }
            idx++
        }
        return (source.substring(start, pos) + "^" + source.substring(pos, idx)).trim { it <= ' ' }
    }
}
