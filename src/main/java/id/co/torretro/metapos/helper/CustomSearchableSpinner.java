/*
 * Replaces the spinner's drop-down with a searchable dialog that is rebuilt on every click. The
 * click snapshots the adapter's item texts into a list. It builds a search field over a ListView,
 * and filters the snapshot into that list on each keystroke. The filter also keeps a parallel list
 * of adapter positions, so a tapped row maps back to the right spinner item. Title and button
 * label come from the setters and may be set at any time before a click.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that opens a searchable list instead of a drop-down: a dialog with the title, a
 * search field, the items whose text contains the search text (ignoring case), and one button
 * that closes it. Picking an item selects it in the spinner.
 */
public class CustomSearchableSpinner extends AppCompatSpinner {

    /**
     * Shown as the dialog title only when not null; otherwise the dialog has no title.
     */
    private String title;
    /**
     * Label of the dialog's single button; null falls back to the platform's "Cancel" string.
     */
    private String positiveButton;

    public CustomSearchableSpinner(Context context) {
        super(context);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // With no adapter there is nothing to search, so the normal spinner click runs instead.
        if (adapter == null) {
            return super.performClick();
        }
        // Copied afresh on each click, so later adapter changes show up next time the dialog
        // opens. A null item becomes "", which only the empty search matches.
        final List<String> all = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            all.add(item == null ? "" : item.toString());
        }
        // Filled by filter: entry k is the adapter position of the k-th row in the dialog list.
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());

        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(context);
        search.setSingleLine(true);
        ListView list = new ListView(context);
        list.setAdapter(listAdapter);
        content.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The empty query matches every text, so the dialog opens with the full list in adapter
        // order.
        filter(all, "", shown, listAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content);
        if (title != null) builder.setTitle(title);
        // This button only closes the dialog; the spinner's selection is left as it was.
        builder.setPositiveButton(positiveButton != null ? positiveButton : context.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Created before the listeners below, because the item click listener must capture this
        // dialog to dismiss it.
        final AlertDialog dialog = builder.create();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters from the full snapshot each time, so deleting characters brings rows
                // back.
                filter(all, s.toString(), shown, listAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the row back through shown: for items "Apple", "Banana", "Grape" and the
                // search "ap", shown is [0, 2], so tapping row 1 selects position 2, "Grape".
                setSelection(shown.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
        // Returning true without calling super keeps the built-in drop-down from opening.
        return true;
    }

    // shown keeps, for each listed row, its position in the spinner's adapter.
    private static void filter(List<String> all, String query, List<Integer> shown, ArrayAdapter<String> listAdapter) {
        String q = query.toLowerCase();
        // Both lists are cleared and then grown in step, so a row's index in listAdapter always
        // matches its index in shown.
        shown.clear();
        listAdapter.clear();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).toLowerCase().contains(q)) {
                shown.add(i);
                listAdapter.add(all.get(i));
            }
        }
        listAdapter.notifyDataSetChanged();
    }
}
