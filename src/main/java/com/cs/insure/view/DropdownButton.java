/*
 * Shows a title with an arrow; checking it opens a PopWinDownUtil popup listing strings and
 * unchecking hides it. Clicks, toggle and popup dismissal all go through setChecked. That is the
 * one place that swaps the arrow icon, shows or hides the popup and starts an alpha animation on
 * the popup's background. Picking a different row sets the title, hides the popup and notifies the
 * listener. selectedPosition is shared with the inner adapter, which reads it to style the chosen
 * row.
 */
package com.cs.insure.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.utils.AnimUtil;
import com.cs.insure.utils.PopWinDownUtil;

import java.util.ArrayList;
import java.util.List;

public class DropdownButton extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, Checkable,PopWinDownUtil.OnDismissLisener {


    private TextView titleView;
    /**
     * Once setText has run, setData stops replacing the title with the first item.
     */
    private Boolean hasText = false;
    private List<String> dataList = new ArrayList<>();
    private PopWinDownUtil popupUtil;

    private OnItemSelectListener dropItemSelectListener;
    LinearLayout popupParent;
    private boolean checked;
    private Context context;
    private DropdownAdapter adapter;
    private int selectedPosition;
    private AnimUtil animUtil;
    /**
     * Current alpha scale of the popup background; reversed flips at the end of each animation so
     * successive runs go in opposite directions.
     */
    private float animScale=1.0f;
    private boolean reversed=false;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }



    private void init(Context context) {
        this.context = context;
        // attachToRoot is true, so v is this view itself, and the popup is anchored to it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_bar, this, true);

        titleView = (TextView) v.findViewById(R.id.title);
        setOnClickListener(this);
        animUtil=new AnimUtil();
        //下拉内容层
        View popupView = LayoutInflater.from(this.context).inflate(R.layout.layout_dropdown_tab_button, null);
        popupUtil = new PopWinDownUtil(this.context, popupView,v);

        //ListView
        ListView list = (ListView) popupView.findViewById(R.id.list);
        popupParent=(LinearLayout)popupView.findViewById(R.id.parent);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        list.setOnItemClickListener(this);
        // Starts on the empty list; setData later swaps in the real items.
        adapter = new DropdownAdapter(dataList, this.context);
        list.setAdapter(adapter);


        popupUtil.setOnDismissListener(this);
    }

    /**
     * Null or empty data is ignored and the previous list stays. Otherwise the first item becomes
     * selected, and it becomes the title unless setText was called.
     */
    public void setData(List<String> data) {
        if (data == null || data.isEmpty()) return;
        dataList = data;
        if (!hasText) {
            titleView.setText(dataList.get(0));
        }
        selectedPosition = 0;
        adapter.updateData(dataList);
    }

    public void setText(CharSequence text) {
        hasText = true;
        titleView.setText(text);
    }


    /**
     * Every call, including setChecked(false) from onDismiss, starts a new run of animateArrow.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_up), null);
            popupUtil.show();

        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_down), null);
            popupUtil.hide();

        }
        animateArrow();

    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    /**
     * Keeps checked in step when PopWinDownUtil dismisses the popup rather than a click here.
     */
    @Override
    public void onDismiss() {
        setChecked(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already selected does nothing, so the popup stays open.
        if (selectedPosition != position) {
            titleView.setText(dataList.get(position));
            adapter.notifyDataSetChanged();
            selectedPosition = position;
            popupUtil.hide();

            if (dropItemSelectListener != null) {
                dropItemSelectListener.onItemSelected(view, position);
            }
        }

    }

    public void setOnDropItemSelectListener(OnItemSelectListener dropItemSelectListener) {
        this.dropItemSelectListener = dropItemSelectListener;
    }

    /**
     * Runs the AnimUtil value animator with 0.5, 1.0 and 500 and feeds each progress value into
     * the popup background alpha. If progress runs from 0.5 to 1.0, a run with reversed false maps
     * it through 1.5 - progress to a scale falling from 1.0 to 0.5. The next run climbs back from
     * 0.5 to 1.0.
     */
    private void animateArrow(){
        animUtil.setValueAnimator(0.5f,1.0f,500);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                animScale=reversed?progress:1.5f-progress;
                applyAlpha(animScale);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                reversed=!reversed;

            }
        });
        animUtil.startAnimator();
    }
    private void applyAlpha(float animProxy){
        Drawable bg=popupParent.getBackground();
        // Scale times 100 gives the alpha, so 1.0 gives 100 and 0.5 gives 50 out of 255.
        bg.setAlpha((int)(animProxy*100));
    }
    /**
     * Inner rather than static, so getView can read the button's selectedPosition and resources.
     */
    class DropdownAdapter extends BaseAdapter {

        private List<String> items;
        private Context context;

        public DropdownAdapter(List<String> items, Context context) {
            this.items = items;
            this.context = context;
        }

        public void updateData(List<String> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the string.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no recycled view; the holder stored in the tag
            // saves the findViewById on reuse.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.item_tab_bar, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(items.get(position));
            // The selected row gets the item_color background, 16 sp text and font_1. All others
            // revert to layout_color, 14 sp and font_2, which recycled rows need.
            if (selectedPosition == position) {
                holder.nameView.setBackgroundResource(R.color.item_color);
                holder.nameView.setTextSize(16);
                holder.nameView.setTextColor(getResources().getColor(R.color.font_1));
            } else {
                holder.nameView.setBackgroundResource(R.color.layout_color);
                holder.nameView.setTextSize(14);
                holder.nameView.setTextColor(getResources().getColor(R.color.font_2));
            }

            return convertView;
        }

        private class ViewHolder {
            TextView nameView;

        }
    }

    /**
     * position is the row index in the list passed to setData.
     */
    public interface OnItemSelectListener {
        void onItemSelected(View itemView, int position);
    }
}
