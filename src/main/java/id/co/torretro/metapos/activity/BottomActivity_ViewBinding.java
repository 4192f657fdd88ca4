/*
 * Fills a BottomActivity's bottom navigation view and floating action button fields by resource
 * id, and nulls them again on unbind. Each lookup is required, so a layout lacking either id fails
 * at bind time instead of leaving a null field.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BottomActivity_ViewBinding implements Unbinder {
  private BottomActivity target;

  @UiThread
  public BottomActivity_ViewBinding(BottomActivity target) {
    // Searches from the activity window's decor view, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomActivity_ViewBinding(BottomActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bn_main, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomActivity target = this.target;
    // The target is nulled below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.fab = null;
  }
}
