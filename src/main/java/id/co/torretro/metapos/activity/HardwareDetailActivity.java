/*
 * Shows one hardware feature passed in the "DATA_FEATURE" extra: its name, its description and an
 * image area that switches between a single icon and a paged slider with dot indicators. onCreate
 * fills the text from that FeatureModel and calls setRecyclerView once, so the feature's own image
 * shows. It also starts getFeatureDetail, whose successful reply stores the image list in
 * imageFeatures and calls setRecyclerView again to build the pager, the thumbnail strip and the
 * dots. The dots array and dotscount are shared by the page listener and the "customMessage"
 * broadcast receiver, and each of them marks one dot active. The price button forwards the same
 * FeatureModel to HardwareDurationActivity.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ImageSlideAdapter;
import id.co.torretro.metapos.adapter.ImageViewPagerAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetDetailFeatureResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HardwareDetailActivity extends BaseActivity {

    /**
     * Feature read from the intent in onCreate; its id drives the detail request, and its name,
     * description and image fill the screen and are handed on to the next screens.
     */
    private FeatureModel fm;
    @BindView(R.id.tb_hardware_detail)
    Toolbar toolbar;
    @BindView(R.id.iv_hw_icon)
    ImageView ivHwIcon;
    @BindView(R.id.tv_hw_title_top)
    TextView tvHwTitleTop;
    @BindView(R.id.tv_hw_desc)
    TextView tvHwDesc;
    @BindView(R.id.btn_ss_cek_harga)
    Button btnCek;
    @BindView(R.id.rvMultipleImage)
    RecyclerView rvMultipleImage;
    @BindView(R.id.vpSlider)
    ViewPager vpSlider;
    @BindView(R.id.llSliderDots)
    LinearLayout llSliderDots;
    /**
     * Both adapters are built once, together, from the same imageFeatures list; setRecyclerView
     * checks whether adapterVP is non-null to tell whether the slider is already built.
     */
    ImageSlideAdapter adapter;
    ImageViewPagerAdapter adapterVP;
    int featureId = 0;
    /**
     * Number of pages in adapterVP and the length of dots; it stays 0 until the slider is built.
     */
    private int dotscount;
    private ImageView[] dots;
    private List<String> listBenefit;
    /**
     * Read from the R.bool.isTablet resource; on tablets the icon stays visible and
     * setRecyclerView never changes the pager's visibility.
     */
    private boolean isTablet = false;
    /**
     * Null until the first successful "ok" reply; on any reply the previous list, if there is one,
     * is cleared first.
     */
    List<GetDetailFeatureResponse.ImageFeatures> imageFeatures = null;
    /**
     * Set by the broadcast receiver so that tapping the icon opens the image last shown there
     * instead of the feature's own image.
     */
    String broadCastImgUrl = "";
    boolean isFromBroadcast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardware_detail);
        ButterKnife.bind(this);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        // The caller must put a FeatureModel under "DATA_FEATURE"; fm is dereferenced straight
        // away.
        fm = (FeatureModel) getIntent().getSerializableExtra("DATA_FEATURE");
        featureId = fm.getFeature_id();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(fm.getFeature_name());

        tvHwTitleTop.setText(fm.getFeature_name());
        tvHwDesc.setText(fm.getDescription());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager laM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMultipleImage.setLayoutManager(laM);

        // getFeatureDetail only enqueues the request, so setRecyclerView below runs first with
        // imageFeatures still null and shows the feature's own image until the reply arrives.
        getFeatureDetail();
        setRecyclerView();

        btnCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HardwareDetailActivity.this, HardwareDurationActivity.class);
                intent.putExtra("DATA_FEATURE", fm);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });

        // Keeps one dot active: every dot is reset, then the one at the selected page index is
        // marked.
        vpSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dots));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dots));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ivHwIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HardwareDetailActivity.this, ImageDetailViewActivity.class);
                if (isFromBroadcast) {
                    intent.putExtra("imageUrl", broadCastImgUrl);
                }else {
                    intent.putExtra("imageUrl", fm.getFeature_image());
                }
                startActivity(intent);
            }
        });

        // Registered here and unregistered in onDestroy, so broadcasts are handled only while this
        // activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("customMessage"));

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Enqueues the detail request with the session's user code, token and merchant id; the
     * callbacks decide what setRecyclerView shows.
     */
    private void getFeatureDetail() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Call<GetDetailFeatureResponse> call = apiService.detailFeature(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                featureId,
                Integer.valueOf(session.getKeyNewMerchantId()));

        call.enqueue(new Callback<GetDetailFeatureResponse>() {
            @Override
            public void onResponse(Call<GetDetailFeatureResponse> call, Response<GetDetailFeatureResponse> response) {
                // The previous list is cleared on any reply, successful or not, before a new one
                // replaces it.
                if (imageFeatures != null) {
                    imageFeatures.clear();
                }
                if (response.isSuccessful()) {
                    // Only a body whose result is "ok" (case ignored) replaces the list; "lg"
                    // hands off to CoreApplication.closeDay("main"); any other result, or an
                    // unsuccessful HTTP status, leaves the screen as it is.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {


                        imageFeatures = response.body().getDetail_feature();
                        setRecyclerView();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }
                }

            }

            @Override
            public void onFailure(Call<GetDetailFeatureResponse> call, Throwable t) {
                // On a network failure an alert with the connection message is shown; only its
                // time-up callback acts, re-running setRecyclerView with whatever imageFeatures
                // already holds.
                UniversalAlertDialog uaf = new UniversalAlertDialog(HardwareDetailActivity.this.getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, HardwareDetailActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {
                        setRecyclerView();
                    }
                });
                uaf.showDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Handles "customMessage" broadcasts: loads the "imageUrls" extra into the icon, stores it
     * with the "fromBroadcast" flag for the icon tap, and marks dot "posImage" (default 0) active.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String imageUrl = intent.getStringExtra("imageUrls");
            broadCastImgUrl = intent.getStringExtra("imageUrls");
            int pos = intent.getIntExtra("posImage",0);
            isFromBroadcast = intent.getBooleanExtra("fromBroadcast", false);

            Picasso.with(context).load(imageUrl).into(ivHwIcon);

            // With more than one dot, all are reset and the given position is marked; with one
            // dot, dot 0 is marked whatever position was sent.
            if (dotscount > 1) {
                int i = 0;
                while (i < dotscount) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dots));
                    i++;
                }
                dots[pos].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dots));
            }else {
                dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dots));
            }
        }
    };

    /**
     * Builds the image area once. The first call that sees a non-empty list creates both adapters
     * and the dots; once adapterVP exists, later calls only notify the adapters.
     */
    private void setRecyclerView() {
        if (adapterVP == null) {
            if (imageFeatures != null && !imageFeatures.isEmpty()) {
                // Phones swap the icon for the pager, while tablets keep the icon and load the
                // first image into it. The list is non-empty here, as dots[0] below needs.
                if (!isTablet) {
                    ivHwIcon.setVisibility(View.GONE);
                    vpSlider.setVisibility(View.VISIBLE);
                }else {
                    Picasso.with(this).load(imageFeatures.get(0).getFeature_image()).into(ivHwIcon);
                }

                adapterVP = new ImageViewPagerAdapter(HardwareDetailActivity.this, imageFeatures);
                adapter = new ImageSlideAdapter(HardwareDetailActivity.this, imageFeatures);

                vpSlider.setAdapter(adapterVP);
                rvMultipleImage.setAdapter(adapter);

                // One dot per page. For example, three images give dots[0..2], each added to
                // llSliderDots with 8-pixel side margins, and then dots[0] is marked active to
                // match the pager's first page.
                dotscount = adapterVP.getCount();
                dots = new ImageView[dotscount];

                for (int i = 0; i < dotscount; i++) {

                    dots[i] = new ImageView(HardwareDetailActivity.this);
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dots));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(8, 0, 8, 0);

                    llSliderDots.addView(dots[i], params);

                }

                dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dots));
                adapterVP.notifyDataSetChanged();
                adapter.notifyDataSetChanged();


            } else {
                // No image list yet, or an empty one: phones hide the pager and show the feature's
                // own image in the icon.
                if (!isTablet) {
                    vpSlider.setVisibility(View.GONE);
                    ivHwIcon.setVisibility(View.VISIBLE);
                }
                Picasso.with(this).load(fm.getFeature_image()).into(ivHwIcon);
            }
        } else {
            adapterVP.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }
}
