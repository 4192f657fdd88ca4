/*
 * Builds one page of an intro walkthrough from its arguments. onCreateView inflates the layout and
 * binds the views through ButterKnife. It then reads title, sub_title, desc and an integer step
 * from the arguments Bundle and picks an image and the views to hide for that step. Step 99 swaps
 * the default content for a last-page panel whose two entries open the payment and product
 * screens. On every page, the skip button opens a confirmation dialog; choosing yes records the
 * tutorial flag in the shared session and finishes the host activity.
 */
package id.co.torretro.metapos.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.IntroActivity;
import id.co.torretro.metapos.activity.ProductActivity;
import id.co.torretro.metapos.activity.WizardPaymentActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;

/**
 * Keeps no page state besides the bound views and the session; every per-page choice is made once,
 * in onCreateView.
 */
public class IntroInfoFragment extends Fragment
		{

	/**
	 * Each annotated field is filled by ButterKnife.bind from the view with the matching ID and
	 * stays null until onCreateView calls bind.
	 */
	@BindView(R.id.introTitle)TextView tvTitle;
	@BindView(R.id.introSubTitle) TextView tvSubTitle;
	@BindView(R.id.introImage) ImageView ivIntro;
	@BindView(R.id.introImageLogo) ImageView ivIntroImageLogo;
	@BindView(R.id.introDesc) TextView tvDesc;
	@BindView(R.id.toolbarSkip) Toolbar toolbarSkip;
	@BindView(R.id.btnSkip) LinearLayout btnSkip;
	@BindView(R.id.lastPage) LinearLayout lastPage;
	@BindView(R.id.wizardDefault) LinearLayout wizardDefault;
	@BindView(R.id.paymentWizard) LinearLayout paymentWizard;
	@BindView(R.id.productWizard) LinearLayout productWizard;
	/**
	 * Set in onCreateView and read later by the skip dialog's yes handler, so it is always
	 * assigned before that button can be pressed.
	 */
	SessionManagement session;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_intro_info, container, false);

		// Binding has to come before any use of the annotated fields below; without it each of
		// them is null.
		ButterKnife.bind(this, v);

		Bundle bundle = getArguments();
		session = CoreApplication.getInstance().getSession();
		// With no arguments the page keeps the layout's default content, but the skip button below
		// is still wired.
		if(bundle != null){
			String t = bundle.getString("title");
			String st = bundle.getString("sub_title");
			String desc = bundle.getString("desc");
			// getInt returns 0 when the key is absent, and 0 matches none of the branches below,
			// so such a page also keeps its layout defaults.
			int step = bundle.getInt("step");
			if(step == 2){
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_intro));
				ivIntroImageLogo.setVisibility(View.GONE);
				tvTitle.setText(t);
				tvSubTitle.setText(st);
				lastPage.setVisibility(View.GONE);
				tvDesc.setText(desc);
			} else if (step == 3) {
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_wizard_product));
				tvTitle.setText(t);
				// The title text is set and then hidden, so this page shows only the subtitle and
				// the description.
				tvTitle.setVisibility(View.GONE);
				tvSubTitle.setText(st);
				ivIntroImageLogo.setVisibility(View.GONE);
				lastPage.setVisibility(View.GONE);
				tvDesc.setText(desc);
			} else if (step == 4) {
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_finish_intro));
				ivIntroImageLogo.setVisibility(View.GONE);
				tvTitle.setVisibility(View.GONE);
				tvTitle.setText(t);
				// The subtitle receives the title string t, not st, while the title and
				// description views are hidden.
				tvSubTitle.setText(t);
				toolbarSkip.setVisibility(View.GONE);
				lastPage.setVisibility(View.GONE);
				tvDesc.setVisibility(View.GONE);
				tvDesc.setText(desc);
			} else if (step == 99) {
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_finish_intro));
				ivIntroImageLogo.setVisibility(View.GONE);
				tvTitle.setVisibility(View.GONE);
				tvTitle.setText(t);
				tvSubTitle.setText(t);
				tvDesc.setVisibility(View.GONE);
				tvDesc.setText(desc);
				// wizardDefault is hidden and lastPage shown, the reverse of every other branch,
				// each of which hides lastPage.
				wizardDefault.setVisibility(View.GONE);
				lastPage.setVisibility(View.VISIBLE);

				// Each entry starts its screen without finishing this one, so the intro stays on
				// the back stack under it.
				paymentWizard.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent i = new Intent(getActivity(), WizardPaymentActivity.class);
						startActivity(i);
					}
				});

				productWizard.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent i = new Intent(getActivity(), ProductActivity.class);
						startActivity(i);
					}
				});

			} else if (step == 1) {
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_store_wizard));
				// Only step 1 keeps the logo visible and sets its image; every other numbered step
				// hides it.
				ivIntroImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_metapos));
				tvTitle.setText(t);
				tvSubTitle.setText(st);
				tvDesc.setText(desc);
				lastPage.setVisibility(View.GONE);
			} else if (step == 5){
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_store_wizard));
				ivIntroImageLogo.setVisibility(View.GONE);
				tvTitle.setText(t);
				tvSubTitle.setText(st);
				toolbarSkip.setVisibility(View.GONE);
				lastPage.setVisibility(View.GONE);
				tvDesc.setText(desc);
			} else if (step == 11){
				ivIntro.setImageDrawable(getResources().getDrawable(R.drawable.ic_employee_intro));
				ivIntroImageLogo.setVisibility(View.GONE);
				tvTitle.setText(t);
				tvSubTitle.setText(st);
				toolbarSkip.setVisibility(View.GONE);
				lastPage.setVisibility(View.GONE);
				tvDesc.setText(desc);
			}
		}

		// Registered outside the arguments check, so it applies to every page, including one built
		// without a Bundle.
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(getString(R.string.confirmation));
				builder.setMessage(getString(R.string.skipwizard));
				// Not cancelable, so Back or a tap outside does not close it; the user has to
				// choose yes or cancel.
				builder.setCancelable(false);
				builder.setPositiveButton(getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// dismiss the dialog
								dialog.cancel();

								session.setKeyTutorial(true);
								getActivity().finish();
								// Only when the session's force-logout key equals
								// Constant.SELF_STORE does it also call checkLoginStatus. The cast
								// requires the host to be an IntroActivity; any other host throws
								// ClassCastException here.
								if(session.getKeyForceLogout() == Constant.SELF_STORE) {
									((IntroActivity)getActivity()).checkLoginStatus();
								}
							}
						});

				builder.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				AlertDialog dialog = builder.create();
				// The window background is replaced after create() and before show() so the dialog
				// uses the rounded white drawable.
				dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rounded_white));
				// The dialog is not shown when the host activity is already finishing.
				if(!getActivity().isFinishing()) {
					dialog.show();
				}
			}
		});


		return v;
	}


}
