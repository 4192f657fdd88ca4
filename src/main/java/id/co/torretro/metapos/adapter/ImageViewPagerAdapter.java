/*
 * Supplies ViewPager pages, one per feature image. instantiateItem inflates a page, loads its
 * image with Picasso, adds it to the pager and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key being the view. Tapping a page starts
 * ImageDetailViewActivity with the image URL.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ImageDetailViewActivity;
import id.co.torretro.metapos.rest.GetDetailFeatureResponse;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<GetDetailFeatureResponse.ImageFeatures> images;

    public ImageViewPagerAdapter(Context context, List<GetDetailFeatureResponse.ImageFeatures> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the page gets its layout params only when it is added to the
        // pager below.
        View view = layoutInflater.inflate(R.layout.item_slide_images, null);

        ImageView ivSlider = view.findViewById(R.id.ivSlider);
        Picasso.with(context).load(images.get(position).getFeature_image()).into(ivSlider);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be able to start an activity; a non-activity context would need a
                // new-task flag.
                Intent intent = new Intent(context, ImageDetailViewActivity.class);
                intent.putExtra("imageUrl", images.get(position).getFeature_image());
                context.startActivity(intent);
            }
        });

        ViewPager vp = (ViewPager) container;
        // Index 0 is the insert position among the pager's children; page order comes from the
        // adapter position, not child order.
        vp.addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        // The key is the page view, so it is removed directly; a later instantiateItem for this
        // position inflates a fresh view.
        vp.removeView(view);
    }
}
