package app.reward;

import com.ahzy.topon.module.common.PageState;
import page.PageStateProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Always reports BACKGROUND, so auto-loaded reward ads are never shown immediately.
 */
public final class BackgroundPageState implements PageStateProvider {
    @NotNull
    @Override
    public final PageState getState() {
        return PageState.BACKGROUND;
    }
}
