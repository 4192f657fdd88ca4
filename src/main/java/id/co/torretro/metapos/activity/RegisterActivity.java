/*
 * Runs a merchant sign-up form as a two-step wizard that collects business, owner, contact and tax
 * details, plus optional business and identity-card photos, and posts them all in one
 * registerMerchant request through ApiService. The page field records which panel is shown, and
 * the next button, the back arrow and onBackPressed all keep it in step with the visible panel.
 * Photos go from selectImage to the camera or gallery, then to onActivityResult, then to doCrop,
 * and back to onActivityResult. There the cropped bitmap is shrunk, PNG-encoded and Base64-encoded
 * into img_str or foto_ktp_str, and foto_ktp_flag chooses which one. Business types arrive through
 * setDataArray and removeDataArray, which rebuild the display text and the jenis_usaha id string
 * that validation and the request both read. On success the user is sent to OTPActivity with the
 * registered phone and the owner id.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.BusinessTypeDialog;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.zelory.compressor.Compressor;

import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

	private static final String TAG = "LoginActivity";

	/**
	 * Step panels of the wizard; this class only ever makes wizardRegSatu (page 1) and
	 * wizardRegTiga (page 3) visible.
	 */
	@BindView(R.id.wizardRegSatu)
    LinearLayout wizardRegSatu;

	@BindView(R.id.wizardRegDua)
    LinearLayout wizardRegDua;

	@BindView(R.id.wizardRegTiga)
    LinearLayout wizardRegTiga;

	@BindView(R.id.inputNamaUsaha)
    EditText editBusinessName;

	@BindView(R.id.inputOwnerName)
    EditText editOwnerName;

	@BindView(R.id.inputDesc)
    EditText editDesc;

	@BindView(R.id.inputAlamatUsaha)
    EditText editAlamatUsaha;

	@BindView(R.id.inputOVOAcc)
    EditText editOVOAcc;

	@BindView(R.id.inputEmail)
    EditText editEmail;

	@BindView(R.id.inputNoKtp)
    EditText inputNoKTP;

	@BindView(R.id.inputNoNPWP)
    EditText inputNoNPWP;

	@BindView(R.id.inputNoTelpMerchant)
    EditText editNoTelpMerchant;

	@BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;

	@BindView(R.id.chkWajibPajak)
    CheckBox chkWajibPajak;

	@BindView(R.id.chkEula)
    CheckBox chkEula;

	@BindView(R.id.spinnerKota)
    Spinner spinnerKota;

	@BindView(R.id.imgItem)
    ImageButton imgItem;

	@BindView(R.id.inputFotoKTP)
    ImageButton inputFotoKTP;

	@BindView(R.id.catBis)
	TextView catBis;

	@BindView(R.id.catBox)
	LinearLayout catBox;

	@BindView(R.id.txtLabelCheckbox)
	TextView txtLabel;

	@BindView(R.id.titleReg)
	TextView titleReg;

	@BindView(R.id.btn_register)
	Button btnRegister;

	@BindView(R.id.backPath)
	ImageView backPath;

	@BindView(R.id.next)
	RelativeLayout next;

	@BindView(R.id.llEula)
	LinearLayout llEula;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.labelJenisUsaha)
	TextView labelJenisUsaha;

	@BindView(R.id.labelCity)
	TextView labelCity;

	/**
	 * Form state read by validate() and registerMerchant(): jenis_usaha holds the selected type
	 * ids as "id;" entries, title_usaha holds the names for display, img_str and foto_ktp_str hold
	 * the Base64 PNG photos (empty when none), and namaKota holds the city spinner's current text.
	 */
	String jenis_usaha = "", title_usaha = "", img_str = "", foto_ktp_str = "", namaKota = "";
	/**
	 * Wizard position: 1 shows wizardRegSatu with the next button, 3 shows wizardRegTiga with
	 * btnRegister; no other value is ever assigned.
	 */
	int page = 1;
	Spanned result;
	/**
	 * Parallel lists of the selected business type names and ids, kept index by index in step by
	 * setDataArray and handed to BusinessTypeDialog.
	 */
	ArrayList<String> arrayList, arrayListIdCatBis;
	/**
	 * Taken from the isTablet boolean resource and used only to pick the width of the register
	 * confirmation dialog.
	 */
	boolean tabletSize = false;

	/**
	 * Link target queried in onCreate to decide whether the label's links are made clickable.
	 */
	String url = "#";
	protected static final int SELECT_FILE = 2; //for gallery photos
	private static final int CROP_FROM_CAMERA = 3; // for image croppping
	/**
	 * Says which picture the next image result fills: 0 for imgItem and img_str, 1 for
	 * inputFotoKTP and foto_ktp_str. The button that opens selectImage sets it, and it goes back
	 * to 0 once a KTP image is stored or removed.
	 */
	int foto_ktp_flag = 0;
	/**
	 * Source image that doCrop() hands to the crop screen: either the gallery item's URI or a file
	 * URI for the camera output at mCurrentPath.
	 */
	private Uri mImageCaptureUri;

	/**
	 * Absolute path of the latest file from createImageFile(); the camera result uses it to build
	 * the crop URI and to avoid deleting that file from the media store.
	 */
	String mCurrentPath;
	/**
	 * Path of the newest media-store image just before the camera launches; getLastImageId()
	 * records it, and it is reset to empty after each camera result.
	 */
	String capturePath = "";

	/**
	 * Camera output file, kept across calls; if createImageFile throws, the previous file, or null
	 * on first use, is what the capture uses.
	 */
	File photoFile;
	String imageFileName;
	ApiService apiService;

	/**
	 * Binds views and sets up the toolbar, the wizard listeners, the business-type dialog, the
	 * city spinner and the photo buttons, then starts on page 1 with only wizardRegSatu shown.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg_new);
		ButterKnife.bind(this);

		tabletSize = getResources().getBoolean(R.bool.isTablet);

		// Created up front so registerMerchant() normally reuses it; the progressDialog field
		// itself is inherited from BaseActivity.
		progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // The back arrow drawable is wrapped so DrawableCompat can tint it on every supported API
        // level; the tint is orange rgb(245,166,35).
        Drawable upArrow = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.back_path));
        DrawableCompat.setTint(upArrow, Color.rgb(245, 166, 35));
        toolbar.setNavigationIcon(upArrow);

		// Toolbar navigation just finishes, without the stay/slide_down transition that
		// onOptionsItemSelected applies.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		apiService = ApiClient.getClient().create(ApiService.class);
		// Both links point at "#" and are substituted as the two format arguments of the
		// eulacheckbox string. FROM_HTML_MODE_LEGACY on API 24+ and the one-argument fromHtml on
		// older versions give the same legacy parsing.
		String termsTag = "<a href=\"#\"><b>" + getString(R.string.terms_of_use) + "</b></a>";
		String privacyTag = "<a href=\"#\"><b>" + getString(R.string.privacy_policy) + "</b></a>";

		String res = String.format(getString(R.string.eulacheckbox), termsTag, privacyTag);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(res,Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = Html.fromHtml(res);
		}

		// Replaces every URLSpan in the label's current text with one that draws no underline.
		stripUnderlines(txtLabel);

        // Initial wizard state: only the page-1 panel is shown and the EULA row is hidden.
        llEula.setVisibility(View.GONE);
        wizardRegSatu.setVisibility(View.VISIBLE);
        wizardRegDua.setVisibility(View.GONE);
        wizardRegTiga.setVisibility(View.GONE);

        // Moves from page 1 to page 3 only when validateFirstPage() passes; otherwise the fields
        // checked there show their errors. Page 2 is skipped, so wizardRegDua stays hidden.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateFirstPage()) {
                    // Both animations are loaded but only the fade-in is started.
                    Animation in = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.fadein);
                    Animation out = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.fadeout);
                    if (page == 1) {
                        page = 3;
                        titleReg.setVisibility(View.GONE);
                        wizardRegSatu.setVisibility(View.GONE);
                        wizardRegDua.setVisibility(View.GONE);
                        wizardRegTiga.setVisibility(View.VISIBLE);
                        wizardRegTiga.startAnimation(in);

                        next.setVisibility(View.GONE);
                        btnRegister.setVisibility(View.VISIBLE);
                        next.startAnimation(in);
                    }
                }
            }
        });

        // Back arrow: on page 1 it closes the activity, and on page 3 it restores the page-1
        // layout, undoing what the next listener did.
        backPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation in = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.fadein);
                Animation out = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.fadeout);
                if (page == 1) {
                    RegisterActivity.this.finish();
                } else if (page == 3) {
                    page = 1;
                    titleReg.setVisibility(View.VISIBLE);
                    titleReg.startAnimation(in);
                    wizardRegSatu.setVisibility(View.VISIBLE);
                    wizardRegSatu.startAnimation(in);
                    wizardRegDua.setVisibility(View.GONE);
                    wizardRegTiga.setVisibility(View.GONE);
                    next.setVisibility(View.VISIBLE);
                    next.startAnimation(in);

                    btnRegister.setVisibility(View.GONE);
                    next.startAnimation(in);
                }
            }
        });

        // Starts with the hint text; setTextCategory() replaces it once a type is chosen and
        // restores it when the list becomes empty again.
        catBis.setText(R.string.hint_jenisusaha);
    	arrayList = new ArrayList<>();
        arrayListIdCatBis = new ArrayList<>();

        // The dialog is given the same two list objects this activity keeps. setDataArray and
        // removeDataArray are the public entry points that update those lists and the display
        // text.
        catBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new BusinessTypeDialog(RegisterActivity.this, arrayList, arrayListIdCatBis,
						new BusinessTypeDialog.onResponse() {
					@Override
					public void onCloseClick(Dialog alertDialog) {
						alertDialog.dismiss();
					}
				}).showDialog();
			}
		});

		// Links in txtLabel are made clickable only when at least one installed activity resolves
		// an ACTION_VIEW intent for the "#" URI.
		Intent generalIntent = new Intent(Intent.ACTION_VIEW);
		generalIntent.setData(Uri.parse(url));
		PackageManager manager = getPackageManager();
		List<ResolveInfo> infos = manager.queryIntentActivities(generalIntent, 0);
		if (infos != null && infos.size() > 0) {
			txtLabel.setClickable(true);
			txtLabel.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// City list from Realm: position 0 is the selectcity prompt, followed by each Kota name in
		// query order, so spinner index i > 0 maps to result i - 1.
		RealmResults<Kota> subsKotaResults = realm.where(Kota.class).findAll();

		List<String> spinCityList = new ArrayList<>(subsKotaResults.size() + 1);
		spinCityList.add(getString(R.string.selectcity));
		for (Kota kota : subsKotaResults) {
			spinCityList.add(kota.getCity_name());
		}

		// The spinner in the layout must be a CustomSearchableSpinner, because the next two lines
		// cast it to set its close button and title.
		setSpinnerAdapterKota(spinnerKota, spinCityList);
		((CustomSearchableSpinner) spinnerKota).setPositiveButton(getString(R.string.close));
		((CustomSearchableSpinner) spinnerKota).setTitle(getString(R.string.selectcity));
		spinnerKota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Recolours the selected item's text to rgb(30,39,46); the null check covers the
				// case where the spinner has no child view yet.
				TextView textView = (TextView) adapterView.getChildAt(0);
				if (textView != null) {
					textView.setTextColor(Color.rgb(30, 39, 46));
				}
				// namaKota holds the prompt text while no real city is selected; validate() treats
				// that text, compared ignoring case, as no city chosen.
				namaKota = spinnerKota.getSelectedItem().toString();
				if (!namaKota.equalsIgnoreCase(getString(R.string.selectcity))) {
					labelCity.setError(null);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		btnRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				register();
			}
		});

		// Both photo buttons share selectImage(); the flag is set first so onActivityResult knows
		// which image field receives the result.
		inputFotoKTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				foto_ktp_flag = 1;
				selectImage();
			}
		});

		imgItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				foto_ktp_flag = 0;
				selectImage();
			}
		});


	}

	/**
	 * The Linkify calls in register() build links with the terms: and privacy: schemes. An intent
	 * with either scheme that reaches this activity opens SubsApprovalActivity with the extra
	 * "legal" set to "terms" or "privacy". Any other scheme still starts that activity, just
	 * without the extra.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Intent legalIntent = new Intent(RegisterActivity.this, SubsApprovalActivity.class);
		if (intent.getScheme().equalsIgnoreCase("terms")) {
			legalIntent.putExtra("legal", "terms");
		} else if (intent.getScheme().equalsIgnoreCase("privacy")) {
			legalIntent.putExtra("legal", "privacy");
		}
		startActivity(legalIntent);
	}

	/**
	 * System back mirrors the backPath listener without animations: it leaves the activity on page
	 * 1 and returns to page 1 from page 3.
	 */
	@Override
	public void onBackPressed() {

		if (wizardRegSatu.getVisibility() == View.VISIBLE) {
			super.onBackPressed();
		} else if (wizardRegTiga.getVisibility() == View.VISIBLE) {
			page = 1;
			titleReg.setVisibility(View.VISIBLE);
			wizardRegTiga.setVisibility(View.GONE);
			wizardRegSatu.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			btnRegister.setVisibility(View.GONE);
		}

	}


	/**
	 * Adds one type name and its id at the same index, rebuilds the text, and clears the type
	 * error, since jenis_usaha is non-empty afterwards.
	 */
	public void setDataArray (String object, String objectid){
		arrayList.add(object);
		arrayListIdCatBis.add(objectid);
		setTextCategory();

		if (!jenis_usaha.equals("")) labelJenisUsaha.setError(null);
	}

	/**
	 * Removes every entry equal to the given name and every entry equal to the given id. The two
	 * lists are filtered separately by value, not by index, and then the text is rebuilt.
	 */
	public void removeDataArray (String object, String objectid){
		Iterator<String> iter = arrayList.iterator();
		while (iter.hasNext()) {
			String str = iter.next();
			if (str.equals(object)) iter.remove();
		}
		Iterator<String> iterId = arrayListIdCatBis.iterator();
		while (iterId.hasNext()) {
			String str = iterId.next();
			if (str.equals(objectid)) iterId.remove();
		}
		setTextCategory();
	}

	/**
	 * Rebuilds both strings from scratch. For example, names [Food, Retail] with ids [3, 7] give
	 * title_usaha "Food, Retail", with a separator only between items, and jenis_usaha "3;7;",
	 * with a separator after every id. With no ids jenis_usaha is empty, which both validators
	 * reject.
	 */
	public void setTextCategory() {
		title_usaha = "";
		jenis_usaha = "";

		for (int i = 0; i <arrayList.size(); i++) {
			title_usaha += arrayList.get(i);
			if (i != arrayList.size()-1) {
				title_usaha += ", ";
			}
		}

		for (int i = 0; i < arrayListIdCatBis.size(); i++) {
			jenis_usaha += arrayListIdCatBis.get(i)+";";
		}

		if (arrayList.isEmpty()) {
			catBis.setText(R.string.hint_jenisusaha);
		} else{
			catBis.setText(title_usaha);
		}
	}

	/**
	 * Binds the city strings to the spinner with the platform's simple_spinner_item layout; list
	 * order becomes spinner position order.
	 */
	public void setSpinnerAdapterKota(Spinner spinnerName, List<String> mlist){
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mlist);
		spinnerName.setAdapter(spinnerAdapter);
	}

	/**
	 * Same adapter setup as setSpinnerAdapterKota, for any string list.
	 */
	public void setSpinnerJenisUsaha(Spinner spinnerName, List<String> mlist){
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mlist);
		spinnerName.setAdapter(spinnerAdapter);
	}

	/**
	 * Works on a SpannableString copy. Each span's start and end are read before the span is
	 * removed, so the replacement covers the same range with the same URL; the copy is then set
	 * back on the view.
	 */
	private void stripUnderlines(TextView textView) {
		Spannable s = new SpannableString(textView.getText());
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
		for (URLSpan span: spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			s.setSpan(span, start, end, 0);
		}
		textView.setText(s);
	}

	/**
	 * URLSpan that keeps the parent's link drawing, such as colour, but turns off the underline;
	 * clicks still go through URLSpan's own handling.
	 */
	private class URLSpanNoUnderline extends URLSpan {
		public URLSpanNoUnderline(String url) {
			super(url);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}
	}

	/**
	 * Runs full validation, then shows a non-cancelable yes/no dialog with the approval text; only
	 * the yes button calls registerMerchant(). Nothing is sent when validation fails.
	 */
	public void register() {
		if (!validate()) {
			return;
		} else {

			final LayoutInflater inflater = LayoutInflater.from(this);
			final View dialogView = inflater.inflate(R.layout.universal_alert_dialog, null);

			final TextView message = (TextView) dialogView.findViewById(R.id.tvCaptionDialog);
			ImageView captionImage = (ImageView) dialogView.findViewById(R.id.custom_dialog_imageView);
			Button btnYes = (Button) dialogView.findViewById(R.id.btnYes);
			Button btnNo = (Button) dialogView.findViewById(R.id.btnNo);
			LinearLayout ll = (LinearLayout) dialogView.findViewById(R.id.llYesNoOption);


			// Gives the yes/no button row full width and a 20-pixel bottom margin.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 20);
			ll.setLayoutParams(layoutParams);

			captionImage.setImageResource(R.drawable.ic_info_outline);

			AlertDialog.Builder dialogBuilder;
			// API 21+ uses the platform Material light alert theme; older versions use the default
			// dialog theme.
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
			}else{
				dialogBuilder = new AlertDialog.Builder(this);
			}


			dialogBuilder.setView(dialogView);

			final AlertDialog alertDialog = dialogBuilder.create();
			alertDialog.setCancelable(false);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show(); // must call .show() before .setLayout()!
			// Dialog width is a fraction of the screen width: 55% on tablets and 85% otherwise, so
			// a 1080-pixel-wide phone gets 918 pixels.
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			if (tabletSize){
				alertDialog.getWindow().setLayout((int) (metrics.widthPixels * 0.55), ViewGroup.LayoutParams.WRAP_CONTENT);
			} else {
				alertDialog.getWindow().setLayout((int) (metrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			// The terms and privacy names are plain text here, and the two Linkify calls turn each
			// occurrence into a terms: or privacy: link for onNewIntent to handle. The names are
			// compiled as regular expressions, so they match literally only while they contain no
			// regex metacharacters.
			String termsTag = getString(R.string.terms_of_use);
			String privacyTag = getString(R.string.privacy_policy);
			message.setText(String.format(getString(R.string.approval_subs), termsTag, privacyTag));
			message.setMovementMethod(LinkMovementMethod.getInstance());
			Linkify.addLinks(message, Pattern.compile(termsTag), "terms:");
			Linkify.addLinks(message, Pattern.compile(privacyTag), "privacy:");

			// cancel() runs before the request, so the dialog is gone while the progress dialog
			// shows.
			btnYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					alertDialog.cancel();
					registerMerchant();
				}
			});

			btnNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					alertDialog.cancel();
				}
			});
		}
	}

	@Override
	protected void onPause() {
		Tools.dismissKeyboard(this);
		super.onPause();
	}

	/**
	 * Sends all form fields in one call. The progress dialog is shown only if the activity is not
	 * finishing, and every response path checks isFinishing() before touching the UI.
	 */
	public void registerMerchant() {
		Tools.dismissKeyboard(this);
		// Recreated only if the field was cleared; indeterminate and non-cancelable, so the user
		// waits for the response.
		if (progressDialog == null) progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.submit));
		if (!isFinishing()) progressDialog.show();

		// NPWP defaults to empty; any exception while reading the field leaves it empty instead of
		// stopping registration.
		String noNPWP = "";
		try {
			noNPWP = inputNoNPWP.getText().toString();
		} catch (Exception e) {
		}

		// The phone is saved to the session before the request is sent, so it is stored whether or
		// not registration succeeds.
		session.setKeyPhoneOtp(editNoTelpMerchant.getText().toString());
		// Argument order must match ApiService.registerMerchant. Photos go as Base64 strings
		// (empty when not chosen), the tax flag as the checkbox state, and jenis_usaha as the
		// "id;" list.
		Call<GeneralResponse> call = apiService.registerMerchant(Constant.baseToken, editBusinessName.getText().toString(),
				editDesc.getText().toString(), img_str, editAlamatUsaha.getText().toString(), namaKota,
				editEmail.getText().toString(), editOwnerName.getText().toString(),
				editNoTelpMerchant.getText().toString(), jenis_usaha, chkWajibPajak.isChecked(), inputNoKTP.getText().toString(),
				noNPWP, foto_ktp_str, Constant.REGISTER_VIA_OTP, editOVOAcc.getText().toString());

		call.enqueue(new Callback<GeneralResponse>() {
			@Override
			public void onResponse(Call<GeneralResponse> call, final Response<GeneralResponse> response) {

				// An HTTP success still needs the body's result to equal "ok", ignoring case; any
				// other result shows the server's message in an alert.
				if (response.isSuccessful()) {
					if (isFinishing()) return;
					dismissProgressDialog();
					if (response.body().getResult().equalsIgnoreCase("ok")){
						if (!isFinishing()) {
							new UniversalAlertDialog(getString(R.string.umo_successregister), R.drawable.ic_succes_withbg_new,
									Constant.DURATION_TYPE, RegisterActivity.this, new UniversalAlertDialog.onResponse() {
										@Override
										public void onYesClick(Dialog alertDialog) {

										}

										@Override
										public void onNoClick(Dialog alertDialog) {

										}

										// When the success dialog times out, the OTP screen opens
										// with the phone, the owner user id from the body and
										// FROM_REGISTER, and this activity finishes.
										@Override
										public void onTimeUp() {
											Intent intent = new Intent(RegisterActivity.this, OTPActivity.class);
											intent.putExtra("phoneNo", editNoTelpMerchant.getText().toString());
											intent.putExtra("userId", response.body().getOwner_user_id());
											intent.putExtra("from", Constant.FROM_REGISTER);
											startActivity(intent);
											finish();
											overridePendingTransition(R.anim.stay, R.anim.slide_down);
										}
									}).showDialog();
						}
					} else {
						if (!isFinishing()) {
							new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new,
									Constant.DURATION_TYPE, RegisterActivity.this, new UniversalAlertDialog.onResponse() {
								@Override
								public void onYesClick(Dialog alertDialog) {

								}

								@Override
								public void onNoClick(Dialog alertDialog) {

								}

								@Override
								public void onTimeUp() {

								}
							}).showDialog();
						}
					}
				} else {
					// Non-2xx status: shows the code and reason phrase together, for example "500
					// Internal Server Error".
					if (isFinishing()) return;
					dismissProgressDialog();
					new UniversalAlertDialog(response.code() + " " + response.message(), R.drawable.ic_alert_new,
							Constant.DURATION_TYPE, RegisterActivity.this, new UniversalAlertDialog.onResponse() {
						@Override
						public void onYesClick(Dialog alertDialog) {

						}

						@Override
						public void onNoClick(Dialog alertDialog) {

						}

						@Override
						public void onTimeUp() {

						}
					}).showDialog();
				}
			}
			@Override
			public void onFailure(Call<GeneralResponse> call, Throwable t) {
				// Network or conversion failure: the progress dialog is dismissed and the trace
				// printed, but no message is shown to the user.
				if (isFinishing()) return;
				dismissProgressDialog();
				t.printStackTrace();
			}
		});
	}

	/**
	 * Checks every field without stopping at the first failure, so all invalid fields get their
	 * errors at once, and returns false if any check failed. The business name, owner name and
	 * address errors are set here but never cleared.
	 */
	public boolean validate() {
		boolean valid = true;

		String bname = editBusinessName.getText().toString().trim();
		String oname = editOwnerName.getText().toString().trim();

		if (bname.isEmpty()) {
			editBusinessName.setError(getString(R.string.errorbusinessname));
			valid = false;
		}

		if (oname.isEmpty()) {
			editOwnerName.setError(getString(R.string.errorownername));
			valid = false;
		}

		// City error when namaKota equals the prompt text; any other text, including empty,
		// passes.
		if (namaKota.equalsIgnoreCase(getString(R.string.selectcity))) {
			labelCity.setError(getString(R.string.errorcity));
			valid = false;
		} else {
			labelCity.setError(null);
		}

		if (jenis_usaha.equals("")) {
			labelJenisUsaha.setError(getString(R.string.errorbusinesstype));
			valid = false;
		} else { labelJenisUsaha.setError(null); }

		String address = editAlamatUsaha.getText().toString().trim();
		if (address.isEmpty()) {
			editAlamatUsaha.setError(getString(R.string.erroralamat));
			valid = false;
		}

		// Phone must be 08 followed by 6 to 11 digits, 8 to 13 characters in all: 08123456789
		// passes (9 digits after 08), 0812345 fails (only 5), and +628123456 fails. The value is
		// not trimmed, so surrounding spaces also fail.
		String userphone = editNoTelpMerchant.getText().toString();
		Pattern pattern = Pattern
				.compile("^08[0-9]{6,11}$");
		if (userphone.isEmpty()){
			editNoTelpMerchant.setError(getString(R.string.errorphone));
			valid = false;
		} else {
			if (pattern.matcher(userphone).matches()) {
				editNoTelpMerchant.setError(null);
			} else {
				editNoTelpMerchant.setError(getString(R.string.errorphone2));
				valid = false;
			}
		}

		// The optional account number is trimmed and, when present, must match the same phone
		// pattern; an empty value is allowed and clears the error.
		String ovoNo = editOVOAcc.getText().toString().trim();
		if (!ovoNo.isEmpty()){
			if (!pattern.matcher(ovoNo).matches()) {
				editOVOAcc.setError(getString(R.string.errorphone2));
				valid = false;
			} else {
				editOVOAcc.setError(null);
			}
		} else {
			editOVOAcc.setError(null);
		}

		// Email is required and must match the platform EMAIL_ADDRESS pattern; a valid email does
		// not clear an earlier error here.
		String email = editEmail.getText().toString().trim();
		if (email.isEmpty()) {
			editEmail.setError(getString(R.string.erroremail));
			valid = false;
		} else {
			if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
				editEmail.setError(getString(R.string.erroremail2));
				valid = false;
			}
		}

		return valid;
	}

	/**
	 * Subset of validate() used before leaving page 1: names, business type and phone. City,
	 * address, account number and email are left to validate().
	 */
	public boolean validateFirstPage() {
		boolean valid = true;

		String bname = editBusinessName.getText().toString().trim();
		String oname = editOwnerName.getText().toString().trim();

		if (bname.isEmpty()) {
			editBusinessName.setError(getString(R.string.errorbusinessname));
			valid = false;
		}

		if (oname.isEmpty()) {
			editOwnerName.setError(getString(R.string.errorownername));
			valid = false;
		}

		if (jenis_usaha.equals("")) {
			labelJenisUsaha.setError(getString(R.string.errorbusinesstype));
			valid = false;
		} else { labelJenisUsaha.setError(null); }

		String userphone = editNoTelpMerchant.getText().toString();
		Pattern pattern = Pattern
				.compile("^08[0-9]{6,11}$");
		if (userphone.isEmpty()){
			editNoTelpMerchant.setError(getString(R.string.errorphone));
			valid = false;
		} else {
			if (pattern.matcher(userphone).matches()) {
				editNoTelpMerchant.setError(null);
			} else {
				editNoTelpMerchant.setError(getString(R.string.errorphone2));
				valid = false;
			}
		}

		return valid;
	}

	/**
	 * The home item closes with the stay/slide_down transition; the event is still passed on to
	 * the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			this.finish();
			overridePendingTransition(R.anim.stay, R.anim.slide_down);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Offers camera, gallery and cancel, plus remove when img_str is set, and matches the choice
	 * by its label text. Remove clears whichever image foto_ktp_flag points at.
	 */
	private void selectImage(){

		final CharSequence[] items;
		if (img_str.isEmpty()){
			items = new CharSequence[]{getString(R.string.takephoto), getString(R.string.choosefromgallery),
					getString(R.string.cancel) };
		} else {
			items = new CharSequence[]{getString(R.string.takephoto), getString(R.string.choosefromgallery),
					getString(R.string.remove), getString(R.string.cancel) };
		}


		AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this, R.style.AppCompatAlertDialogStyle);

		builder.setTitle(getString(R.string.itempicture));

		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Camera path: createImageFile sets photoFile and mCurrentPath, getLastImageId
				// records the newest gallery image, and then the capture starts with request code
				// 1, which onActivityResult turns into a crop.
				if (items[item].equals(getString(R.string.takephoto))) {
					try {
						Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
							// Create the File where the photo should go
							try {
								photoFile = createImageFile();

							} catch (IOException ex) {
								ex.printStackTrace();
							}
						}
						// Continue only if the File was successfully created
						if (photoFile != null) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
										FileProvider.getUriForFile(getApplicationContext(),
												getPackageName() + ".provider",
												photoFile));
							} else {
								takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(photoFile));
							}
							// Remember the path of the newest gallery image before capturing
							getLastImageId();

							// On API 19 exactly, a separate capture intent is sent, with photoFile
							// as its EXTRA_OUTPUT.
							if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){

								Intent photoPicketIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								photoPicketIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
								startActivityForResult(photoPicketIntent, 1);

							} else {

								startActivityForResult(takePictureIntent, 1);

							}

						}
					} catch (ActivityNotFoundException e) {
						Toast.makeText(RegisterActivity.this, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT).show();
					}

				} else if (items[item].equals(getString(R.string.choosefromgallery))) {

					// A gallery pick returns under SELECT_FILE, and onActivityResult sends its URI
					// straight to the crop screen.
					Intent photoPicketIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					photoPicketIntent.setType("image/*");
					startActivityForResult(Intent.createChooser(photoPicketIntent, getString(R.string.selectfile)),	SELECT_FILE);

				} else if (items[item].equals(getString(R.string.remove))) {
					// Flag 0 clears the item photo; otherwise the KTP photo is cleared and the
					// flag reset to 0.
					if (foto_ktp_flag == 0){
						img_str = "";
						imgItem.setImageResource(R.drawable.ic_img_accent);
					} else {
						foto_ktp_str = "";
						inputFotoKTP.setImageResource(R.drawable.ic_add_circular_button);
						foto_ktp_flag = 0;
					}

				} else if (items[item].equals(getString(R.string.cancel))) {
					dialog.dismiss();
				}
			}

		});
		AlertDialog dialog = builder.show();
		dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
	}

	/**
	 * Opens the crop screen on mImageCaptureUri with guidelines and a fixed 1:1 ratio; its result
	 * arrives in onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
	 */
	private void doCrop() {

		CropImage.activity(mImageCaptureUri)
				.setGuidelines(CropImageView.Guidelines.ON)
				.setAspectRatio(1, 1)
				.start(this);
	}

	/* create a temporary image file for the camera output */
	private File createImageFile() throws IOException {

		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// createTempFile inserts a unique number between the prefix and ".jpg", so two captures in
		// the same second still get different files in the app's external Pictures directory.
		imageFileName = "IMG_" + timeStamp;
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);

		// Remember the path for the camera result
		mCurrentPath = image.getAbsolutePath();

		return image;
	}

	/**
	 * Reads the DATA path of the most recent media-store image, ordered by DATE_TAKEN, into
	 * capturePath; with no images capturePath keeps its value.
	 */
	private void getLastImageId(){

		final String[] imageColumns = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE };
		final String imageOrderBy = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
		Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
				null, null, imageOrderBy);

		if (imageCursor.moveToFirst()) {
			capturePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
		}

		if (imageCursor != null)
			imageCursor.close();
	}

	/**
	 * Only RESULT_OK results are handled. Crop results become the stored photo; gallery and camera
	 * results start a crop, and the camera result also removes an extra gallery entry.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
								 Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
				CropImage.ActivityResult resultSnd = CropImage.getActivityResult(data);
				if (resultCode == RESULT_OK) {
					Uri resultUri = resultSnd.getUri();
					Bitmap resized = null;

					// Steps: load the cropped bitmap, write it as PNG to the cache file "temp"
					// (PNG ignores the 85 quality value), let Compressor build a compressed bitmap
					// from that file, PNG-encode it again, and store it as NO_WRAP Base64, which
					// contains no line breaks.
					File f = new File(getCacheDir(), "temp");
					try {
						f.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					Bitmap bm=null;
					try {
						bm = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
					} catch (IOException e) {
						e.printStackTrace();
					}

					//create a byte array output stream to hold the photo's bytes
					ByteArrayOutputStream bos = new ByteArrayOutputStream();

					// The steps below run only when the cropped bitmap loaded; otherwise both
					// photo strings stay unchanged.
					if (bm != null) {
						//compress the photo's bytes into the byte array output stream
						bm.compress(Bitmap.CompressFormat.PNG, 85, bos);

						//get the photo's bytes from the byte array output stream
						byte[] photoBytes = bos.toByteArray();
						FileOutputStream out = null;
						try {
							out = new FileOutputStream(f);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						try {
							out.write(photoBytes);
							out.flush();
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

						try {
							resized = new Compressor(RegisterActivity.this).compressToBitmap(f);

						} catch (IOException e) {
							e.printStackTrace();
						}


						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						resized.compress(Bitmap.CompressFormat.PNG, 90, baos);
						byte[] photo = baos.toByteArray();

						// foto_ktp_flag picks the target. After a KTP image the flag goes back to
						// 0, so the next pick fills the item photo unless the KTP button is used
						// again.
						if (foto_ktp_flag == 0){
							img_str = Base64.encodeToString(photo, Base64.NO_WRAP);
							imgItem.setImageBitmap(resized);
						} else {
							foto_ktp_str =  Base64.encodeToString(photo, Base64.NO_WRAP);
							foto_ktp_flag = 0;
							inputFotoKTP.setImageBitmap(resized);
						}


					}



				} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
					Exception error = resultSnd.getError();

				}

			}

			// Gallery result: the chosen URI goes to the crop screen, and the photo is stored only
			// when that crop returns.
			if (requestCode == SELECT_FILE) {

				mImageCaptureUri = data.getData();

				doCrop();

			} else if (requestCode == CROP_FROM_CAMERA) {
				// Uses a bitmap from the extras' "data" key, or else a URI from data.getData(),
				// then runs the same temp-file, compress and Base64 steps as the crop result.
				Bundle extras = data.getExtras();
				Bitmap resized = null;
				if (extras != null) {


					File f = new File(getCacheDir(), "temp");
					try {
						f.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					//put the uri from the intent into the photo URI object
					Bitmap bm = extras.getParcelable("data");

					if (bm != null) {
						//create a byte array output stream to hold the photo's bytes
						ByteArrayOutputStream bos = new ByteArrayOutputStream();

						//compress the photo's bytes into the byte array output stream
						bm.compress(Bitmap.CompressFormat.PNG, 85, bos);

						//get the photo's bytes from the byte array output stream
						byte[] photoBytes = bos.toByteArray();
						FileOutputStream out = null;
						try {
							out = new FileOutputStream(f);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						try {
							out.write(photoBytes);
							out.flush();
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

						try {
							resized = new Compressor(RegisterActivity.this).compressToBitmap(f);

						} catch (IOException e) {
							e.printStackTrace();
						}


						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						resized.compress(Bitmap.CompressFormat.PNG, 90, baos);
						byte[] photo = baos.toByteArray();

						if (foto_ktp_flag == 0){
							img_str = Base64.encodeToString(photo, Base64.NO_WRAP);
							imgItem.setImageBitmap(resized);
						} else {
							foto_ktp_str =  Base64.encodeToString(photo, Base64.NO_WRAP);
							foto_ktp_flag = 0;
							inputFotoKTP.setImageBitmap(resized);

						}
					}


				} else {

					File f = new File(getCacheDir(), "temp");
					try {
						f.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					Bitmap bm = null;
					Uri uri = data.getData();

					// data.getData() may be null, which leaves bm null and the stored photo
					// unchanged.
					if (uri != null) {
						try {
							bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					//create a byte array output stream to hold the photo's bytes
					ByteArrayOutputStream bos = new ByteArrayOutputStream();

					if (bm != null) {
						//compress the photo's bytes into the byte array output stream
						bm.compress(Bitmap.CompressFormat.PNG, 85, bos);

						//get the photo's bytes from the byte array output stream
						byte[] photoBytes = bos.toByteArray();
						FileOutputStream out = null;
						try {
							out = new FileOutputStream(f);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						try {
							out.write(photoBytes);
							out.flush();
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

						try {
							resized = new Compressor(RegisterActivity.this).compressToBitmap(f);

						} catch (IOException e) {
							e.printStackTrace();
						}

						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						resized.compress(Bitmap.CompressFormat.PNG, 90, baos);
						byte[] photo = baos.toByteArray();

						if (foto_ktp_flag == 0){
							img_str = Base64.encodeToString(photo, Base64.NO_WRAP);
							imgItem.setImageBitmap(resized);
						} else {
							foto_ktp_str =  Base64.encodeToString(photo, Base64.NO_WRAP);
							foto_ktp_flag = 0;
							inputFotoKTP.setImageBitmap(resized);
						}

					}


				}

			} else if (requestCode == 1) {
				if (resultCode == RESULT_OK) {

					// The camera wrote to mCurrentPath, so the crop reads that file through a file
					// URI.
					mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));

					doCrop();

					//delete the last inserted image from gallery
					final String[] imageColumns = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE };
					final String imageOrderBy = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
					String fullPath;
					long id;
					Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
							null, null, imageOrderBy);
					// The newest media-store image is deleted only if it differs from capturePath,
					// the newest image before capture, and from mCurrentPath, this activity's own
					// file. When no newer image exists, the path equals capturePath and nothing is
					// removed.
					if (imageCursor.moveToFirst()) {
						fullPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

						if (capturePath != null && fullPath != null &&
								!capturePath.equalsIgnoreCase(fullPath) &&
								!mCurrentPath.equalsIgnoreCase(fullPath)){
							id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
							Uri removeUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
							getContentResolver().delete(removeUri, null, null);
						}


					}

					if (imageCursor != null)
						imageCursor.close();
					// Reset so the next capture records a fresh baseline.
					capturePath = "";




				} else if (resultCode == RESULT_CANCELED) {

					//delete the last inserted image from gallery
					final String[] imageColumns = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE };
					final String imageOrderBy = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
					String fullPath;
					long id;
					Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
							null, null, imageOrderBy);
					if (imageCursor.moveToFirst()) {
						fullPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

						if (capturePath != null && fullPath != null &&
								!capturePath.equalsIgnoreCase(fullPath) &&
								!mCurrentPath.equalsIgnoreCase(fullPath)){
							id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
							Uri removeUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
							getContentResolver().delete(removeUri, null, null);
						}

					}

					if (imageCursor != null)
						imageCursor.close();
					capturePath = "";


				}
			}

		}
	}
}
