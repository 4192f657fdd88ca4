/*
 * Lists FAQ questions from a Realm list, one row each. A tap on a question's text is forwarded to
 * OnItemClickListener with that FAQContent and its position. The list is held by reference, so the
 * row count follows its current size.
 */
package id.co.torretro.metapos.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.FAQContent;

import io.realm.RealmList;

public class FAQQuestionAdapter extends RecyclerView.Adapter<FAQQuestionAdapter.FAQQViewHolder> {

    public interface ListItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener {
        void onClick(FAQContent item, int position);
    }

    private final OnItemClickListener listener;
    /**
     * Held by reference, not copied; changes to it show only after the adapter is notified.
     */
    private RealmList<FAQContent> faqList;

    public FAQQuestionAdapter(RealmList<FAQContent> faqList, OnItemClickListener listener) {
        this.faqList = faqList;
        this.listener = listener;
    }

    @Override
    public FAQQuestionAdapter.FAQQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_body, parent, false);
        return new FAQQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FAQQuestionAdapter.FAQQViewHolder holder, int position) {
        // Reads the Realm object during the bind, so only the question text is copied into the
        // view.
        FAQContent item = faqList.get(position);
        holder.title.setText(item.getQuestion());
        holder.click(item, listener, position);
    }

    @Override
    public int getItemCount() {
        return faqList.size();
    }

    public class FAQQViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public FAQQViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.titleDesc);
        }

        /**
         * Only the title view is clickable. The position passed on is the one captured at bind
         * time.
         */
        public void click(final FAQContent dataModel, final OnItemClickListener listener, final int posititon) {
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, posititon);
                }
            });
        }
    }

}
