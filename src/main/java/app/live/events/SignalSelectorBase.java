/*
 * Default SignalSelector behaviour: nothing happens when reading ends, and sliceWithCount returns
 * null unless a subclass such as MessageSelector overrides it.
 */
package app.live.events;

import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;

import java.util.List;

public abstract class SignalSelectorBase implements SignalSelector {
    @Override
    public void onSelectionEnd() {

    }

    @Override
    public List<? extends Event> sliceWithCount(int endOffset, int count) {
        return null;
    }
}
