/*
 * attach builds the binder and stores it on the activity, and detach takes it off and calls
 * unbind. createBinding starts at the activity's own class and walks up its superclasses until it
 * reaches an android or androidx class. The first class with a generated _ViewBinding class wins,
 * and when none has one, Unbinder.EMPTY is stored, so detach still has something to unbind.
 */
package delegates

import android.view.View
import app.location.LocationActivity
import butterknife.Unbinder

/**
 * Binds a screen's ButterKnife fields and listeners once its content view is set, through the
 * `<Screen>_ViewBinding` class generated for it (or for its nearest superclass that has one), and
 * unbinds them when the screen is destroyed.
 */
class ContentLifecycleDelegate private constructor() {
    companion object {
        fun attach(activity: LocationActivity<*>) {
            activity.unbinder = createBinding(activity, activity.window.decorView)
        }

        fun detach(activity: LocationActivity<*>) {
            // Clearing the field before unbind makes a second detach return at once instead of
            // unbinding twice.
            val unbinder = activity.unbinder ?: return
            activity.unbinder = null
            unbinder.unbind()
        }

        private fun createBinding(target: Any, source: View): Unbinder {
            var type: Class<*>? = target.javaClass
            // Stops at framework classes, so no binding lookup is tried for names such as
            // android.app.Activity.
            while (type != null && !type.name.startsWith("android.") && !type.name.startsWith("androidx.")) {
                val bindingClass = try {
                    // Loads through the class loader of the type being checked, and true runs the
                    // binding class's static initialisation.
                    Class.forName(type.name + "_ViewBinding", true, type.classLoader)
                } catch (e: ClassNotFoundException) {
                    null
                }
                if (bindingClass != null) {
                    // The constructor looked up takes the class where the binding was found, not
                    // the activity's runtime class, so a subclass without its own binding is bound
                    // through its parent's binding class, whose constructor takes the parent type
                    // and a View.
                    return bindingClass.getConstructor(type, View::class.java).newInstance(target, source) as Unbinder
                }
                type = type.superclass
            }
            return Unbinder.EMPTY
        }
    }
}
