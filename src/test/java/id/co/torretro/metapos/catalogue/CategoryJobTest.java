/*
 * Exercises category management as a supervisor against the test backend. It covers adding
 * categories under a parent, the phone and tablet ways of picking that parent, and refused saves
 * with an empty name or no parent. It also covers the standalone category picker and opening the
 * list while the server fails. What was sent is checked by reading the backend store's category
 * rows. The open and addCategory helpers build the list screen and run one add through the bottom
 * sheet parent picker.
 */
package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.CategoryDetailActivity;
import id.co.torretro.metapos.activity.CategoryProductActivity;
import id.co.torretro.metapos.activity.DialogSpinnerActivity;
import id.co.torretro.metapos.activity.ParentCategoryActivity;
import id.co.torretro.metapos.fragment.ParentCategoryFragment;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A supervisor adds categories under a parent; they come back from the server in the list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest {

    /**
     * Two adds through the sheet give two category rows. The third attempt leaves the name empty.
     */
    @Test
    public void supervisorAddsTwoCategories() {
        Supervisor.logIn();
        CategoryProductActivity list = open();

        addCategory(list, "Kopi", 1);
        addCategory(list, "Teh", 1);
        // an empty name is not sent
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        CategoryDetailActivity empty = TestBackend.next(list, CategoryDetailActivity.class);
        TestBackend.tap(empty.findViewById(R.id.btnSave));
        Screens.settle();
        // The detail screen stays open and the store still holds only two rows, so the empty name
        // was not sent.
        assertFalse(empty.isFinishing());
        assertEquals(2, TestBackend.server().store().rows("category").size());

        // after a re-sync the list reads the categories back from the server
        Supervisor.resync();
        list = open();
        RecyclerView rv = list.findViewById(R.id.rvRecyclerview);
        assertEquals(2, rv.getAdapter().getItemCount());
        // one add button on a phone, and no "not found" label over the listed categories
        assertFalse(list.findViewById(R.id.btnNewItemTab).isShown());
        assertFalse(list.findViewById(R.id.textViewNotFound).isShown());
        // Kopi was added first and must be the first row.
        assertEquals("Kopi", ((TextView) TestBackend.row(rv, 0).findViewById(R.id.txtCategoryName)).getText().toString());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void tabletPicksParentInItsOwnScreen() {
        Supervisor.logIn();
        CategoryProductActivity list = open();
        assertFalse(list.findViewById(R.id.btnNewItem).isShown());
        TestBackend.tap(list.findViewById(R.id.btnNewItemTab));
        CategoryDetailActivity detail = TestBackend.next(list, CategoryDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editCategoryName)).setText("Roti");
        TestBackend.tap(detail.findViewById(R.id.catBox));
        ParentCategoryActivity parents = TestBackend.next(detail, ParentCategoryActivity.class);
        ((EditText) parents.findViewById(R.id.editText)).setText("foo");
        RecyclerView rv = parents.findViewById(R.id.rvCategory);
        assertEquals(1, rv.getAdapter().getItemCount());
        TestBackend.tap(TestBackend.row(rv, 0));
        // Once the picker's result reaches the detail screen, its parent title must read Food.
        Screens.returnResult(detail, parents);
        assertEquals("Food", ((TextView) detail.findViewById(R.id.catTitle)).getText().toString());
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        Screens.returnResult(list, detail);
        // After the save and the hand-off to the list, the stored category must point at parent 1,
        // the one shown as Food.
        assertEquals(1, TestBackend.server().store().rows("category").get(0).get("parent_category_id").getAsInt());
    }

    /** With one parent category stored, nothing is preselected: a save before picking it is refused, not crashed on. */
    @Test
    public void saveWithoutParentIsRefused() {
        Supervisor.logIn();
        // Every parent with an id above 1 is deleted, leaving at most one parent in Realm.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(ParentCategoryModel.class).greaterThan("parent_category_id", 1).findAll().deleteAllFromRealm());
        }
        CategoryProductActivity list = open();
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        CategoryDetailActivity detail = TestBackend.next(list, CategoryDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editCategoryName)).setText("Roti");
        // Saving with a name but no parent picked must keep the screen open and send no row.
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        assertFalse(detail.isFinishing());
        assertEquals(0, TestBackend.server().store().rows("category").size());
    }

    /** The plain category picker (no screen starts it) lists the synced categories and returns the tapped one. */
    @Test
    public void spinnerPicksCategory() {
        Supervisor.logIn();
        // Two categories are inserted on the server under parent 2, Beverage, and the re-sync
        // brings them into the app.
        for (String name : new String[]{"Kopi", "Teh"})
            TestBackend.server().store().insert("category", "category_id", Screens.row("_merchant", Supervisor.merchant.id,
                    "category_name", name, "parent_category_id", 2, "parent_category_name", "Beverage", "status", 1));
        Supervisor.resync();
        // The extras level, category and categoryTitle configure the picker, whose title must read
        // "Select category" followed by categoryTitle.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), DialogSpinnerActivity.class)
                .putExtra("level", 1).putExtra("category", 0).putExtra("categoryTitle", "Beverage");
        DialogSpinnerActivity spinner = Robolectric.buildActivity(DialogSpinnerActivity.class, pick).setup().get();
        assertEquals("Select category Beverage", spinner.getSupportActionBar().getTitle().toString());
        RecyclerView rv = spinner.findViewById(R.id.rvSKU);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = TestBackend.row(rv, 1);
        // Row 1 is Teh. Its initial label shows the first two letters, Te, and the delete button
        // is hidden in this picker.
        assertEquals("Te", ((TextView) row.findViewById(R.id.txtInitial)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.btnDelete).getVisibility());
        // Tapping the row's card must end the picker with Teh's name and category id 2 in its
        // result.
        TestBackend.tap(row.findViewById(R.id.cardRow));
        assertTrue(spinner.isFinishing());
        Intent picked = shadowOf(spinner).getResultIntent();
        assertEquals("Teh", picked.getStringExtra("categoryName"));
        assertEquals(2, picked.getIntExtra("categoryId", 0));
    }

    /** The category list opens while the server answers with an error. */
    @Test
    public void categoryListOpensOnServerError() {
        Supervisor.logIn();
        // The server is down only while the list opens and is brought back up before the check.
        TestBackend.server().setDown(true);
        CategoryProductActivity list = open();
        TestBackend.server().setDown(false);
        assertFalse(list.isFinishing());
    }

    /**
     * Every test opens the list through here, so each one settles pending work before reading
     * views.
     */
    private static CategoryProductActivity open() {
        CategoryProductActivity a = Robolectric.buildActivity(CategoryProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryProductActivity.class)).setup().get();
        Screens.settle();
        return a;
    }

    /**
     * Opens a detail screen, names the category, opens the parent sheet and taps the row at
     * parentRow. The sheet is the last ParentCategoryFragment found among the detail's fragments.
     * Both callers pass 1, whose parent must show as Beverage.
     */
    private static void addCategory(CategoryProductActivity list, String name, int parentRow) {
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        CategoryDetailActivity detail = TestBackend.next(list, CategoryDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editCategoryName)).setText(name);
        TestBackend.tap(detail.findViewById(R.id.catBox));
        // The short idle lets the sheet fragment attach before the fragment list is searched.
        TestBackend.idle(50);
        Fragment sheet = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof ParentCategoryFragment) sheet = f;
        RecyclerView parents = sheet.getView().findViewById(R.id.rvCategory);
        TestBackend.tap(TestBackend.row(parents, parentRow));
        TestBackend.idle(50);
        assertEquals("Beverage", ((TextView) detail.findViewById(R.id.catTitle)).getText().toString());
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        // Handing the detail's result back to the list completes one add before the next one
        // starts.
        Screens.returnResult(list, detail);
    }
}
