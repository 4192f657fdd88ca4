/*
 * Shows one image full screen. onCreate reads the "imageUrl" extra and has Picasso load it into
 * the ImageView, and the toolbar's navigation click finishes the activity.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;

public class ImageDetailViewActivity extends BaseActivity {

    @BindView(R.id.tbDetail)
    Toolbar toolbar;
    @BindView(R.id.ivDetailImage)
    ImageView ivDetailImage;

    String images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail_view);
        ButterKnife.bind(this);
        // Must run before getSupportActionBar, which has no bar to return until the toolbar is
        // installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read once in onCreate, with no check for a missing extra before loading.
        images = getIntent().getStringExtra("imageUrl");
        Picasso.with(this).load(images).into(ivDetailImage);
    }
}
