/*
 * Plays a looping frame-by-frame animation in an ImageView by posting a self-rescheduling Runnable
 * to a Handler that swaps the view's image every few milliseconds. A single lazily built
 * AnimationsContainer holds two frame lists and hands out a new FramesSequenceAnimation per view
 * through createProgressDialogAnim and createSplashAnim. On API 11 and later each frame is decoded
 * into one reused mutable Bitmap so no bitmap is allocated per frame; if that decode fails, it
 * falls back to plain resource loading. Callers call start and stop, and stop only sets a flag
 * that the next tick reads.
 */
package id.co.torretro.metapos.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import id.co.torretro.metapos.R;

import java.lang.ref.SoftReference;

public class AnimationsContainer {
    /**
     * Inner, non-static class, so instances are created through an AnimationsContainer. mShouldRun
     * records what callers ask for, and mIsRunning tells whether a tick is scheduled; together
     * they keep a second start from posting a second loop.
     */
    public class FramesSequenceAnimation {
        private Bitmap mBitmap = null;
        private BitmapFactory.Options mBitmapOptions;
        private int[] mFrames;
        private int mIndex;
        private boolean mIsRunning;
        /**
         * Held softly so the animation does not keep the view alive; once the reference is
         * cleared, the next tick ends the loop.
         */
        private SoftReference<ImageView> mSoftReferenceImageView;
        private Handler mHandler;
        private int mDelayMillis;
        private OnAnimationStoppedListener mOnAnimationStoppedListener;

        private boolean mShouldRun;

