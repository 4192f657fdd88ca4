/*
 * Connects the eleven view fields of WizardIntroActivity to views in its layout and later
 * disconnects them, through the ButterKnife Unbinder contract. The one-argument constructor
 * searches the activity's window decor view. The two-argument constructor accepts any root view,
 * stores the target and assigns each field by resource id. unbind() may run only once, and it
 * releases the activity's references to those views.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class WizardIntroActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null and relies on that to detect
   * a second call.
   */
  private WizardIntroActivity target;

  @UiThread
  public WizardIntroActivity_ViewBinding(WizardIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardIntroActivity_ViewBinding(WizardIntroActivity target, View source) {
    this.target = target;

    // Each lookup must find the id under source, and the view must match the given class. If
    // either check fails, ButterKnife throws an exception whose message names the field through
    // the quoted description.
    target.introTitle = Utils.findRequiredViewAsType(source, R.id.introTitle, "field 'introTitle'", TextView.class);
    target.introImageLogo = Utils.findRequiredViewAsType(source, R.id.introImageLogo, "field 'introImageLogo'", ImageView.class);
    target.introImage = Utils.findRequiredViewAsType(source, R.id.introImage, "field 'introImage'", ImageView.class);
    target.introSubTitle = Utils.findRequiredViewAsType(source, R.id.introSubTitle, "field 'introSubTitle'", TextView.class);
    target.introDesc = Utils.findRequiredViewAsType(source, R.id.introDesc, "field 'introDesc'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", RelativeLayout.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", LinearLayout.class);
    target.stepStore = Utils.findRequiredViewAsType(source, R.id.stepStore, "field 'stepStore'", LinearLayout.class);
    target.stepProduct = Utils.findRequiredViewAsType(source, R.id.stepProduct, "field 'stepProduct'", LinearLayout.class);
    target.stepFinish = Utils.findRequiredViewAsType(source, R.id.stepFinish, "field 'stepFinish'", LinearLayout.class);
    target.toolbarSkip = Utils.findRequiredViewAsType(source, R.id.toolbarSkip, "field 'toolbarSkip'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardIntroActivity target = this.target;
    // A second unbind() fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTitle = null;
    target.introImageLogo = null;
    target.introImage = null;
    target.introSubTitle = null;
    target.introDesc = null;
    target.next = null;
    target.btnSkip = null;
    target.stepStore = null;
    target.stepProduct = null;
    target.stepFinish = null;
    target.toolbarSkip = null;
  }
}
