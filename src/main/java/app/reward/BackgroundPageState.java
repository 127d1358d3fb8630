/*
 * Reports PageState.BACKGROUND on every call, whatever any page's real state.
 */
package app.reward;

import com.ahzy.topon.module.common.PageState;
import pagestate.PageStateProvider;

import org.jetbrains.annotations.NotNull;

public final class BackgroundPageState implements PageStateProvider {
    @NotNull
    @Override
    public final PageState currentPageState() {
        return PageState.BACKGROUND;
    }
}
