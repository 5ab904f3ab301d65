/*
 * Opens a screen that shows one fixed example image under a toolbar titled with the text passed to
 * start.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

/**
 * Shows the example image of a risk-control report. The toolbar title is the text of the link that
 * opened it.
 */
public class PreviewImageActivity extends BaseToolbarActivity {
    @Bind(R.id.image)
    ImageView image;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getIntent().getStringExtra("title")));
        // The image is always the same drawable; only the title extra varies between launches.
        image.setImageResource(R.drawable.ic_task_example);
    }
}
