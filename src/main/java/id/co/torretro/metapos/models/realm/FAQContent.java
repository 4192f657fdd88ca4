/*
 * Holds one question and answer in Realm, keyed by Id, which Gson reads from the JSON key FaqId.
 * Through a backlink, it also exposes every FAQ whose FaqContent list contains this entry.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class FAQContent extends RealmObject {

    @SerializedName("FaqId")
    @PrimaryKey
    int Id;

    String Question, Answer;
    int Views;

    @LinkingObjects("FaqContent")
    private final RealmResults<FAQ> contentsFaq = null ;

    public FAQContent(){

    }

    public int getId() {
        return Id;
    }

    public void setId(int faqId) {
        Id = faqId;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public int getViews() {
        return Views;
    }

    public void setViews(int views) {
        Views = views;
    }

    public RealmResults<FAQ> getContentsFaq() {
        return contentsFaq;
    }
}
