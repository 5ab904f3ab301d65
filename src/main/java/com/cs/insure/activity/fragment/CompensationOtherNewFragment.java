/*
 * Shows one compensation claim by loading its CompensationInfo by id, turning it into a JSON
 * object with Gson, and writing each field into the view inside parentLayout whose tag equals the
 * field name. Form views get formatted text, grid views get attachment lists through one shared
 * adapter, and other tagged text views show the first attachment, which opens on tap. Tapping an
 * attachment opens the cached copy or downloads it. The same fill runs again when an
 * ACTION_ACCIDENT_TYPE event delivers an edited claim. initView must create the adapter before any
 * fill can run.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.android.download.FileDownloader;
import com.cs.common.base.BaseFragment;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.form.AbsFormView;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.activity.AccidentEditActivity;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.CompensationInfo;
import com.cs.insure.request.CompensationInfoRequest;
import com.cs.insure.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CompensationOtherNewFragment extends BaseFragment {
    private long compensationId;
    /**
     * Latest claim from the load or the event. edit hands it on, and it stays null until one of
     * them arrives.
     */
    private CompensationInfo compensationInfo;
    private AttachmentAdapter2 attachmentAdapter;
    @Bind(R.id.edit_btn)
    TextView mEdit;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    /**
     * One Gson instance serves both the object-to-JSON step and the parsing of attachment lists.
     */
    Gson gson=new Gson();
    /**
     * Read from the arguments. When true it hides the edit button, and it is passed to the
     * request.
     */
    private Boolean isEnv;

    /**
     * The id and flag travel in the arguments bundle so onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static CompensationOtherNewFragment newInstance(long id,Boolean isEnv) {
        CompensationOtherNewFragment fragment = new CompensationOtherNewFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putBoolean("isEnv",isEnv);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compensationId = getArguments().getLong("id");
            isEnv = getArguments().getBoolean("isEnv");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compensation_other_new;
    }

    @Override
    protected void initView() {
        // The subscription and the adapter are set up before the load starts, so any fill, whether
        // from the event or from the load, finds the adapter ready.
        registerAccidentTypeListener();
        initAdapter();
        loadCompensationInfo();
    }

    private void registerAccidentTypeListener() {
        // An edited claim replaces the stored one and refills the views. Views whose keys are
        // missing from the new JSON keep their old values.
        eventHelper.subscribe("ACTION_ACCIDENT_TYPE", new Action1<CompensationInfo>() {
            @Override
            public void call(CompensationInfo compensationInfo) {
                CompensationOtherNewFragment.this.compensationInfo = compensationInfo;
                // The Gson round trip turns the object's fields into JSON keys, so fillViews can
                // match them to view tags by name.
                String result = gson.toJson(compensationInfo);
                Log.d("TAG", result);
                if (CompensationOtherNewFragment.this.compensationInfo != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        fillViews(parentLayout, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    private void initAdapter() {
        attachmentAdapter = new AttachmentAdapter2(getContext());

        if(isEnv)
            mEdit.setVisibility(View.GONE);

    }

    private void loadCompensationInfo() {
        DataRequest dataRequest = new DataRequest(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("id", compensationId);
        // The first call hands over the id with the request. The result comes back through the
        // callback given in the second call.
        dataRequest.execute(params, new CompensationInfoRequest(getActivity(),isEnv));
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> outputData) {
                CompensationOtherNewFragment.this.compensationInfo = (CompensationInfo) outputData.get("result");
                // The scroll view is shown only on success. onFailure changes nothing, so a failed
                // load leaves the scroll view as it was.
                scrollView.setVisibility(View.VISIBLE);
                Object data = outputData.get("result");
                String result = gson.toJson(data);
                if (CompensationOtherNewFragment.this.compensationInfo != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        fillViews(parentLayout, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Map<String, Object> outputData) {
            }
        });
    }

    // Fills every view whose tag matches a key of the JSON data
    private void fillViews(View view, JSONObject data) throws JSONException {
        // Keys are looked up with findViewWithTag across the whole tree, and keys with no tagged
        // view are skipped. The three type checks are separate ifs, so a view that is more than
        // one of these types is handled by each matching branch.
        if (data == null)
            return;
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            View viewWithTag = view.findViewWithTag(key);
            if(viewWithTag == null)
                continue;
            //取值
            if(!data.isNull(key)){

                if(viewWithTag instanceof AbsFormView){
                    AbsFormView formView=(AbsFormView)viewWithTag;
                    // Dates arrive in seconds. For example, 1500000000 becomes 1500000000000 ms
                    // before formatting. A value of 0 leaves the field unset.
                    if("date".equals(formView.getKey())){
                        long time=data.getLong(key);
                        if(time != 0){
                            formView.setValue(DateUtils.formatDate(time*1000));
                        }

                    }else if("people".equals(formView.getKey())){
                        // 1 shows "是", any other positive number shows "否", and 0 or below leaves
                        // the field unset.
                        int people=data.getInt(key);
                        if(people>0)
                           formView.setValue(people==1?"是":"否");
                    }else {
                        formView.setValue(data.getString(key));
                    }
                }

                if(viewWithTag instanceof  MyGridView){
                    MyGridView myGridView = (MyGridView)viewWithTag;
                    List<AttachMent> items = gson.fromJson(data.getString(key),new TypeToken<List<AttachMent>>() {}.getType());
                    // Every grid gets the same adapter, so the items set by the last grid filled
                    // are the ones all grids show.
                    myGridView.setAdapter(attachmentAdapter);
                    attachmentAdapter.setItems(items);
                    attachmentAdapter.notifyDataSetChanged();
                }

                if(viewWithTag instanceof TextView){
                    TextView textView = (TextView) viewWithTag;
                    // Every tagged text view except the one for "status" is read as a JSON
                    // attachment list, and only its first item is bound.
                    if (!"status".equals(key)) {
                        List<AttachMent> items = gson.fromJson(data.getString(key),new TypeToken<List<AttachMent>>() {}.getType());
                        if(StringUtils.isNotEmpty(items)){
                            bindAttachment(items.get(0),textView);
                        }
                    }
                }
            }

        }

    }

    /**
     * Shows the attachment's name and makes the view open that attachment on tap.
     */
    private void bindAttachment(final AttachMent attachment, TextView view) {
        if (attachment == null)
            return;
        view.setText(attachment.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompensationOtherNewFragment.this.openAttachment(attachment);
            }
        });
    }

    private void openAttachment(AttachMent attachMent) {
        FileDownloader fileDownloader = new FileDownloader(getContext());
        // A cached file opens at once through the app's file provider. Otherwise it is downloaded
        // behind a loading indicator, and a successful download only shows a toast, so a second
        // tap opens it from the cache.
        if (fileDownloader.isCached(attachMent.getAttachment_path())) {
            ToastUtil.show(getContext(), "打开中...");
            FileOpener.open(getContext(), AppConstants.fileProviderAuthority, fileDownloader.
                    getLocalPath(attachMent.getAttachment_path()));
        } else {
            String remotePath = attachMent.getAttachment_path();
            showLoading("下载中...");
            fileDownloader.load(remotePath, new DownloadCallback() {
                @Override
                public void onLoadSuccess(String filePath) {
                    ToastUtil.show(getContext(), "下载成功");
                    hideLoading();
                }

                @Override
                public void onLoadFail(String url) {
                    ToastUtil.show(getContext(), "下载失败");
                    hideLoading();
                }

                @Override
                public void onLoadProgress(int current, int all) {
                }
            });
        }
    }


    @OnClick(R.id.edit_btn)
    public void edit(){
        // Opens the edit screen with the current claim. The edited claim comes back through the
        // ACTION_ACCIDENT_TYPE event.
        AccidentEditActivity.start(getContext(),compensationInfo);
    }



}
