/*
 * Scans barcodes continuously from a camera view and hands a result back to the calling activity,
 * depending on the mode_scan value in the launch intent. In product mode, the scanned text is
 * matched against active products of the session's store in the local Realm database, and the
 * matching variant's store id is returned as "sku_id". In the add-product, customer, OVO and
 * Unikas modes, the raw scanned text is returned as "content". Two image buttons switch the camera
 * torch, and which button is visible records whether the torch is on.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.ProductModel;

import java.util.List;

public class ScannerActivity extends BaseActivity {
    /**
     * Read from the launch intent in onCreate before decoding starts, because the callback
     * branches on it. A value that matches none of the handled modes only updates the status text,
     * and the activity stays open.
     */
    int mode_scan = 0;
    private CompoundBarcodeView barcodeView;
    private TextView tvResult;

    Camera camera;
    private Camera.Parameters parameters;
    /**
     * Torch state that applyTorch turns into a call on the barcode view. It starts off, matching
     * the off button.
     */
    private boolean isLightOn = false;
    ImageButton ibManageFlashOn;
    ImageButton ibManageFlashOff;

    /**
     * Registered with decodeContinuous, so it runs for every decoded barcode until the activity
     * finishes. A product that is not found leaves the scanner running so another code can be
     * tried.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            tvResult = (TextView) findViewById(R.id.tvResult);
            if (result.getText() != null) {
                barcodeView.setStatusText(result.getText());
                // Example: a scan of "123" matches the barcode values "123", "123;456", "789;123"
                // and "789;123;456", but not "1234;5". Integer.valueOf throws if the session store
                // id is not numeric, and only rows with status 1 are considered.
                if (mode_scan == Constant.SCAN_PRODUCT) {

                    // A product's barcode field may hold several codes separated by ';'
                    ProductModel item = realm.where(ProductModel.class)
                            .beginGroup()
                            .endsWith("barcode", ";" + result.getText())
                            .or()
                            .contains("barcode", ";" + result.getText() + ";")
                            .or()
                            .beginsWith("barcode", result.getText() + ";")
                            .or()
                            .equalTo("barcode", result.getText())
                            .endGroup()
                            .equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId()))
                            .equalTo("status", 1)
                            .findFirst();

                    // findFirst returns null when nothing matches, so both checks are needed
                    // before reading the product.
                    if (item != null && item.isLoaded()) {
                        tvResult.setText(item.getProduct_name() + " - " + item.getVariant_name());
                        // The launch intent is reused as the result, so the caller gets back its
                        // original extras plus "sku_id".
                        Intent intent = getIntent();
                        intent.putExtra("sku_id", item.getVariant_store_id());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        tvResult.setText(getString(R.string.notfound));
                    }

                } else if (mode_scan == Constant.ADD_PRODUCT ||
                        mode_scan == Constant.SCAN_CUSTOMER ||
                        mode_scan == Constant.SCAN_OVO  ||
                        mode_scan == Constant.SCAN_UNIKAS )
                {
                    // These modes skip any lookup and return the decoded text unchanged for the
                    // caller to interpret.
                    Intent intent = getIntent();
                    intent.putExtra("content", result.getText());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            } else {
                tvResult.setText(getString(R.string.notfound));
            }


        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        Bundle extras = getIntent().getExtras();
        // getExtras must not be null here; a missing "mode_scan" key gives 0.
        mode_scan = extras.getInt("mode_scan");


        barcodeView = (CompoundBarcodeView) findViewById(R.id.barcode_scanner);
        barcodeView.decodeContinuous(callback);

        initView();
    }

    /**
     * Both buttons share one handler, because the torch state comes from button visibility and not
     * from which button was tapped.
     */
    private void initView() {
        ibManageFlashOn = (ImageButton) findViewById(R.id.ibManageFlashOn);
        ibManageFlashOff = (ImageButton) findViewById(R.id.ibManageFlashOff);

        ibManageFlashOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkButtonStatus();
            }
        });

        ibManageFlashOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkButtonStatus();
            }
        });
    }

    private boolean isFlashSupported() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * The visible button shows the current torch state. A tap swaps which button is visible and
     * flips the torch. isLightOn must be set before applyTorch(), because that method reads it.
     */
    private void checkButtonStatus() {
        boolean isFlash = isFlashSupported();

        if (isFlash) {

            if (ibManageFlashOff.getVisibility() == View.VISIBLE) {
                ibManageFlashOff.setVisibility(View.GONE);
                ibManageFlashOn.setVisibility(View.VISIBLE);
                isLightOn = true;
                applyTorch();
            } else {
                ibManageFlashOn.setVisibility(View.GONE);
                ibManageFlashOff.setVisibility(View.VISIBLE);
                isLightOn = false;
                applyTorch();
            }
        } else {
            // On devices without a flash, neither visibility nor isLightOn changes.
            Toast.makeText(this, "Your device hardware does not support flashlight!",
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera preview and decoding each time the activity comes to the front.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the activity is in the background; onResume reopens it.
        barcodeView.pause();
    }

    private void applyTorch() {
        if (isLightOn) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }


}
