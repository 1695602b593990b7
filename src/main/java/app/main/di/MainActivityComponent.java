/*
 * Single method through which a MainActivity receives its injected dependencies.
 */
package app.main.di;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
