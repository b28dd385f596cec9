/*
 * Shows a WebView's fullscreen content by moving the view that the WebView hands over into a
 * RelativeLayout supplied by the caller, painting the container black and bringing it to the
 * front. onHideCustomView reverses this: it restores the saved background, removes and hides the
 * view, and notifies the WebView's callback. The back key on the shown content also triggers the
 * hide. Only one custom view can be shown at a time.
 */
package today.tokyotime.goldenquotes.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MovieWebViewChromeClient extends WebChromeClient {
    /**
     * Holds the container's original background between show and hide, so that hiding can put it
     * back.
     */
    private Drawable customViewContainerBack;
    private View videoCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback = null;
    private RelativeLayout customViewContainer;

    public MovieWebViewChromeClient(RelativeLayout customViewContainer) {
        this.customViewContainer = customViewContainer;
    }

    @Override
    public void onShowCustomView(View view,
                                 WebChromeClient.CustomViewCallback callback) {
        // A second request while a view is already showing is refused by telling its callback, at
        // once, that it is hidden.
        if (videoCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomViewCallback = callback;
        // Expects the view to be a FrameLayout with at least one child, because the key listener
        // is set on that first child.
        FrameLayout frame = (FrameLayout) view;
        View v = frame.getChildAt(0);

        FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        view.setLayoutParams(layoutParameters);
        v.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int code, KeyEvent e) {
                // Only the key-down of Back is handled, so one press hides the view once;
                // returning true keeps the press from reaching the activity.
                if (code == KeyEvent.KEYCODE_BACK
                        && e.getAction() == KeyEvent.ACTION_DOWN) {
                    onHideCustomView();
                    return true;
                }
                return false;
            }
        });

        videoCustomView = view;
        customViewContainer.setVisibility(View.VISIBLE);
        // The background is saved before it is replaced; onHideCustomView restores it from this
        // field.
        customViewContainerBack = customViewContainer.getBackground();
        customViewContainer.setBackground(new ColorDrawable(Color.BLACK));
        customViewContainer.bringToFront();
        // Swallow clicks so they don't reach views behind the container
        customViewContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        customViewContainer.addView(videoCustomView);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        customViewContainer.setBackground(customViewContainerBack);
        customViewContainer.removeView(videoCustomView);
        customViewContainer.setVisibility(View.GONE);
        videoCustomView = null;
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
        }
    }
}
