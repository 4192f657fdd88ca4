/*
 * Looks up the merchant's most recent payment for the current sale and lets the cashier confirm
 * it. When the view is created it reads the sale total from the arguments and the last recorded
 * transaction code from the session, then sends one lookup request at once. A reply that carries
 * the same transaction code is rejected as already used. Any other successful reply fills the
 * result views and the fields that the Done handler later commits to the session and passes to the
 * fragment tagged "payment". The inquiry button sends the same request again, and a response that
 * arrives after the view is destroyed is ignored.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.rest.ApiClientUnikas;
import id.co.torretro.metapos.rest.ApiServiceUnikas;
import id.co.torretro.metapos.rest.GetLastTransactionResponse;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnikasStaticFragment extends Fragment {
    /**
     * One progress dialog shared by the first lookup and every retry; it is created only while
     * null and is dismissed by each callback and by onDestroyView.
     */
    ProgressDialog dialog;
    SessionManagement session;
    @BindView(R.id.btninquiry) Button btninquiry;
    @BindView(R.id.txtFail)TextView txtfail;
    @BindView(R.id.llInquiryResult) LinearLayout llresult;
    @BindView(R.id.txtNoRef) EditText txtNoRef;
    @BindView(R.id.txtLebihKurangBayar) EditText editLebihKurangBayar;
    @BindView(R.id.trxamount) EditText trxamount;
    @BindView(R.id.trxtime) EditText trxtime;
    @BindView(R.id.txtNotes) EditText txtNotes;
    @BindView(R.id.llBtnUnikas) LinearLayout llbtnunikas;
    @BindView(R.id.btnRetry) Button btnretry;
    @BindView(R.id.btnVoid) Button btnvoid;
    @BindView(R.id.btnDone) Button btndone;
    @BindView(R.id.tilLebihKurang) TextInputLayout tilLebihKurang;
    private Unbinder unbinder;
    ApiServiceUnikas apiService;
    String currdatetime;
    /**
     * Code of the transaction last committed by Done, read from the session when the view is
     * created; a lookup that returns this same code is treated as already recorded.
     */
    String lasttrxcode="";
    String lasttrxtime="";
    String lasttrxamt="";
    /**
     * Sale total from the "total" argument, subtracted from the paid amount to get the change.
     */
    double curramt = 0;
    /**
     * Code, yyyyMMdd date and amount of the latest accepted lookup, which Done stores as the last
     * transaction; they stay empty until a lookup is accepted.
     */
    String getamt="",gettime="",getcode="";
    String createdby="";
    /**
     * Paid amount and change from the latest accepted lookup; changedue stays null until one is
     * accepted.
     */
    Double amountPembayaran=0.00,changedue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unikas_static, container,false);
        unbinder= ButterKnife.bind(this,view);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        currdatetime = dateFormat.format(date);
        // The fragment must be created with arguments, and a missing "total" key reads as 0.0.
        curramt = getArguments().getDouble("total");
        apiService = ApiClientUnikas.getClient().create(ApiServiceUnikas.class);
        session = new SessionManagement(getActivity());
        // Read once per view creation, so a Done that commits later has no effect on the
        // comparison until the view is recreated.
        lasttrxcode = session.getData("TrxCode").toString();
        lasttrxamt = session.getData("TrxAmount").toString();
        lasttrxtime = session.getData("TrxTime").toString();
        // Kept hidden while the first lookup runs; each failure path of that lookup shows it so
        // the cashier can retry.
        btninquiry.setVisibility(View.GONE);

        if(dialog==null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.setMessage(getString(R.string.inquiry));
        dialog.setCancelable(false);
        // Showing a dialog on an activity that is finishing would fail, so the dialog is skipped
        // in that case.
        if(!getActivity().isFinishing())
        {
            dialog.show();
        }
        // The lookup is keyed by the QR code and merchant code stored in the session.
        Call<GetLastTransactionResponse> call = apiService.getLastTransaction(session.getData("UQRCode").toString(),session.getData("UMerchantCode").toString());
        call.enqueue(new Callback<GetLastTransactionResponse>() {
            @Override
            public void onResponse(Call<GetLastTransactionResponse> call, Response<GetLastTransactionResponse> response) {
                // After onDestroyView the bound views are null, so a late reply returns here;
                // onDestroyView has already dismissed the dialog.
                if(getView()==null){
                    return;
                }
                if(response.isSuccessful())
                {
                    // A "200" reply whose transaction code equals the stored last code is the
                    // payment already committed for an earlier sale.
                    if (response.body().getMetadata().getCode().equals("200")
                            && lasttrxcode.equals(response.body().getResponse().getTransactionCode())) {
                        // The latest transaction was already recorded for an earlier sale.
                        Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                        btninquiry.setVisibility(View.VISIBLE);
                    } else if (response.body().getMetadata().getCode().equals("200")) {
                        // Groups thousands and drops decimals, so 1500000 is formatted as
                        // "1,500,000".
                        DecimalFormat formatduit = new DecimalFormat("#,###,###");
                        createdby = response.body().getResponse().getPOSCode();
                        // The amount comes as a string, and a non-numeric value throws here.
                        amountPembayaran = Double.parseDouble(response.body().getResponse().getAmount());
                        // For example, a paid amount of 50000 against a total of 45000 gives 5000,
                        // shown as "Rp. 5,000"; underpayment gives a negative value such as "Rp.
                        // -5,000".
                        changedue = amountPembayaran - curramt;

                        llresult.setVisibility(View.VISIBLE);
                        txtfail.setVisibility(View.GONE);
                        txtNoRef.setText(response.body().getResponse().getPaymentCode());
                        // Exact double comparison, so the field is hidden only when the paid
                        // amount equals the total exactly.
                        if(changedue==0){
                            tilLebihKurang.setVisibility(View.GONE);
                        }else{
                            tilLebihKurang.setVisibility(View.VISIBLE);
                        }
                        editLebihKurangBayar.setText("Rp. " + formatduit.format(changedue));
                        trxamount.setText("Rp. " + formatduit.format(Double.parseDouble(response.body().getResponse().getAmount())));
                        trxtime.setText(response.body().getResponse().getUTCTransactionTime());
                        // date part of the transaction time, without dashes
                        String[] parts = response.body().getResponse().getUTCTransactionTime().split(" ");
                        parts[0] = parts[0].replace("-","");
                        getcode = response.body().getResponse().getTransactionCode();
                        gettime = parts[0];
                        getamt = response.body().getResponse().getAmount();
                        txtNotes.setText(response.body().getResponse().getNotes());
                        llbtnunikas.setVisibility(View.VISIBLE);
                        btndone.setVisibility(View.VISIBLE);


                    }else{
                        // A non-200 metadata code shows the service's own message.
                        Toast.makeText(getActivity(), response.body().getMetadata().getMessage(), Toast.LENGTH_LONG).show();
                        btninquiry.setVisibility(View.VISIBLE);
                    }

                }else{
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_LONG).show();
                    btninquiry.setVisibility(View.VISIBLE);
                }
                // Reached on every path that passes the view check, so the dialog never stays open
                // after a reply.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<GetLastTransactionResponse> call, Throwable t) {
                if(getView()==null){
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_LONG).show();
                btninquiry.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });


        // Repeats the first lookup with the same acceptance rules, but never hides or re-shows
        // this button, so it stays visible through retries; an HTTP error shows the fail string
        // instead of "Failed".
        btninquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(dialog==null) {
                    dialog = new ProgressDialog(getActivity());
                }
                dialog.setMessage(""+getString(R.string.inquiry));
                dialog.setCancelable(false);
                if(!getActivity().isFinishing())
                {
                    dialog.show();
                }

                Call<GetLastTransactionResponse> call = apiService.getLastTransaction(session.getData("UQRCode").toString(),session.getData("UMerchantCode").toString());
                call.enqueue(new Callback<GetLastTransactionResponse>() {
                    @Override
                    public void onResponse(Call<GetLastTransactionResponse> call, Response<GetLastTransactionResponse> response) {
                        if(getView()==null){
                            return;
                        }
                        if(response.isSuccessful())
                        {
                            // No button change is needed here because the inquiry button is
                            // already visible.
                            if (response.body().getMetadata().getCode().equals("200")
                                    && lasttrxcode.equals(response.body().getResponse().getTransactionCode())) {
                                Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                            } else if (response.body().getMetadata().getCode().equals("200")) {
                                DecimalFormat formatduit = new DecimalFormat("#,###,###");
                                createdby = response.body().getResponse().getPOSCode();
                                amountPembayaran = Double.parseDouble(response.body().getResponse().getAmount());
                                changedue = amountPembayaran - curramt;

                                llresult.setVisibility(View.VISIBLE);
                                txtfail.setVisibility(View.GONE);
                                txtNoRef.setText(response.body().getResponse().getPaymentCode());
                                if(changedue==0){
                                    tilLebihKurang.setVisibility(View.GONE);
                                }else{
                                    tilLebihKurang.setVisibility(View.VISIBLE);
                                }
                                editLebihKurangBayar.setText("Rp. " + formatduit.format(changedue));
                                trxamount.setText("Rp. " + formatduit.format(Double.parseDouble(response.body().getResponse().getAmount())));
                                trxtime.setText(response.body().getResponse().getUTCTransactionTime());
                                // date part of the transaction time, without dashes
                                String[] parts = response.body().getResponse().getUTCTransactionTime().split(" ");
                                parts[0] = parts[0].replace("-","");
                                getcode = response.body().getResponse().getTransactionCode();
                                gettime = parts[0];
                                getamt = response.body().getResponse().getAmount();
                                txtNotes.setText(response.body().getResponse().getNotes());
                                llbtnunikas.setVisibility(View.VISIBLE);
                                btndone.setVisibility(View.VISIBLE);


                            }else{
                                Toast.makeText(getActivity(), response.body().getMetadata().getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }else{
                            Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<GetLastTransactionResponse> call, Throwable t) {
                        if(getView()==null){
                            return;
                        }
                        Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });


            }
        });



        // Committing asks for confirmation first, because it writes the session and saves the
        // sale.
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getString(R.string.confirmation));
                builder.setMessage(getString(R.string.noticeclose));
                builder.setPositiveButton(getString(R.string.yes),new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Stored before saving, so a later lookup that returns the same
                        // transaction is rejected as already recorded.
                        session.setLastTrx(getcode,gettime,getamt);
                        // A PaymentFragment must be registered under the tag "payment" in the same
                        // fragment manager; findFragmentByTag returns null otherwise.
                        PaymentFragment paymentFragment = (PaymentFragment)getFragmentManager().findFragmentByTag("payment");
                        // Passes the reference shown on screen, the paid amount, the change, a
                        // freshly generated receipt number and the complete status.
                        paymentFragment.saveTransaction(txtNoRef.getText().toString(), amountPembayaran, changedue,Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                        return;
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                // The background is replaced after create and before show, so the dialog first
                // appears with rounded corners.
                alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                alert.show();


            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here prevents a window leak when the view goes away while a lookup is
        // running.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        // Clears every bound view, which is why the network callbacks check getView before
        // touching them.
        unbinder.unbind();
    }


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a successful result with request code 1709 is handled; it reports that the payment
        // with the shown reference was voided.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1709) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                builder.setTitle(getString(R.string.notice));
                builder.setMessage(getString(R.string.voidpayment) + " " + txtNoRef.getText().toString() + " " + getString(R.string.success));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                // Skipped while the activity is finishing, as with the progress dialog.
                if(!getActivity().isFinishing())
                {
                    alert.show();
                }
            }
        }
    }
}
