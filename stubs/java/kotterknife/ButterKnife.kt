// Stand-in for Kotterknife (no released artifact): `val v: T by bindView(id)` in an Activity finds
// the view on first use and keeps it.
package kotterknife

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = Lazy { activity, property ->
    activity.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
}

private class Lazy<V>(private val initializer: (Activity, KProperty<*>) -> V) : ReadOnlyProperty<Activity, V> {
    private var value: Any? = null
    private var set = false

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        if (!set) {
            value = initializer(thisRef, property)
            set = true
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
