/*
 * Only keeps a final reference to the MainActivity passed to its constructor.
 */
package mainscreen;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
