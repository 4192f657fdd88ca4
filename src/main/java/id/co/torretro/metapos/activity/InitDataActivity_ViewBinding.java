/*
 * Assigns the progress text, animated dots, numeric progress bar and loading container of an
 * InitDataActivity from views under a root view, and nulls them in unbind. The constructor that
 * takes only the activity uses its window decor view, so the content view must already be set when
 * it runs.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;

import id.co.torretro.metapos.R;

import pl.tajchert.sample.DotsTextView;

public class InitDataActivity_ViewBinding implements Unbinder {
  private InitDataActivity target;

  @UiThread
  public InitDataActivity_ViewBinding(InitDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitDataActivity_ViewBinding(InitDataActivity target, View source) {
    this.target = target;

    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'txtProgress'", TextView.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dots'", DotsTextView.class);
    target.pb_progressNumber = Utils.findRequiredViewAsType(source, R.id.pb_progressNumber, "field 'pb_progressNumber'", NumberProgressBar.class);
    // txtLoading is bound as a LinearLayout, so the view with id txtLoading must be a
    // LinearLayout. Any other type makes the required lookup fail.
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txtLoading, "field 'txtLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProgress = null;
    target.dots = null;
    target.pb_progressNumber = null;
    target.txtLoading = null;
  }
}
