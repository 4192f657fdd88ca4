/*
 * Shows one inventory item in a window sized like a dialog. It reads the name, stock, category,
 * variant, image and image-text values from the intent extras, then fills the text views. If there
 * is an image value it is loaded into the image view with Picasso; otherwise a default picture is
 * shown. A touch outside does not close the window, and the back image finishes it.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;

public class InventoryDetailActivity extends AppCompatActivity {

    boolean tabletSize = false;
    @BindView(R.id.imgInvetory)
    TextView imgInvetory;
    @BindView(R.id.showimgItem)
    ImageView showimgItem;
    @BindView(R.id.txtInventoryQty)
    TextView txtInventoryQty;
    @BindView(R.id.titleInventory)
    TextView titleInventory;
    @BindView(R.id.catInventory)
    TextView catInventory;
    @BindView(R.id.varInventory)
    TextView varInventory;
    @BindView(R.id.backpath)
    ImageView backpath;
    @BindView(R.id.imgDefault)
    ImageView imgDefault;

    String title, stock, cat, var, img, imgtxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width, height;
        // Tablets get 60% of the screen in each direction; phones get 90% of the width and 60% of
        // the height. For example, a 1080×1920 phone gives a 972×1152 window.
        if (tabletSize) {
            width = (int) (dm.widthPixels * 0.60);
            height = (int) (dm.heightPixels * 0.60);
        } else {
            width = (int) (dm.widthPixels * 0.90);
            height = (int) (dm.heightPixels * 0.60);
        }

        // Set before the content so a touch outside cannot close the window.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_inventory_detail);
        ButterKnife.bind(this);

        // The size is applied after setContentView so it acts on the window that now holds the
        // layout.
        getWindow().setLayout(width, height);

        Bundle extras = getIntent().getExtras();
        // With no extras, every value becomes an empty string, so the default-picture branch runs;
        // with extras, any missing key yields null.
        if(extras == null) {
            title = "";
            stock = "";
            cat = "";
            img = "";
            imgtxt = "";
            var = "";
        } else {
            title = extras.getString("inventory_name");
            stock = extras.getString("inventory_qty");
            cat = extras.getString("inventory_cat");
            img = extras.getString("inventory_img");
            var = extras.getString("inventory_var");
            // Read from the "inventory_imgText" key; it is null when the intent does not carry
            // that key.
            imgtxt = extras.getString("inventory_imgText");
        }
        titleInventory.setText(title);
        // A non-empty img is handed to Picasso as the load source and both placeholder views are
        // hidden. Otherwise the default picture shows, and the text view is hidden while still
        // receiving imgtxt.
        if(img != null && !img.isEmpty()) {
            imgInvetory.setVisibility(View.GONE);
            imgDefault.setVisibility(View.GONE);
            Picasso.with(this).load(img)
                    .into(showimgItem);
        } else {
            showimgItem.setVisibility(View.GONE);
            imgDefault.setVisibility(View.VISIBLE);
            imgInvetory.setVisibility(View.GONE);
            imgInvetory.setText(imgtxt);
        }
        catInventory.setText(cat);
        txtInventoryQty.setText(stock);
        varInventory.setText(var);

        backpath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
