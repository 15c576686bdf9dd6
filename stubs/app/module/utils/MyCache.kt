// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the module's small key/value store, kept in its own SharedPreferences file.
package app.module.utils

import android.content.Context
import android.content.SharedPreferences

internal const val MODULE_PREFS = "app_module"

internal fun modulePrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(MODULE_PREFS, Context.MODE_PRIVATE)

object MyCache {
    fun putBooleanValueByName(context: Context, name: String, value: Boolean) {
        modulePrefs(context).edit().putBoolean(name, value).apply()
    }

    fun getBooleanValueByName(context: Context, name: String): Boolean =
        modulePrefs(context).getBoolean(name, false)
}
