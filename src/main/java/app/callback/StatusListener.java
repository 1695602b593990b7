/*
 * Callbacks a listener receives when work starts, stops, resets or reports progress.
 */
package app.callback;

public interface StatusListener {
    
    void onStart();
    
    void onStop();
    
    void onReset();
    
    void onProgress(int progress);
}
