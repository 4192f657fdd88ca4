/*
 * Lists products grouped under header titles in an ExpandableListView. Groups come from the header
 * list, and each header's children are product id strings found in the map by that title. Each
 * child view queries Realm by id to draw the product's image or initials, name, id and price, and
 * sends a tap to the listener with the product. Group views show an up or down arrow depending on
 * whether the group is expanded.
 */
package id.co.torretro.metapos.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles

	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;

    private final ExpandableCategoryAdapter.OnItemClickListener _listener;
	/**
	 * Queried on every child bind; Realm requires it to stay open and be used on the thread that
	 * builds the views.
	 */
	Realm _mrealm;
	private SessionManagement session;

    public interface OnItemClickListener {
        void onClick(ProductModel data);
    }

	public ExpandableCategoryAdapter(Context context, List<String> listDataHeader,
									 HashMap<String, List<String>> listChildData, Realm realm, OnItemClickListener listener) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this._mrealm = realm;
        this._listener = listener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);
		if (convertView == null) {
			// Casting the context to Activity means the adapter must be created with an Activity
			// context.
			convertView = ((Activity) _context).getLayoutInflater().inflate(R.layout.list_category_product, null);
		}

		LinearLayout llItem = (LinearLayout)convertView.findViewById(R.id.llItem);
		TextView txtInitial = (TextView)convertView.findViewById(R.id.txtInitial);
		TextView txtDesc = (TextView)convertView.findViewById(R.id.txtDesc);
		TextView txtPrice = (TextView)convertView.findViewById(R.id.txtPrice);
		TextView txtID = (TextView)convertView.findViewById(R.id.txtID);
		final ImageView imgItem = (ImageView)convertView.findViewById(R.id.imgItem);

        // The child text is parsed as an int, so it must be numeric. When no product matches,
        // findFirst yields null and the view is returned without rebinding its fields.
        final ProductModel productGeneralModel = _mrealm.where(ProductModel.class)
				.equalTo("product_id", Integer.parseInt(childText)).findFirst();

		if(productGeneralModel!=null && productGeneralModel.isValid()) {

			// An empty image string shows the first two characters of the product name, e.g. "Tea"
			// gives "Te"; getImage must not be null here.
			if(productGeneralModel.getImage().equals("")){
				txtInitial.setText(productGeneralModel.getProduct_name().length() > 2 ? productGeneralModel.getProduct_name().substring(0, 2) : productGeneralModel.getProduct_name());
				txtInitial.setVisibility(View.VISIBLE);
				imgItem.setVisibility(View.GONE);
			}else{
				imgItem.setVisibility(View.VISIBLE);
				txtInitial.setVisibility(View.GONE);

				// An image containing "http" is treated as a URL and loaded after the placeholder
				// succeeds; any other value is decoded as Base64 bitmap data on the calling
				// thread.
				if (productGeneralModel.getImage().contains("http")) {
					Picasso.with(_context).load(R.drawable.placeholder)
							.memoryPolicy(MemoryPolicy.NO_CACHE)
							.placeholder(R.drawable.placeholder)
							.into(imgItem, new Callback() {
								@Override
								public void onSuccess() {
									// The Realm record may have been deleted by the time Picasso
									// calls back, so its image is read only while it is still
									// valid.
									if(productGeneralModel.isValid()) {
										Picasso.with(_context)
												.load(productGeneralModel.getImage())
												.placeholder(imgItem.getDrawable())
												.into(imgItem);
									}
								}

								@Override
								public void onError() {

								}
							});
				}
				else {
					byte[] decodedString = Base64.decode(productGeneralModel.getImage(), Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					imgItem.setImageBitmap(decodedByte);
				}
			}

			txtDesc.setText(productGeneralModel.getProduct_name());
			txtID.setText(""+productGeneralModel.getProduct_id());

			//Get Price unit active and on store
            List<ProductModel> prodVar = _mrealm.where(ProductModel.class).equalTo("product_id", productGeneralModel.getProduct_id())
					.equalTo("status", Constant.ACTIVE)
					.equalTo("variant_store_status", Constant.ACTIVE)
					.findAll();

			if(prodVar.size()==1)
				txtPrice.setText(Tools.formatRp(_context, prodVar.get(0).getPrice()));
			else
				txtPrice.setText(prodVar.size() + " Prices");

			// The listener receives the product record found for this child, not the raw id
			// string.
			llItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					_listener.onClick(productGeneralModel);
				}
			});
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Uses the same title lookup as getChild, so the count matches the children that getChild
		// can return.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_category_master, null);
		}

		TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		ImageView imgDropDown = (ImageView) convertView.findViewById(R.id.ivDropdown);
		// The arrow follows the expansion state passed in, so it is set again each time the group
		// view is bound.
		if(isExpanded){
			imgDropDown.setImageResource(R.drawable.ic_action_arrow_drop_up);
		}else{
			imgDropDown.setImageResource(R.drawable.ic_action_arrow_drop_down);
		}
		lblListHeader.setText(headerTitle);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Positions shift when the data changes, so the ids are not reported as stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