        public FramesSequenceAnimation(ImageView imageView, int[] frames,
                                       int delayMillis) {
            // Bound to the looper of the constructing thread, so build this on the UI thread,
            // because every tick runs there and touches the view.
            mHandler = new Handler();
            this.mFrames = frames;
            // Starts at -1 so the first getNext returns index 0.
            mIndex = -1;
            mSoftReferenceImageView = new SoftReference<ImageView>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            mDelayMillis = delayMillis;

            // frames must be non-empty. Showing frame 0 now also gives the constructor a bitmap
            // whose size and config define the reused buffer. That frame must be a bitmap
            // resource, or the BitmapDrawable cast below fails.
            imageView.setImageResource(mFrames[0]);

            // use in place bitmap, to avoid creating each time
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable())
                        .getBitmap();
                mBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), bitmap.getConfig());
                mBitmapOptions = new BitmapFactory.Options();
                // inBitmap makes BitmapFactory decode into mBitmap instead of a new bitmap, which
                // needs every frame to fit that buffer. inMutable is required for reuse, and an
                // inSampleSize of 1 keeps the full size.
                mBitmapOptions.inBitmap = mBitmap;
                mBitmapOptions.inMutable = true;
                mBitmapOptions.inSampleSize = 1;
            }
        }

        /**
         * Advances cyclically. With 156 frames, index 155 becomes 156, which is not below the
         * length, so it wraps to 0.
         */
        private int getNext() {
            mIndex++;
            if (mIndex >= mFrames.length) {
                mIndex = 0;
            }
            return mFrames[mIndex];
        }

        /**
         * A second call while running only sets mShouldRun again. If start comes after stop but
         * before the pending tick runs, mIsRunning is still true, so it returns; that tick then
         * sees mShouldRun true and keeps looping, and no duplicate loop is posted.
         */
        public synchronized void start() {
            mShouldRun = true;
            if (mIsRunning) {
                return;
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = mSoftReferenceImageView.get();
                    // Exit path: clears mIsRunning so a later start can post a fresh loop, and
                    // notifies the listener if one is set.
                    if (!mShouldRun || imageView == null) {
                        mIsRunning = false;
                        if (mOnAnimationStoppedListener != null) {
                            mOnAnimationStoppedListener.onAnimationStopped();
                        }

                        return;
                    }

                    mIsRunning = true;
                    // Rescheduled before the frame is decoded, so the next tick is timed from now
                    // rather than from the end of decoding.
                    mHandler.postDelayed(this, mDelayMillis);

                    // While the view is hidden the index does not advance, so the animation pauses
                    // on its current frame while ticks keep running.
                    if (imageView.isShown()) {
                        int imageRes = getNext();
                        if (mBitmap != null) { // so Build.VERSION.SDK_INT >= 11
                            Bitmap bitmap = null;
                            try {
                                // Decodes into the shared mBitmap through inBitmap; an exception
                                // is printed and leaves bitmap null.
                                bitmap = BitmapFactory.decodeResource(
                                        imageView.getResources(), imageRes,
                                        mBitmapOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                // Fallback: shows this frame from the resource, then drops the
                                // reused buffer so every later tick takes the plain
                                // setImageResource branch.
                                imageView.setImageResource(imageRes);
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                        } else {
                            imageView.setImageResource(imageRes);
                        }
                    }
                }
            };

            // Set before posting so a start that arrives before the first tick returns early.
            mIsRunning = true;
            mHandler.post(runnable);
        }

        /**
         * Takes effect at the next tick, up to mDelayMillis later; that tick stops rescheduling
         * and fires the listener.
         */
        public synchronized void stop() {
            mShouldRun = false;
        }
    }

    /**
     * 156 resource ids, frame_000 to frame_155, shown in order and then repeated.
     */
    private int mProgressAnimFrames[] = {R.mipmap.frame_000,
            R.mipmap.frame_001, R.mipmap.frame_002, R.mipmap.frame_003,
            R.mipmap.frame_004, R.mipmap.frame_005, R.mipmap.frame_006,
            R.mipmap.frame_007, R.mipmap.frame_008, R.mipmap.frame_009,
            R.mipmap.frame_010, R.mipmap.frame_011, R.mipmap.frame_012,
            R.mipmap.frame_013, R.mipmap.frame_014, R.mipmap.frame_015,
            R.mipmap.frame_016, R.mipmap.frame_017, R.mipmap.frame_018,
            R.mipmap.frame_019, R.mipmap.frame_020, R.mipmap.frame_021,
            R.mipmap.frame_022, R.mipmap.frame_023, R.mipmap.frame_024,
            R.mipmap.frame_025, R.mipmap.frame_026, R.mipmap.frame_027,
            R.mipmap.frame_028, R.mipmap.frame_029, R.mipmap.frame_030,
            R.mipmap.frame_031, R.mipmap.frame_032, R.mipmap.frame_033,
            R.mipmap.frame_034, R.mipmap.frame_035, R.mipmap.frame_036,
            R.mipmap.frame_037, R.mipmap.frame_038, R.mipmap.frame_039,
            R.mipmap.frame_040, R.mipmap.frame_041, R.mipmap.frame_042,
            R.mipmap.frame_043, R.mipmap.frame_044, R.mipmap.frame_045,
            R.mipmap.frame_046, R.mipmap.frame_047, R.mipmap.frame_048,
            R.mipmap.frame_049, R.mipmap.frame_050, R.mipmap.frame_051,
            R.mipmap.frame_052, R.mipmap.frame_053, R.mipmap.frame_054,
            R.mipmap.frame_055, R.mipmap.frame_056, R.mipmap.frame_057,
            R.mipmap.frame_058, R.mipmap.frame_059, R.mipmap.frame_060,
            R.mipmap.frame_061, R.mipmap.frame_062, R.mipmap.frame_063,
            R.mipmap.frame_064, R.mipmap.frame_065, R.mipmap.frame_066,
            R.mipmap.frame_067, R.mipmap.frame_068, R.mipmap.frame_069,
            R.mipmap.frame_070, R.mipmap.frame_071, R.mipmap.frame_072,
            R.mipmap.frame_073, R.mipmap.frame_074, R.mipmap.frame_075,
            R.mipmap.frame_076, R.mipmap.frame_077, R.mipmap.frame_078,
            R.mipmap.frame_079, R.mipmap.frame_080, R.mipmap.frame_081,
            R.mipmap.frame_082, R.mipmap.frame_083, R.mipmap.frame_084,
            R.mipmap.frame_085, R.mipmap.frame_086, R.mipmap.frame_087,
            R.mipmap.frame_088, R.mipmap.frame_089, R.mipmap.frame_090,
            R.mipmap.frame_091, R.mipmap.frame_092, R.mipmap.frame_093,
            R.mipmap.frame_094, R.mipmap.frame_095, R.mipmap.frame_096,
            R.mipmap.frame_097, R.mipmap.frame_098, R.mipmap.frame_099,
            R.mipmap.frame_100, R.mipmap.frame_101, R.mipmap.frame_102,
            R.mipmap.frame_103, R.mipmap.frame_104, R.mipmap.frame_105,
            R.mipmap.frame_106, R.mipmap.frame_107, R.mipmap.frame_108,
            R.mipmap.frame_109, R.mipmap.frame_110, R.mipmap.frame_111,
            R.mipmap.frame_112, R.mipmap.frame_113, R.mipmap.frame_114,
            R.mipmap.frame_115, R.mipmap.frame_116, R.mipmap.frame_117,
            R.mipmap.frame_118, R.mipmap.frame_119, R.mipmap.frame_120,
            R.mipmap.frame_121, R.mipmap.frame_122, R.mipmap.frame_123,
            R.mipmap.frame_124, R.mipmap.frame_125, R.mipmap.frame_126,
            R.mipmap.frame_127, R.mipmap.frame_128, R.mipmap.frame_129,
            R.mipmap.frame_130, R.mipmap.frame_131, R.mipmap.frame_132,
            R.mipmap.frame_133, R.mipmap.frame_134, R.mipmap.frame_135,
            R.mipmap.frame_136, R.mipmap.frame_137, R.mipmap.frame_138,
            R.mipmap.frame_139, R.mipmap.frame_140, R.mipmap.frame_141,
            R.mipmap.frame_142, R.mipmap.frame_143, R.mipmap.frame_144,
            R.mipmap.frame_145, R.mipmap.frame_146, R.mipmap.frame_147,
            R.mipmap.frame_148, R.mipmap.frame_149, R.mipmap.frame_150,
            R.mipmap.frame_151, R.mipmap.frame_152, R.mipmap.frame_153,
            R.mipmap.frame_154, R.mipmap.frame_155};

    /**
     * Same 156 ids as mProgressAnimFrames; only the delay passed by the factory methods differs.
     */
    private int mSplashAnimFrames[] = {R.mipmap.frame_000,
            R.mipmap.frame_001, R.mipmap.frame_002, R.mipmap.frame_003,
            R.mipmap.frame_004, R.mipmap.frame_005, R.mipmap.frame_006,
            R.mipmap.frame_007, R.mipmap.frame_008, R.mipmap.frame_009,
            R.mipmap.frame_010, R.mipmap.frame_011, R.mipmap.frame_012,
            R.mipmap.frame_013, R.mipmap.frame_014, R.mipmap.frame_015,
            R.mipmap.frame_016, R.mipmap.frame_017, R.mipmap.frame_018,
            R.mipmap.frame_019, R.mipmap.frame_020, R.mipmap.frame_021,
            R.mipmap.frame_022, R.mipmap.frame_023, R.mipmap.frame_024,
            R.mipmap.frame_025, R.mipmap.frame_026, R.mipmap.frame_027,
            R.mipmap.frame_028, R.mipmap.frame_029, R.mipmap.frame_030,
            R.mipmap.frame_031, R.mipmap.frame_032, R.mipmap.frame_033,
            R.mipmap.frame_034, R.mipmap.frame_035, R.mipmap.frame_036,
            R.mipmap.frame_037, R.mipmap.frame_038, R.mipmap.frame_039,
            R.mipmap.frame_040, R.mipmap.frame_041, R.mipmap.frame_042,
            R.mipmap.frame_043, R.mipmap.frame_044, R.mipmap.frame_045,
            R.mipmap.frame_046, R.mipmap.frame_047, R.mipmap.frame_048,
            R.mipmap.frame_049, R.mipmap.frame_050, R.mipmap.frame_051,
            R.mipmap.frame_052, R.mipmap.frame_053, R.mipmap.frame_054,
            R.mipmap.frame_055, R.mipmap.frame_056, R.mipmap.frame_057,
            R.mipmap.frame_058, R.mipmap.frame_059, R.mipmap.frame_060,
            R.mipmap.frame_061, R.mipmap.frame_062, R.mipmap.frame_063,
            R.mipmap.frame_064, R.mipmap.frame_065, R.mipmap.frame_066,
            R.mipmap.frame_067, R.mipmap.frame_068, R.mipmap.frame_069,
            R.mipmap.frame_070, R.mipmap.frame_071, R.mipmap.frame_072,
            R.mipmap.frame_073, R.mipmap.frame_074, R.mipmap.frame_075,
            R.mipmap.frame_076, R.mipmap.frame_077, R.mipmap.frame_078,
            R.mipmap.frame_079, R.mipmap.frame_080, R.mipmap.frame_081,
            R.mipmap.frame_082, R.mipmap.frame_083, R.mipmap.frame_084,
            R.mipmap.frame_085, R.mipmap.frame_086, R.mipmap.frame_087,
            R.mipmap.frame_088, R.mipmap.frame_089, R.mipmap.frame_090,
            R.mipmap.frame_091, R.mipmap.frame_092, R.mipmap.frame_093,
            R.mipmap.frame_094, R.mipmap.frame_095, R.mipmap.frame_096,
            R.mipmap.frame_097, R.mipmap.frame_098, R.mipmap.frame_099,
            R.mipmap.frame_100, R.mipmap.frame_101, R.mipmap.frame_102,
            R.mipmap.frame_103, R.mipmap.frame_104, R.mipmap.frame_105,
            R.mipmap.frame_106, R.mipmap.frame_107, R.mipmap.frame_108,
            R.mipmap.frame_109, R.mipmap.frame_110, R.mipmap.frame_111,
            R.mipmap.frame_112, R.mipmap.frame_113, R.mipmap.frame_114,
            R.mipmap.frame_115, R.mipmap.frame_116, R.mipmap.frame_117,
            R.mipmap.frame_118, R.mipmap.frame_119, R.mipmap.frame_120,
            R.mipmap.frame_121, R.mipmap.frame_122, R.mipmap.frame_123,
            R.mipmap.frame_124, R.mipmap.frame_125, R.mipmap.frame_126,
            R.mipmap.frame_127, R.mipmap.frame_128, R.mipmap.frame_129,
            R.mipmap.frame_130, R.mipmap.frame_131, R.mipmap.frame_132,
            R.mipmap.frame_133, R.mipmap.frame_134, R.mipmap.frame_135,
            R.mipmap.frame_136, R.mipmap.frame_137, R.mipmap.frame_138,
            R.mipmap.frame_139, R.mipmap.frame_140, R.mipmap.frame_141,
            R.mipmap.frame_142, R.mipmap.frame_143, R.mipmap.frame_144,
            R.mipmap.frame_145, R.mipmap.frame_146, R.mipmap.frame_147,
            R.mipmap.frame_148, R.mipmap.frame_149, R.mipmap.frame_150,
            R.mipmap.frame_151, R.mipmap.frame_152, R.mipmap.frame_153,
            R.mipmap.frame_154, R.mipmap.frame_155};

    private static AnimationsContainer mInstance;

    /**
     * Built on the first call and reused afterwards; the private constructor makes this the only
     * way to get an instance.
     */
    public static AnimationsContainer getInstance() {
        if (mInstance == null) {
            mInstance = new AnimationsContainer();
        }

        return mInstance;
    }

    private AnimationsContainer() {
    }

    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        // A 20 ms delay gives about 50 frames a second, so the 156 frames loop roughly every 3.1
        // seconds.
        return new FramesSequenceAnimation(imageView, mProgressAnimFrames, 20);
    }

    public FramesSequenceAnimation createSplashAnim(ImageView imageView) {
        // A 10 ms delay gives at most about 100 frames a second, so one pass of the 156 frames
        // takes about 1.56 seconds.
        return new FramesSequenceAnimation(imageView, mSplashAnimFrames, 10);
    }

    /**
     * Called on the handler's thread when a running loop ends, either because stop was called or
     * because the view was collected.
     */
    public interface OnAnimationStoppedListener {
        void onAnimationStopped();
    }
}
