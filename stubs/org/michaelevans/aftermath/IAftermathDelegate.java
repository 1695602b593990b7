// Stand-in for the Aftermath library (org.michaelevans.aftermath), which the registry does not serve:
// the interface of the delegates generated for classes with @OnActivityResult methods.
package org.michaelevans.aftermath;

import android.content.Intent;

public interface IAftermathDelegate<T> {
    void onActivityResult(T target, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(T target, int requestCode, String[] permissions, int[] grantResults);
}
