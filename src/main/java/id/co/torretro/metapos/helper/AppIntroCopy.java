/*
 * Builds the wizard screen in code, with no layout file: a vertical root holding the pager, a
 * 2-pixel separator and a bar of four equally weighted cells. Subclasses call addSlide after
 * super.onCreate, because the adapter and bar exist only from then on. Clicks and page changes go
 * through currentPosition, which onPageSelected sets before the bar is redrawn and the subclass is
 * told. The slides list is shared with the adapter, which writes back the fragment instances the
 * FragmentManager actually shows.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.paolorotolo.appintro.ISlidePolicy;

import id.co.torretro.metapos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the intro wizards: a pager of slide fragments over a bottom bar with Skip, a "2/5"
 * position text, Next and, on the last slide, Done. Subclasses add slides in onCreate and react in
 * onSkipPressed, onDonePressed and onSlideChanged. A slide that implements ISlidePolicy keeps
 * Next and Done from leaving it until its policy is respected; it is told through
 * onUserIllegallyRequestedNextPage instead. getPager().goToNextSlide() moves on without that check.
 * Slides live in a FragmentPagerAdapter, so each slide's tag ends with ":" and its position.
 */
public class AppIntroCopy extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private IntroPager pager;
    private SlidesAdapter adapter;
    private LinearLayout bottomBar;
    private View separator;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private TextView indicator;
    private boolean skipButtonEnabled = true;
    /**
     * Index into slides of the page shown. When there are no slides it equals slides.size(), and
     * currentSlide then returns null.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new IntroPager(this, null);
        // FragmentPagerAdapter builds each fragment's tag from the container's id and refuses a
        // pager without one. So the id must be set before the adapter attaches fragments.
        pager.setId(R.id.pager);
        adapter = new SlidesAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // A height of 0 with weight 1 gives the pager all the height left over by the separator
        // and the bar.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        separator = new View(this);
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));

        bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        skipButton = barButton(getString(R.string.skip));
        indicator = new TextView(this);
        indicator.setGravity(Gravity.CENTER);
        nextButton = barButton(">");
        doneButton = barButton(getString(R.string.done_));
        bottomBar.addView(skipButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(nextButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(doneButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip is not subject to the slide policy; the subclass receives the slide shown,
                // or null if there are none.
                onSkipPressed(currentSlide());
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the policy fails, policyRespected has already notified the slide, and the
                // page stays where it is.
                if (policyRespected()) {
                    pager.goToNextSlide();
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (policyRespected()) {
                    onDonePressed(currentSlide());
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The old slide is read before currentPosition moves. onSlideChanged therefore
                // gets the page left and the page reached, and by then the bar already reflects
                // the new page.
                Fragment old = currentSlide();
                currentPosition = position;
                updateBar();
                onSlideChanged(old, currentSlide());
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after the subclass's onCreate has added its slides, so the bar shows the real
        // count and last-slide state on first display.
        updateBar();
        // Runs after the first layout, when the pager has attached the first slide.
        pager.post(new Runnable() {
            @Override
            public void run() {
                // onPageSelected does not fire for the first page, so this delivers the opening
                // onSlideChanged, with null as the old slide. With no slides nothing is reported.
                if (!slides.isEmpty()) {
                    onSlideChanged(null, currentSlide());
                }
            }
        });
    }

    private Button barButton(String text) {
        Button b = new Button(this);
        b.setText(text);
        // Color 0 is fully transparent, so the bar's color from setBarColor shows through the
        // buttons.
        b.setBackgroundColor(0);
        b.setTextColor(0xFFFFFFFF);
        return b;
    }

    private Fragment currentSlide() {
        return currentPosition < slides.size() ? slides.get(currentPosition) : null;
    }

    private boolean policyRespected() {
        Fragment slide = currentSlide();
        // Slides that do not implement ISlidePolicy always pass.
        if (slide instanceof ISlidePolicy && !((ISlidePolicy) slide).isPolicyRespected()) {
            ((ISlidePolicy) slide).onUserIllegallyRequestedNextPage();
            return false;
        }
        return true;
    }

    private void updateBar() {
        // skipButton stays null until onCreate builds the bar. A call such as showSkipButton
        // before then only records the flag, and the next updateBar applies it.
        if (skipButton == null) {
            return;
        }
        // Example: with 5 slides, position 4 is last, so Next is gone, Done is shown, Skip is
        // hidden and the text reads "5/5"; at position 1 it reads "2/5". With no slides, size - 1
        // is -1, so position 0 counts as last: Done is shown and the indicator is empty.
        boolean last = currentPosition >= slides.size() - 1;
        // INVISIBLE, not GONE, keeps Skip's weighted cell, so the indicator does not shift when
        // Skip hides. Next and Done use GONE, and after each updateBar exactly one of the two is
        // visible.
        skipButton.setVisibility(skipButtonEnabled && !last ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        indicator.setText(slides.isEmpty() ? "" : (currentPosition + 1) + "/" + slides.size());
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        // Without notifyDataSetChanged the pager keeps its old count and never shows the new
        // slide.
        adapter.notifyDataSetChanged();
        updateBar();
    }

    public void showSkipButton(boolean show) {
        // The flag is stored apart from the visibility, because updateBar still hides Skip on the
        // last slide even when the flag is true.
        skipButtonEnabled = show;
        updateBar();
    }

    /** With the lock on, slides do not follow the finger; Next, Done and goToNextSlide still work. */
    public void setSwipeLock(boolean lock) {
        pager.setPagingEnabled(!lock);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setBarColor(int color) {
        bottomBar.setBackgroundColor(color);
    }

    public IntroPager getPager() {
        return pager;
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }

    private class SlidesAdapter extends FragmentPagerAdapter {

        SlidesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called by FragmentPagerAdapter only when no fragment with this position's tag is
            // already held by the FragmentManager.
            return slides.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment shown = (Fragment) super.instantiateItem(container, position);
            // After recreation the FragmentManager returns its restored fragment instead of the
            // one the subclass just added. Writing it back keeps currentSlide, policy checks and
            // callbacks pointed at the fragment that is on screen.
            slides.set(position, shown);
            return shown;
        }

        @Override
        public int getCount() {
            return slides.size();
        }
    }

    /** The wizard's pager: swiping can be switched off, and goToNextSlide moves one slide on. */
    public static class IntroPager extends ViewPager {

        private boolean pagingEnabled = true;

        public IntroPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPagingEnabled(boolean enabled) {
            pagingEnabled = enabled;
        }

        public void goToNextSlide() {
            // Smooth-scrolls one page on. Past the last page the ViewPager clamps the index, so
            // the call then has no effect.
            setCurrentItem(getCurrentItem() + 1, true);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false from both touch hooks while paging is off means the pager neither
            // takes drags from the slide nor scrolls on them.
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pagingEnabled && super.onTouchEvent(ev);
        }
    }
}
