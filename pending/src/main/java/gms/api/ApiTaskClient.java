/*
 * Extends g_2 with a single method that returns a Play services Task.
 */
package gms.api;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.tasks.Task;

public interface ApiTaskClient extends g_2 {
    Task getTask();
}
