/*
 * A page view that lists one tab's options. Each row shows the option's name, and when the option
 * is checked it also shows the select icon and a highlight colour. Tapping a row unchecks every
 * option in the tab, checks the tapped one, passes the row view to the listener given through
 * setOnClickListener, and then redraws the list. A row carries its Selector as its plain view tag
 * and its index under R.id.selector_index, which is how the listener finds the picked option. The
 * separate checked flag is state the owner keeps to know whether this page has already spawned a
 * following tab.
 */
package com.cs.linkageselector;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SelectorFragment extends LinearLayout {
    private ListView listView;
    private ItemAdapter adapter;
    /**
     * Not used for drawing here; SelectorView sets it once a tap on this page has appended a
     * following tab.
     */
    private boolean checked=false;
    private SelectorTab tab;

    public SelectorFragment(Context context, @Nullable AttributeSet attrs, int defStyleAttr,SelectorTab tab) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before init, which builds the adapter from this tab's list.
        this.tab=tab;
        init(context);
    }

    public SelectorFragment(Context context,SelectorTab tab){
        this(context,null,0,tab);
    }

    private void init(Context context){
        View view=View.inflate(context,R.layout.fragment_selector,this);
        listView=(ListView)view.findViewById(R.id.listview);
        adapter=new ItemAdapter(this.getContext(),tab.getList());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    public void setChecked(boolean checked){
        this.checked=checked;
    }
    public void setSelectIcon(int resId){
        adapter.setSelectIcon(resId);
    }

    public boolean isChecked(){
        return checked;
    }

    /**
     * The listener goes to the adapter and fires for row taps; super is not called, so this layout
     * itself gets no click handler.
     */
    @Override
    public void setOnClickListener(OnClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    class ItemAdapter extends BaseAdapter{
        ArrayList<Selector> items;
        private Context context;
        private int iconResId;

        private OnClickListener clickListener;
        /**
         * Keeps a reference to the passed list, so checked flags set here land on the same
         * Selector objects the owner holds.
         */
        public ItemAdapter(Context context, ArrayList<Selector> list){
            this.context=context;
            items=new ArrayList<>();
            items=list;
        }

        public void setOnItemClickListener(OnClickListener clickListener){
            this.clickListener=clickListener;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return items!=null? items.size():0;
        }

        public void setSelectIcon(int resId){
            iconResId=resId;
        }

        public Selector getSelector(int pos){
            return items.get(pos);
        }

        @Override
        public Object getItem(int position) {
            return getSelector(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View item= LayoutInflater.from(getContext()).inflate(R.layout.layout_selector_text,parent,false);

            final Selector selector=getSelector(position);

            TextView  nameView=(TextView)item.findViewById(R.id.item_name);
            ImageView checkedImage=(ImageView) item.findViewById(R.id.item_checked);
            nameView.setText(selector.getName());

            // The checked look is rebuilt from the Selector each time; resource 0 clears the icon
            // on unchecked rows.
            if(selector.isChecked()){
                checkedImage.setImageResource(iconResId);
                nameView.setTextColor(ContextCompat.getColor(context,R.color.primary_dark));
            }else{
                nameView.setTextColor(ContextCompat.getColor(context,R.color.font_2));
                checkedImage.setImageResource(0);
            }
            item.setTag(R.id.selector_index,position);
            // The untagged slot holds the Selector; SelectorView's click handler reads it back
            // with getTag().
            item.setTag(selector);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: siblings are cleared before the tapped one is set, and the
                    // listener runs before the redraw, so it already sees the new state. With
                    // three options and the second tapped, the flags become false, true, false.
                    uncheckAll();
                    selector.setChecked(true);
                    if(clickListener!=null)
                        clickListener.onClick(v);

                    notifyDataSetChanged();
                }
            });


            return item;
        }

        /**
         * Clears the checked flag on every option in this tab; does nothing for a null list.
         */
        public void uncheckAll(){
            int count=getCount();
            for(int i=0;i<count;i++){
                getSelector(i).setChecked(false);
            }
        }
    }
}
