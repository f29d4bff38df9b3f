/*
 * Declares a single no-argument action that implementers run through execute.
 */
package action

interface ActionRunner {
    fun execute()
}
