package id.co.torretro.metapos.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import id.co.torretro.metapos.helper.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for the from/to fields of the report and history screens. The chosen day is written
 * into the given field as yyyy-MM-dd, which the screens' text watchers and requests read.
 */
public class DatePickerGenFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private EditText editText;
    private String date;

    /**
     * editText receives the chosen day; date (yyyy-MM-dd, the callers pass the from-date) is the
     * day the picker opens at.
     */
    public void setEditText(EditText editText, String date) {
        this.editText = editText;
        this.date = date;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // An empty or unreadable date opens the picker at today.
        try {
            if (date != null) {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        if (editText != null) {
            editText.setText(Tools.formatDateServer(c.getTime()));
        }
    }
}
