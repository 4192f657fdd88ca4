package id.co.torretro.metapos.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Birth-date picker of the customer form: the chosen day is written into the host's inputDOB
 * field as dd/MM/yyyy.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // Opens at the date already in the field, or at today when the field is empty.
        try {
            c.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(getField().getText().toString()));
        } catch (ParseException e) {
            // no date yet
        }
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        getField().setText(Tools.formatBirthDate(c.getTime()));
    }

    private EditText getField() {
        return (EditText) getActivity().findViewById(R.id.inputDOB);
    }
}
