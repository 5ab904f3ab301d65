/*
 * Detail screen for one hidden danger point. It receives a RiskCompanyForm and fetches the full
 * record from /hidden_danger/show by its id. It fills tagged views from raw JSON fields, the image
 * grid from the parsed attachments, and the feedback list from the parsed feedback entries. The
 * edit icon opens FeedbackInfoActivity to post a reply, and a valid result with request code 112
 * triggers a fresh load. Image taps in the grid or in a feedback item open ImagePagerActivity at
 * the tapped position.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.loading.DataRequest;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.commonview.form.AbsFormView;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.FeedbackItem;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.app.App;
import com.cs.insure.entity.RiskCompanyForm;
import com.cs.insure.request.StringRequest;
import com.cs.message.activity.FeedbackInfoActivity;
import com.cs.insure.entity.FeedBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐患点详情
 */
public class RiskInfoActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {

	@Bind(R.id.activity_risk_info)
	RelativeLayout layout;
	@Bind(R.id.image_grid)
	GridView imageGrid;
	@Bind(R.id.status)
	ImageView status;
	@Bind(R.id.iv_edit)
	ImageView ivEdit;
	@Bind(R.id.recyclerview)
	RecyclerView recyclerview;
	@Bind(R.id.empty_view)
	LinearLayout emptyView;
	@Bind(R.id.empty_btn)
	TextView empty_btn;

	@Bind(R.id.info_parent)
	View infoParent;

	/**
	 * Starts as the form passed in the intent and is replaced by the server copy on each
	 * successful load; its id drives both the detail request and the reply screen.
	 */
	private RiskCompanyForm form;

	private AttachmentAdapter2 attachmentAdapter;

	private ItemAdapter<FeedbackItem> feedbackAdapter;
	@Bind(R.id.empty_text)
	TextView emptyText;

	public static void start(Activity context, RiskCompanyForm form, String title) {
		Intent intent = new Intent(context, RiskInfoActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("form", form);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risk_info);

		// applyConfig must run first: it reads form, whose id the request needs, and attaches the
		// adapters that the success callback fills.
		applyConfig();

		createBodyParams();
	}


	// /////////////////////////////////////////////////////////////////////////
	// ------------------------------ private method  --------------------------
	// /////////////////////////////////////////////////////////////////////////



	private void applyConfig() {
		setToolbarConfig(new ToolbarConfig()
				.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
		);
		form = getIntent().getParcelableExtra("form");
		feedbackAdapter = new ItemAdapter<>(this);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setAdapter(feedbackAdapter);

		attachmentAdapter = new AttachmentAdapter2(this);
		imageGrid.setAdapter(attachmentAdapter);
		imageGrid.setOnItemClickListener(this);

	}



	// /////////////////////////////////////////////////////////////////////////
	// ------------------------------ control
	// ---------------------------------
	// /////////////////////////////////////////////////////////////////////////

