/*
 * True only when the status, its extras and the "enable_modules_init" entry all exist and that
 * entry equals "true".
 */
package unnamed

class ModulesInitCheck(private val settings: InitState) : BooleanProvider2 {

    override fun invoke(): Boolean {
        return settings.getStatus()?.extras?.get("enable_modules_init") == "true"
    }

    companion object
}
