/*
 * Shows a promo title and an image that Picasso loads from a URL, both taken from the launching
 * intent's extras, with a close button that finishes the activity.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;

public class ImageViewActivity extends BaseActivity {

    private TextView txtTitle;
    private ImageView imgContent;
    private ImageButton btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        txtTitle = findViewById(R.id.txtPromoTitle);
        imgContent = findViewById(R.id.fullscreen_content);
        btnClose = findViewById(R.id.btnClose);

        // The extras are expected to hold both promoTitle and urlImage. When urlImage is empty, no
        // load is started and the image view stays blank.
        Bundle params = getIntent().getExtras();

        txtTitle.setText(params.getString("promoTitle"));

        if (!params.getString("urlImage").isEmpty()){
            Picasso.with(this).load(params.getString("urlImage")).into(imgContent);
        }

        //event
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
