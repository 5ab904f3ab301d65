/*
 * Shows an HTML text block in a detail section and hides the inherited rootView when the value is
 * empty. setValue renders the HTML at once without images. loadRichText then parses the same
 * source again on a worker thread, using an image getter that downloads each img source. The
 * finished text is posted back through a Handler, so contentView is only updated on the thread
 * that created this view. getContentView must run before setValue, because contentView is assigned
 * there.
 */
package com.cs.commonview.tasks.details.detailLiveRecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.commonview.R;
import com.cs.commonview.tasks.details.base.AbsDetailView;

import java.net.URL;

public class DetailLiveRecordView extends AbsDetailView<String> {
    TextView contentView;
    private View rootView2;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the view; the download thread posts its result through it to run there.
     */
    private Handler handler=new Handler();
    public DetailLiveRecordView(Context context) {
        this(context, null);
    }

    public DetailLiveRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLiveRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getContentView() {
        rootView2 = LayoutInflater.from(getContext()).inflate(R.layout.detail_liverecord_view, null);

        contentView =(TextView) rootView2.findViewById(R.id.live_record_content);
        return rootView2;
    }

    @Override
    public void setValue(String s) {
        // Null or empty input hides the inherited rootView, and whatever text contentView held
        // before stays in it.
        if (TextUtils.isEmpty(s)) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
             // Shows the text immediately; loadRichText later replaces it with a version that
             // includes the downloaded images.
             contentView.setText(Html.fromHtml(s));
            loadRichText(s);
        }
    }

    /**
     * 在后台线程加载 HTML 中的图片，完成后再刷新文本
     */
    public void loadRichText(final String source){
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                try {
                    URL url = new URL(source);
                    // Opens a blocking network stream, which is why this getter is used from the
                    // worker thread below. Any exception lands in the catch, including a failure
                    // on setBounds when createFromStream returns null.
                    drawable = Drawable.createFromStream(url.openStream(),"");
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getIntrinsicHeight());
                } catch (Exception e) {
                    // Fallback drawable that draws nothing and keeps the default zero bounds, so
                    // one failed image takes no space and does not stop the rest of the parse.
                    drawable = new Drawable() {
                        @Override
                        public void draw(Canvas canvas) {

                        }

                        @Override
                        public void setAlpha(int alpha) {

                        }

                        @Override
                        public void setColorFilter(ColorFilter colorFilter) {

                        }

                        @Override
                        public int getOpacity() {
                            return 0;
                        }
                    };
                }
                return drawable; }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Html.fromHtml calls imageGetter once per img tag as it walks the source, so
                // every download finishes on this thread before the text is posted.
                final Spanned text = Html.fromHtml(source,imageGetter,null);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        contentView.setText(text);
                    }
                });
            }
        }).start();
    }
}
