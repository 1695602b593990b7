package base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.quanobex.moonworshipper.App

/**
 * An activity whose content is the view binding that inflateBinding gives; binding is set in
 * onCreate, before the subclass's onCreate code runs.
 */
abstract class BaseBindingActivity<B : ViewBinding> : ComponentActivity() {

    protected var binding: B? = null

    val app: App
        get() = App.getApp(this)

    /**
     * Posts to the main thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    abstract fun inflateBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflated = inflateBinding(layoutInflater)
        binding = inflated
        setContentView(inflated.root)
    }
}
