/*
 * Shows the activity_coba layout and closes at once when the launching intent's extras carry a
 * non-null "coba" string. The intent must carry extras, because the bundle is read directly.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;

import id.co.torretro.metapos.R;

public class CobaActivity extends BaseActivity{
    String cek = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coba);
        Bundle bundle = getIntent().getExtras();
        cek = bundle.getString("coba");
        if (cek != null) {
            finish();
        }

    }
}
