/*
 * Binds the settings activity's btnViewTimeline field to the Button with that id, looked up in a
 * given view or in the window's decor view, and sets it back to null on unbind. Unbind works only
 * once: a second call finds target null and throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class OVOSettingActivity_ViewBinding implements Unbinder {
  private OVOSettingActivity target;

  @UiThread
  public OVOSettingActivity_ViewBinding(OVOSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OVOSettingActivity_ViewBinding(OVOSettingActivity target, View source) {
    this.target = target;

    target.btnViewTimeline = Utils.findRequiredViewAsType(source, R.id.btnViewTimeline, "field 'btnViewTimeline'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OVOSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnViewTimeline = null;
  }
}