	private void createBodyParams() {
		DataRequest dataRequest = new DataRequest(this);

		Map<String, Object> params = new HashMap<>();
		params.put("id", form.getId());

		dataRequest.load(params, new StringRequest(this, "/hidden_danger/show"));

		dataRequest.setCallback(new RequestCallback() {
			@Override
			public void onSuccess(Map<String, Object> map) {

				if (layout != null) layout.setVisibility(View.VISIBLE);

				Object result = map.get("result");

				// The result is read twice: Gson maps it into form for attachments and feedback,
				// while a JSONObject view of the same text feeds fillFields.
				String str = result.toString();
				Gson gson = new Gson();
				form = gson.fromJson(str, RiskCompanyForm.class);

				try {
					JSONObject hidden = new JSONObject(str);
					fillFields(infoParent, hidden);

					// Fields are filled from the hidden danger, then its company, then the
					// company's addon, so a key present at several levels ends up in the view with
					// the deepest level's value.
					JSONObject company = hidden.has("company") ? hidden.getJSONObject("company") : null;
					if (company != null) {
						fillFields(infoParent, company);

						JSONObject addon = company.has("addon") ? company.getJSONObject("addon") : null;
						fillFields(infoParent, addon);
					}

					// 图片
					if (form.getAttachMents() != null) {
						attachmentAdapter.setData(form.getAttachMents());
						attachmentAdapter.notifyDataSetChanged();
					}

					// A missing is_feedback throws JSONException, which the catch below swallows.
					// The status icon and the feedback list are then skipped, while the fields and
					// images already set stay.
					int s = hidden.getInt("is_feedback");

					showFeedbackStatus(s);




					// 反馈列表
					List<FeedBack> list = form.getFeedback();
					showFeedbacks(list);


				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Map<String, Object> map) {

			}
		});

	}

	/**
	 * Matches each JSON key against a view tag under parent and skips keys with no view or a null
	 * value. Form views whose key is date take epoch seconds, scaled to milliseconds, and a 0
	 * leaves them unset. Status values are 1-based into the hidden_status array, so 3 shows entry
	 * 2, while 1, 0 or an out-of-range number all show entry 0. Other form views get the string
	 * value.
	 */
	private void fillFields(View parent, JSONObject obj) throws JSONException {
		if (obj != null) {
			for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
				String key = it.next();
				View view = parent.findViewWithTag(key);
				if (view != null && !obj.isNull(key)) {
					if (view instanceof AbsFormView) {
						AbsFormView formView = (AbsFormView) view;
						if ("date".equals(formView.getKey())) {
							long date = obj.getLong(key);
							if (date != 0)
								formView.setValue(DateUtils.formatDate(date * 1000));
						} else if ("status".equals(formView.getKey())) {
							String[] sts = getResources().getStringArray(R.array.hidden_status);
							int index = obj.getInt(key) - 1;
							if (index > 0 && index < sts.length) {
								formView.setValue(sts[index]);
							} else {
								formView.setValue(sts[0]);
							}
						} else {
							formView.setValue(obj.getString(key));
						}
					}
					// This check is separate from the one above, so a view that is both kinds
					// receives the raw string after the form value.
					if (view instanceof TextView) {
						((TextView) view).setText(obj.getString(key));
					}
				}
			}
		}
	}

	private void showFeedbacks(List<FeedBack> data) {
		// Clearing first keeps a reload after a reply from duplicating items.
		feedbackAdapter.clear();



		if (StringUtils.isNotEmpty(data)) {
			showContent();

			int n = data.size();
			for (int i = 0; i < n; i++) {
				final FeedBack info = data.get(i);

				FeedbackItem feedbackItem = createFeedbackItem(info);
				feedbackAdapter.add(feedbackItem);
			}
			feedbackAdapter.notifyDataSetChanged();

		} else {
			showEmpty();
		}


	}

	private FeedbackItem createFeedbackItem(final FeedBack info) {
		final FeedbackItem feedbackItem = new FeedbackItem(info);
		// Positions here index the item's own attachment paths, not the screen's image grid.
		feedbackItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ImagePagerActivity.startWithUrls(view.getContext(), feedbackItem.getAttachmentPaths(), position);
			}
		});

		return feedbackItem;
	}

	private void showFeedbackStatus(int s) {
		status.setVisibility(View.VISIBLE);
		// Only 0 shows the no-feedback icon; any other value counts as answered.
		if (s == 0) {
			status.setImageResource(R.drawable.ic_feedback_no);
		} else {
			status.setImageResource(R.drawable.ic_feedback_yes);
		}
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (isValidResult(resultCode)) {
			if (requestCode == 112) {
				{
					showContent();
					createBodyParams();
				}
			}
		}
	}

	@OnClick(R.id.iv_edit)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_edit:
				// The reply is tied to form's id, which comes from the server copy once a load has
				// finished and from the intent before that; the token is read from the App
				// instance at click time.
				String token = App.getInstance().getToken().toString();
				FeedbackInfoActivity.start(RiskInfoActivity.this, form.getId(), "回复", ServerConfig.insuranceUrl("/upload"), ServerConfig.insuranceUrl("/feedback/create"), token, 2);
				break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImagePagerActivity.startWithUrls(view.getContext(), attachmentAdapter.getImageUrls(), position);
	}




	private void showContent() {
		recyclerview.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		empty_btn.setVisibility(View.GONE);
	}

	private void showEmpty() {
		recyclerview.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE hides the button but keeps its space in the empty layout.
		empty_btn.setVisibility(View.INVISIBLE);
		emptyText.setText("暂无咨询信息");
	}
}
