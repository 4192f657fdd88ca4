/*
 * Connects LanguageScreen's two language buttons to its clickIndonesian and clickEnglish methods
 * and detaches them on unbind. Each button gets a debouncing listener, so rapid repeated taps lead
 * to a single handler call. The button views are kept so unbind can remove the listeners.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class LanguageScreen_ViewBinding implements Unbinder {
    private LanguageScreen target;

    /**
     * Held only so unbind can remove the listeners and drop the views.
     */
    private View btnIndonesianView;
    private View btnEnglishView;

    @UiThread
    public LanguageScreen_ViewBinding(LanguageScreen target) {
        // With no root given, the window's decor view is searched for both buttons.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageScreen_ViewBinding(LanguageScreen target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnIndonesian, "method 'clickIndonesian'");
        btnIndonesianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam hands the tapped view to the handler as a Button, and fails if the
                // view is not a Button.
                target.clickIndonesian(Utils.castParam(clickedView, "doClick", 0, "clickIndonesian", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEnglish, "method 'clickEnglish'");
        btnEnglishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEnglish(Utils.castParam(clickedView, "doClick", 0, "clickEnglish", 0, Button.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the buttons from calling into the activity after unbinding.
        btnIndonesianView.setOnClickListener(null);
        btnIndonesianView = null;
        btnEnglishView.setOnClickListener(null);
        btnEnglishView = null;
    }
}
