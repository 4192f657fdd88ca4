/*
 * Shows a list of image URLs as swipeable ViewPager pages, one image per page, loaded with
 * Picasso. Each page's view is both added to the pager and returned as its key. That makes
 * isViewFromObject an identity check and lets destroyItem remove the key directly as a view. The
 * page count follows the list size on each call.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;

import java.util.List;

public class ViewPagerDetailAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> images;


    public ViewPagerDetailAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view is added to the pager by hand a few lines
        // below.
        View view = layoutInflater.inflate(R.layout.item_slide_images, null);

        ImageView ivSlider = (ImageView) view.findViewById(R.id.ivSlider);
        // Picasso loads asynchronously, so the page can appear before its image arrives.
        Picasso.with(context).load(images.get(position)).into(ivSlider);
        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        // The key from instantiateItem is the view itself, so removing it clears that page.
        vp.removeView(view);

    }

}
