/*
 * Carries one View reference, renderView, and nothing else.
 */
package rtc.model.params;

import android.view.View;

public class EncoderConfig {

    public View renderView;

}
