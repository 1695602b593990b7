/*
 * A clickable text span that, when tapped, hands a fixed action to its host together with this
 * span's id.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilitySpan extends ClickableSpan {
    private final int action;
    private final AccessibilityHost host;
    private final int spanId;

    public AccessibilitySpan(int spanId, AccessibilityHost host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The id goes into the bundle under a fixed key, so the host can tell which span fired the
        // shared action.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.performAction(this.action, bundle);
    }
}
