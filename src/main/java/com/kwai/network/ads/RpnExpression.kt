/*
 * Parses a token stream into blocks of reverse Polish notation and evaluates them in order.
 * Builder.parse runs a shunting-yard conversion per block, makes one RpnNode per non-empty block,
 * and recurses for nested BLOCK tokens. evaluate() runs every node against the same context and
 * input and returns the last node's value, or null when there are no nodes.
 */
package com.kwai.network.ads

import java.util.Stack

internal class RpnExpression(private val rpnList: List<RpnNode>, src: String) : Evalable {
    override fun evaluate(ctx: EvalContext?, input: Any?): Any? =
        rpnList.fold<RpnNode, Any?>(null) { rv, node -> node.evaluate(ctx, input) }

    companion object {
        val BUILDER = Builder()
    }

    class Builder {
        /**
         * Blocks are separated by SEPARATOR, and the expression ends at END or at the end of the
         * tokens. END is consumed here, which lets a nested call return to its caller's loop.
         */
        fun parse(tokenReader: TokenReader, label: String?): RpnExpression {
            val pos = tokenReader.position
            val block = ArrayList<RpnNode>()
            var token: Any?
            while (true) {
                token = tokenReader.next()
                if (token == null || token == BaseFunction.END) {
                    break
                }
                if (token == BaseFunction.SEPARATOR) {
                    continue
                }
                tokenReader.unread()
                // Labels only feed error messages: the top level gives root[0], root[1] and so on;
                // a nested parse (label "block") gives block.block[0] and so on.
                val prefix = label?.takeIf { it.isNotEmpty() }?.let { "$it.block" } ?: "root"
                val blockLabel = "$prefix[${block.size}]"
                val rpn = ArrayList<Any>()
                val stack = Stack<Any>()
                val nodePos = tokenReader.position
                while (true) {
                    val el = tokenReader.next() ?: break
                    if (el is Number || el is String || el is Operand) {
                        rpn.add(el)
                        continue
                    } else if (el is BaseFunction) {
                        val f = el
                        // bit 0 of the flags marks a function; functions go straight onto the stack
                        if ((f.flags and 1) == 0) {
                            if (f == BaseFunction.COMMA) {
                                // A comma flushes operators back to the enclosing '(' so each
                                // argument is complete in the output; an empty stack means the
                                // comma is outside any parentheses.
                                while (stack.isNotEmpty() && stack.peek() != BaseFunction.LEFT_PARENTHESIS) {
                                    rpn.add(stack.pop())
                                }
                                if (stack.isEmpty()) {
                                    throw IllegalArgumentException("comma misplaced or parentheses mismatched: $tokenReader ($blockLabel)")
                                }
                                continue
                            } else if (f == BaseFunction.LEFT_PARENTHESIS) {
                                // let it go through
                            } else if (f == BaseFunction.RIGHT_PARENTHESIS) {
                                // On ')' operators are flushed to the matching '(', which is then
                                // dropped. A function waiting under it goes to the output, so f (
                                // x + y ) becomes x y + f.
                                while (stack.isNotEmpty() && stack.peek() != BaseFunction.LEFT_PARENTHESIS) {
                                    rpn.add(stack.pop())
                                }
                                if (stack.isEmpty()) {
                                    throw IllegalArgumentException("parentheses mismatched: $tokenReader ($blockLabel)")
                                }
                                stack.pop()
                                if (stack.isNotEmpty()) {
                                    val top = stack.peek()
                                    if (top is BaseFunction && (top.flags and 1) != 0) {
                                        rpn.add(stack.pop())
                                    }
                                }
                                continue
                            } else if (f == BaseFunction.SEPARATOR) {
                                // SEPARATOR ends this block; the outer loop then starts the next
                                // one.
                                break
                            } else if (f == BaseFunction.END) {
                                // END is pushed back so the outer loop reads it and stops.
                                tokenReader.unread()
                                break
                            } else if (f == BaseFunction.BLOCK) {
                                // A nested block is parsed recursively and stored as a single
                                // output element.
                                rpn.add(BUILDER.parse(tokenReader, "block"))
                                continue
                            } else if (f.arity == 0) {
                                rpn.add(f)
                                continue
                            } else {
                                // associativity 1 is left, 2 is right
                                while (stack.isNotEmpty()) {
                                    val top = stack.peek() as? BaseFunction ?: break
                                    // Left-associative operators pop entries of equal or higher
                                    // precedence, right-associative ones only higher. For two
                                    // same-precedence left-associative operators, a ∘ b ∘ c
                                    // becomes a b ∘ c ∘; for right-associative ones it becomes a b
                                    // c ∘ ∘.
                                    if ((f.associativity == 1 && f.precedence <= top.precedence) ||
                                        (f.associativity == 2 && f.precedence < top.precedence)
                                    ) {
                                        rpn.add(stack.pop())
                                    } else {
                                        break
                                    }
                                }
                            }
                        }
                        stack.push(f)
                        continue
                    } else {
                        throw IllegalArgumentException("unknown token $el: $tokenReader ($blockLabel)")
                    }
                }
                // Leftover stack entries go to the output. A leftover '(' means an unclosed
                // parenthesis, and any entry with associativity 0 is rejected as a syntax error.
                while (stack.isNotEmpty()) {
                    val f = stack.pop() as BaseFunction
                    if (f == BaseFunction.LEFT_PARENTHESIS) {
                        throw IllegalArgumentException("parentheses mismatched: $tokenReader ($blockLabel)")
                    }
                    if (f.associativity == 0) {
                        throw IllegalArgumentException("syntax error: $tokenReader ($blockLabel)")
                    }
                    rpn.add(f)
                }
                // Node text is the block's source span, trimmed of spaces and control characters;
                // an empty output adds no node.
                val node =
                    if (rpn.isNotEmpty()) RpnNode(
                        rpn,
                        tokenReader.source!!.substring(nodePos, tokenReader.position).trim { it <= ' ' }
                    ) else null
                node?.run { block.add(this) }
            }
            // expr is the full source span this parse consumed, separators and END included.
            val expr = tokenReader.source!!.substring(pos, tokenReader.position)
            return RpnExpression(block, expr)
        }
    }
}
