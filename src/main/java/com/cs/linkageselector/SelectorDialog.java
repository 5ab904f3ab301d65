/*
 * Shows the cascading picker as a bottom sheet. Builder collects a title, a root tab and a
 * completion listener, then show() builds a SelectorView inside a full-width Dialog anchored to
 * the bottom of the screen. The view's complete and close callbacks are wrapped so that each one
 * dismisses the dialog before it forwards to the caller's listener. setContext and setTab have to
 * be called before show(); a missing tab throws NullPointerException.
 */
package com.cs.linkageselector;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

public class SelectorDialog {
    public static Builder builder(){
        return new Builder();
    }

    public static class Builder{
        private  String title;
        private SelectorTab tab;
        /**
         * Default drawables handed to the view: the close button image and the mark drawn on a
         * checked row.
         */
        private int closeIcon = R.drawable.ic_menu_close,
                selectIcon = R.drawable.icon_checked;


        private OnCompleteListener completeListener;

        private OnCloseListener closeListener;

        private Context context;

        public Builder setContext(Context context){
            this.context=context;
            return this;
        }

        public void show(){
            final Dialog dialog=new Dialog(context,R.style.BottomDialog);
            SelectorView selectorView= new SelectorView(context);
            selectorView.setTitle(title);
            selectorView.setCloseIcon(closeIcon);
            selectorView.setSelectIcon(selectIcon);



            // Checked after the view is built but before anything is shown, so a missing root tab
            // fails before the dialog appears.
            if(tab==null){
                Log.v("linkageselector","data不能为null");
                throw new NullPointerException("data 不能为null");
            }

            selectorView.setTab(tab);
            dialog.setContentView(selectorView);
           // Params are read after setContentView has attached the view; the width is forced to
           // the screen width so the sheet spans the display.
           ViewGroup.LayoutParams params= selectorView.getLayoutParams();
            params.width=context.getResources().getDisplayMetrics().widthPixels;
            selectorView.setLayoutParams(params);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            dialog.show();
            // Installed after show(). Each wrapper dismisses the dialog first, then calls the
            // caller's listener only if one was set.
            selectorView.setOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Selector selector) {
                    dialog.dismiss();
                    if(completeListener!=null)
                        completeListener.onComplete(selector);
                }
            });

            selectorView.setOnCloseListener(new OnCloseListener() {
                @Override
                public void onClose() {
                    dialog.dismiss();
                    if(closeListener!=null)
                        closeListener.onClose();
                }
            });
        }




        public Builder setTitle(String title){
            this.title=title;
            return this;
        }

        public Builder setTab(SelectorTab tab){
            this.tab=tab;
            return this;
        }

        public Builder setOnCompleteListener(OnCompleteListener listener){
            completeListener=listener;
            return this;
        }
    }
}
