/*
 * Immutable builder for a printable command line: each argument call returns a new copy with one
 * pair appended.
 */
package com.lannetor.network

data class ShellCommand(
    val name: String,
    val arguments: List<Pair<String, String>>
) {
    fun argument(name: String, value: String): ShellCommand = this.copy(arguments = arguments + (name to value))

    fun argument(arg: Pair<String, String>): ShellCommand = this.copy(arguments = arguments + arg)

    /**
     * For example, name cmd with the pair (-X, GET) prints cmd followed by a backslash, then -X
     * GET on the next line.
     */
    override fun toString(): String = arguments.fold(name) { string, (argumentName, argumentValue) ->
        "$string \\\n$argumentName $argumentValue"
    }
}
