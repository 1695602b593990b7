/*
 * Gives activities a view binding made by the subclass, the App and a main-thread handler.
 * onCreate inflates the binding, sets it as the content and then binds ButterKnife; onDestroy
 * undoes both.
 */
package base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.utils.AppProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.quanobex.moonworshipper.App

/**
 * An activity whose content is the view binding that inflateBinding makes. ButterKnife fields
 * and clicks of the subclass are bound after the content is set and unbound when the activity
 * is destroyed; binding is null before onCreate and after onDestroy.
 */
abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity() {

    var binding: B? = null
        private set

    val app: App
        get() = AppProvider.get(this)

    /** Runs posted work on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    private var unbinder: Unbinder? = null

    abstract fun inflateBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = inflateBinding(layoutInflater)
        binding = viewBinding
        // The content must be set before ButterKnife.bind, which looks its views up in the
        // content; binding earlier would find nothing.
        setContentView(viewBinding.root)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        // Unbinds the ButterKnife views and drops the binding, so this object does not hold the
        // destroyed view tree.
        unbinder?.unbind()
        unbinder = null
        binding = null
        super.onDestroy()
    }
}
