// Stand-in for the host ad SDK's draw ad: renders when it has an id and shows a plain view of the ad.
package io.dcloud.sdk.core.v2.draw;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class DCDrawAOL {
    private final String id;
    private DCDrawAOLListener listener;

    public DCDrawAOL(String id) {
        this.id = id;
    }

    public void setDrawAdListener(DCDrawAOLListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (id != null && !id.isEmpty()) {
            listener.onRenderSuccess();
        } else {
            listener.onRenderFail();
        }
    }

    public View getDrawAdView(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("draw ad " + id);
        view.setOnClickListener(v -> listener.onClick());
        return view;
    }
}
