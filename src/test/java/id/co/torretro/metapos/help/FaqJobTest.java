/*
 * Seeds the test backend's FAQ rows with categories of question and answer pairs, signs an owner
 * in, and drives the help screens through Robolectric. Each test reads what the screens show and
 * checks it against the seeded rows. The first test follows a popular question into its detail
 * screen and then checks that the server counted one view. The second follows the menu through the
 * sub-category screen to a question list.
 */
package id.co.torretro.metapos.help;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.FaqActivity;
import id.co.torretro.metapos.activity.FaqDetailActivity;
import id.co.torretro.metapos.activity.FaqFeatureActivity;
import id.co.torretro.metapos.activity.FaqListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help screen lists the popular questions from the FAQ API; one opens with its answer and counts a view. */
@RunWith(RobolectricTestRunner.class)
public class FaqJobTest {

    /**
     * Builds one server FAQ category from alternating question and answer strings, so an odd count
     * of strings throws at qa[i + 1]; each FaqId is id * 100 plus the pair's index, for example
     * category 1's second pair gives 101.
     */
    private static JsonObject category(int id, String name, String sub, String... qa) {
        JsonObject c = new JsonObject();
        c.addProperty("Id", id);
        c.addProperty("FaqCategory", name);
        c.addProperty("SubFaqCategory", sub);
        JsonArray contents = new JsonArray();
        for (int i = 0; i < qa.length; i += 2) {
            JsonObject q = new JsonObject();
            q.addProperty("FaqId", id * 100 + i / 2);
            q.addProperty("Question", qa[i]);
            q.addProperty("Answer", qa[i + 1]);
            // Views start at 0, so reading 1 later means exactly one view was counted.
            q.addProperty("Views", 0);
            contents.add(q);
        }
        c.add("FaqContent", contents);
        return c;
    }

    @Test
    public void popularQuestionOpensWithItsAnswer() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        // Only this category carries a sub-category; the "master" one has an empty sub-category.
        TestBackend.server().store().rows("faq").add(category(1, "Main", "Topik Populer",
                "How do I add a cashier?", "Open Master, then Employee.",
                "How do I print a receipt again?", "Open History and pick the sale."));
        TestBackend.server().store().rows("faq").add(category(2, "master", "",
                "What is a variant?", "A size or flavour of a product."));
        TestBackend.signIn("081234567890", "rahasia1");

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // Gives the FAQ request time to answer before the list is read.
        TestBackend.idle(500);
        RecyclerView popular = faq.findViewById(R.id.rvFaq);
        assertEquals(2, popular.getAdapter().getItemCount());

        TextView second = TestBackend.row(popular, 1).findViewById(R.id.titleDesc);
        assertEquals("How do I print a receipt again?", second.getText().toString());
        TestBackend.tap(second);
        FaqDetailActivity detail = TestBackend.next(faq, FaqDetailActivity.class);
        // Lets the detail screen finish its server calls before its text and the view count are
        // checked.
        TestBackend.idle(300);

        assertEquals("How do I print a receipt again?", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Open History and pick the sale.", ((TextView) detail.findViewById(R.id.desc)).getText().toString());
        // First category, second question: the one that was tapped.
        JsonObject counted = TestBackend.server().store().rows("faq").get(0).getAsJsonArray("FaqContent").get(1).getAsJsonObject();
        assertEquals(1, counted.get("Views").getAsInt());
    }

    /** A menu of eight sub-categories: the eighth opens its questions too. */
    @Test
    public void eighthSubCategoryOpensItsQuestions() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        // Eight categories that differ only in id and sub-category name, so the opened list can be
        // told apart by its title.
        for (int i = 1; i <= 8; i++)
            TestBackend.server().store().rows("faq").add(category(i, "master", "Topic " + i, "Question " + i, "Answer " + i));
        TestBackend.signIn("081234567890", "rahasia1");

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        TestBackend.idle(500);
        // Taps the second card of the main menu.
        TestBackend.tap(TestBackend.row(faq.findViewById(R.id.rvItemMenu), 1).findViewById(R.id.CardBox));
        FaqFeatureActivity topics = TestBackend.next(faq, FaqFeatureActivity.class);
        // Row index 7 is the eighth sub-category, since rows count from 0.
        TestBackend.tap(TestBackend.row(topics.findViewById(R.id.rvItemMenuFeature), 7).findViewById(R.id.CardBox));
        FaqListActivity list = TestBackend.next(topics, FaqListActivity.class);
        assertEquals("Topic 8", list.getIntent().getStringExtra("titleStr"));
    }
}
