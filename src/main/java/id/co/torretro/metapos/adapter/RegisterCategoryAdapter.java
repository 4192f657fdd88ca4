/*
 * Shows register categories as a checklist whose selection state belongs to the hosting
 * RegisterActivity. Rows are matched against the selected titles in dataArray to restore their
 * checkbox. Checkbox changes call setDataArray or removeDataArray on the activity, so the context
 * must be a RegisterActivity.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.RegisterActivity;
import id.co.torretro.metapos.models.RegisterCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class RegisterCategoryAdapter extends RecyclerView.Adapter<RegisterCategoryAdapter.MyViewHolder> {


    Context mContext;
    List<RegisterCategoryModel> mData;

    /**
     * Selected category titles, compared by resolved text; dataArrayId is stored but not read by
     * the code here.
     */
    ArrayList<String> dataArray;
    ArrayList<String> dataArrayId;




    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private CheckBox CheckBox;
        private LinearLayout llLinear;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.Title);
            CheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            llLinear = (LinearLayout) itemView.findViewById(R.id.llLinear);

        }
    }

    public RegisterCategoryAdapter(Context context, List<RegisterCategoryModel> list, ArrayList<String> data, ArrayList<String> dataId) {
        mContext = context;
        mData = list;
        dataArray = data;
        dataArrayId = dataId;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        view = mInflater.inflate(R.layout.item_register_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).getTitle());

        // getTitle is a string resource id: setText above takes it directly, and here it is
        // resolved to text for comparison and for the activity callbacks.
        String titleText = mContext.getString(mData.get(position).getTitle());
        String titleId = String.valueOf(mData.get(position).getId());


        // Detached first so that the setChecked calls restoring state do not report to the
        // activity through a listener left by an earlier bind.
        holder.CheckBox.setOnCheckedChangeListener(null);
        // check the box when this category is already among the selected ones
        for (String keyNames : dataArray) {
            // A match checks the box and stops the loop. Each non-matching key before it unchecks
            // the box, so the last call decides the state.
            if (titleText.equals(keyNames)) {
                holder.CheckBox.setChecked(true);
                break;
            }
            holder.CheckBox.setChecked(false);
        }


        // Tapping anywhere on the row flips the checkbox, which in turn fires the listener below.
        holder.llLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.CheckBox.isChecked()) {
                    holder.CheckBox.setChecked(false);
                } else {
                    holder.CheckBox.setChecked(true);
                }

            }
        });


        holder.CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires for user taps and row clicks alike, adding or removing this title and id
                // in the activity's selection.
                if (isChecked) {
                    ((RegisterActivity) mContext).setDataArray(titleText, titleId);
                } else {
                    ((RegisterActivity) mContext).removeDataArray(titleText, titleId);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
